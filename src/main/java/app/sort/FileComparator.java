/*
 * Orders objects in one of three ways chosen by mode: 0 defers to TrackGroupComparable.compare, 1
 * compares the leading characters of two file names, and any other mode hands two files to c1_2.a.
 */
package app.sort;

import com.my.target.c1_2;

import java.io.File;
import java.util.Comparator;

public final class FileComparator implements Comparator {
    public final int mode;

    public FileComparator(int mode) {
        this.mode = mode;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        switch (this.mode) {
            case 0:
                return TrackSelectionHelper.TrackGroupComparable.compare((TrackSelectionHelper.TrackGroupComparable) first, (TrackSelectionHelper.TrackGroupComparable) second);
            case 1:
                File file = (File) first;
                File otherFile = (File) second;
                String name = file.getName();
                // Both names need at least prefixLength characters, otherwise substring throws
                // StringIndexOutOfBoundsException.
                int prefixLength = x9.c_2.e;
                // Compares only the fixed-length name prefixes
                return name.substring(0, prefixLength).compareTo(otherFile.getName().substring(0, prefixLength));
            default:
                return c1_2.a((File) first, (File) second);
        }
    }
}
