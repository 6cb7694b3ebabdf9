// Stand-in for an outlined string helper of the shrunk app (placed in the billing client's package):
// m names a GoogleBillingManager session mode, j concatenates three strings.
package com.android.billingclient.api;

public final class a_2 {
    public static String m(int mode) {
        switch (mode) {
            case 1: return "IDLE";
            case 2: return "PURCHASE";
            case 3: return "RESTORE";
            case 4: return "PRODUCT_INFO";
            case 5: return "COLLECT_FORGOTTEN";
            default: return "UNKNOWN(" + mode + ")";
        }
    }

    public static String j(String a, String b, String c) {
        return a + b + c;
    }
}
