// Stand-in for the payment SDK's phone check (obfuscated name): a.a accepts 11 to 15 digits with an optional leading plus.
package ru.evtatia.sdk.kassa.payments.extensions;

public final class b_2 {
    public static final b_2 a = new b_2();

    public boolean a(CharSequence text) {
        return text.toString().matches("\\+?\\d{11,15}");
    }
}
