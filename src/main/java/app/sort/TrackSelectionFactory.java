/*
 * Builds, for one track group, a collection of TrackSelectionCandidate objects, each sharing the
 * factory's config and candidateFlag plus the index passed to create.
 */
package app.sort;

import com.google.common.collect.f0_2;

import r6.g0_2;

public final class TrackSelectionFactory implements TrackSelectionHelper.Factories.SelectionFactory {
    public final TrackSelectionHelper.SelectionConfig config;
    public final boolean candidateFlag;

    public TrackSelectionFactory(TrackSelectionHelper.SelectionConfig selectionConfig, boolean candidateFlag) {
        this.config = selectionConfig;
        this.candidateFlag = candidateFlag;
    }

    @Override // TrackSelectionHelper.Factories.SelectionFactory
    public final f0_2 create(int index, g0_2 group, int[] trackValues) {
        TrackSelectionHelper.SelectionConfig selectionConfig = this.config;
        boolean flag = this.candidateFlag;
        com.google.common.collect.p_2.a_2 builder = new com.google.common.collect.p_2.a_2();
        // One candidate per track of the group
        for (int track = 0; track < group.c; track++) {
            // Each candidate also gets the trackValues entry at the same position, so trackValues
            // needs at least group.c entries or the loop throws ArrayIndexOutOfBoundsException.
            builder.c(new TrackSelectionHelper.TrackSelectionCandidate(index, group, track, selectionConfig, trackValues[track], flag));
        }
        return builder.e();
    }
}
