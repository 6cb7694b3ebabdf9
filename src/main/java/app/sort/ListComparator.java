/*
 * Compares lists or entries according to mode: 0 ranks two lists of TrackGroupComparable by their
 * largest elements and sizes, 1 orders a0_2.c_2 entries by what a() returns, and other modes defer
 * to q20.a_2.b.
 */
package app.sort;

import com.google.common.collect.j_2$a;
import com.yandex.mobile.ads.impl.q20;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import u9.a0_2;

public final class ListComparator implements Comparator {
    public final int mode;

    public ListComparator(int mode) {
        this.mode = mode;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        switch (this.mode) {
            case 0:
                List firstList = (List) first;
                List secondList = (List) second;
                // Chain inputs in order: each list's maximum (FileComparator(0) and
                // ReverseFileComparator(0) both delegate to TrackGroupComparable.compare), the two
                // sizes, then each maximum under CandidateComparator(1); Collections.max throws on
                // an empty list.
                return j_2$a.f(TrackSelectionHelper.TrackGroupComparable.compare((TrackSelectionHelper.TrackGroupComparable) Collections.max(firstList, new FileComparator(0)), (TrackSelectionHelper.TrackGroupComparable) Collections.max(secondList, new ReverseFileComparator(0)))).a(firstList.size(), secondList.size()).b((TrackSelectionHelper.TrackGroupComparable) Collections.max(firstList, new CandidateComparator(1)), (TrackSelectionHelper.TrackGroupComparable) Collections.max(secondList, new CandidateComparator(1)), new CandidateComparator(1)).e();
            case 1:
                a0_2.c_2 firstEntry = (a0_2.c_2) first;
                a0_2.c_2 secondEntry = (a0_2.c_2) second;
                return firstEntry.a().compareTo(secondEntry.a());
            default:
                return q20.a_2.b((q20) first, (q20) second);
        }
    }
}
