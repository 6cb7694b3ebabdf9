/*
 * Mode 0 defers to TrackGroupComparable.compare, and any other mode sorts files by name in
 * descending order.
 */
package app.sort;

import java.io.File;
import java.util.Comparator;

public final class ReverseFileComparator implements Comparator {
    public final int mode;

    public ReverseFileComparator(int mode) {
        this.mode = mode;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        switch (this.mode) {
            case 0:
                return TrackSelectionHelper.TrackGroupComparable.compare((TrackSelectionHelper.TrackGroupComparable) first, (TrackSelectionHelper.TrackGroupComparable) second);
            default:
                File file = (File) first;
                File otherFile = (File) second;
                // The operands are swapped to reverse the order: for names a.txt and b.txt the
                // result is positive, so b.txt sorts first.
                return otherFile.getName().compareTo(file.getName());
        }
    }
}
