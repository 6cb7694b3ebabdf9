/*
 * Mode 0 treats all Integers as equal, mode 1 passes ScanResults to e1_2.e_2.a, and other modes
 * pass t6_2 values to s8_2.a.
 */
package app.sort;

import android.net.wifi.ScanResult;

import com.my.target.e1_2;
import com.my.target.s8_2;
import com.my.target.t6_2;

import java.util.Comparator;

public final class TrackComparator implements Comparator {
    public final int mode;

    public TrackComparator(int mode) {
        this.mode = mode;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        switch (this.mode) {
            case 0:
                Integer firstValue = (Integer) first;
                Integer secondValue = (Integer) second;
                // All values are treated as equal
                return 0;
            case 1:
                return e1_2.e_2.a((ScanResult) first, (ScanResult) second);
            default:
                return s8_2.a((t6_2) first, (t6_2) second);
        }
    }
}
