/*
 * Orders two lists of TrackSelectionCandidate by their natural-order maximum elements; an empty
 * list makes Collections.max throw NoSuchElementException.
 */
package app.sort;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class MaxComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return ((TrackSelectionHelper.TrackSelectionCandidate) Collections.max((List) first)).compareTo((TrackSelectionHelper.TrackSelectionCandidate) Collections.max((List) second));
    }
}
