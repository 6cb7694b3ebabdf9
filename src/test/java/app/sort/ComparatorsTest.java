/*
 * Tests the comparators and track-selection classes of app.sort: plain comparators on integers and
 * files, candidate lists built by TrackSelectionFactory over a g0_2 of three n_2, and
 * SingleTrackSelection. Only results are asserted, so the expected orders show each comparator's
 * direction.
 */
package app.sort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.google.android.exoplayer2.n_2;
import org.junit.Test;
import r6.g0_2;

public class ComparatorsTest {
    private final g0_2 group = new g0_2(new n_2(), new n_2(), new n_2());

    @Test
    public void comparatorsOrderWhatTheyAreGiven() {
        List<Integer> values = new ArrayList<>(Arrays.asList(5, -1, 3));
        values.sort(new SelectComparator(0));
        assertEquals(Arrays.asList(-1, 3, 5), values);
        values.sort(new TrackComparator(0));
        assertEquals(Arrays.asList(-1, 3, 5), values);

        List<File> files = new ArrayList<>(Arrays.asList(new File("a"), new File("c"), new File("b")));
        files.sort(new ReverseFileComparator(1));
        assertEquals(Arrays.asList(new File("c"), new File("b"), new File("a")), files);
        // Ascending by name: the one numbered 1 sorts before the one numbered 2.
        assertTrue(new FileComparator(1).compare(new File("event0000000001_x"), new File("event0000000002_a")) < 0);

        // Within the limits (value <= 10) wins over quality; then the higher value wins.
        TrackSelectionHelper.SelectionConfig config = new TrackSelectionHelper.SelectionConfig(10);
        // Values 4, 9 and 20 against a limit of 10: 4 and 9 are within it, and 9 is the higher, so
        // the best is index 1, not 20.
        List<?> candidates = new TrackSelectionFactory(config, false).create(0, group, new int[] {4, 9, 20});
        assertEquals(3, candidates.size());
        TrackSelectionHelper.TrackSelectionCandidate best = (TrackSelectionHelper.TrackSelectionCandidate) Collections.max((List) candidates);
        assertEquals(1, best.track);

        List<?> weaker = new TrackSelectionFactory(config, false).create(1, group, new int[] {4, 5, 6});
        // The best of 4, 9 and 20 beats the best of 4, 5 and 6.
        assertTrue(new MaxComparator().compare(candidates, weaker) > 0);
        // Same best preferences; the larger list then decides.
        assertTrue(new ListComparator(0).compare(candidates, weaker.subList(0, 2)) > 0);
    }

    @Test
    public void singleTrackSelectionSelectsItsTrackAndBlacklistsOnlyWithAnAlternative() {
        SingleTrackSelection selection = new SingleTrackSelection(2, 0, group);
        assertEquals(0, selection.getSelectedIndex());
        assertEquals(2, selection.getSelectedIndexInTrackGroup());
        assertEquals(group.a(2), selection.getSelectedFormat());
        // With no other track to fall back on, blacklist returns false and the track is not
        // blacklisted afterwards.
        assertFalse(selection.blacklist(0, 1000));
        assertFalse(selection.isBlacklisted(0, System.currentTimeMillis()));
    }
}
