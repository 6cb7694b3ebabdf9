/*
 * Mode 0 orders Integers ascending with -1 first, mode 1 orders h7.v_2.a_2 entries by
 * Float.compare of their c values, and other modes pass ScanResults to l_2.b.
 */
package app.sort;

import android.net.wifi.ScanResult;

import java.util.Comparator;

public final class SelectComparator implements Comparator {
    public final int mode;

    public SelectComparator(int mode) {
        this.mode = mode;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        switch (this.mode) {
            case 0:
                Integer firstValue = (Integer) first;
                Integer secondValue = (Integer) second;
                // -1 sorts before every other value
                if (firstValue.intValue() == -1) {
                    // Two -1 values are equal, so compare(-1, -1) is 0 while compare(-1, 4) is -1.
                    return secondValue.intValue() == -1 ? 0 : -1;
                }
                if (secondValue.intValue() == -1) {
                    return 1;
                }
                // Neither value is -1 here, and the sign of the difference gives the order, so
                // compare(7, 2) returns 5 and 7 sorts after 2.
                return firstValue.intValue() - secondValue.intValue();
            case 1:
                h7.v_2.a_2 firstEntry = (h7.v_2.a_2) first;
                h7.v_2.a_2 secondEntry = (h7.v_2.a_2) second;
                return Float.compare(firstEntry.c, secondEntry.c);
            default:
                return com.my.tracker.obfuscated.l_2.b((ScanResult) first, (ScanResult) second);
        }
    }
}
