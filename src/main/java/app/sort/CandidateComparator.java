package app.sort;

import java.util.Comparator;

/**
 * Orders track candidates by quality; the mode names which lambda of the selector it stands for.
 */
public final class CandidateComparator implements Comparator {
    public final int mode;

    public CandidateComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(Object first, Object second) {
        // Mode is ignored here; every instance orders by track value alone, lowest first.
        return TrackSelectionHelper.TrackGroupComparable.compareQuality(
                (TrackSelectionHelper.TrackGroupComparable) first, (TrackSelectionHelper.TrackGroupComparable) second);
    }
}
