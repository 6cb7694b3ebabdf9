package app.sort;

import com.google.common.collect.f0_2;

import r6.g0_2;

/**
 * Types shared by the track selection code: the config, the candidates built per track and the
 * orderings used to rank them.
 */
public final class TrackSelectionHelper {
    /**
     * Holds nested types only and is never instantiated.
     */
    private TrackSelectionHelper() {}

    /** Limits that candidates are checked against. */
    public static final class SelectionConfig {
        /** Track values above this are outside the limits. */
        public final int maxTrackValue;

        public SelectionConfig(int maxTrackValue) {
            this.maxTrackValue = maxTrackValue;
        }
    }

    public static final class Factories {
        private Factories() {}

        /** Builds the candidates for one group. */
        public interface SelectionFactory {
            f0_2 create(int index, g0_2 group, int[] trackValues);
        }
    }

    /** One track of one group, rankable first by preferences and then by quality. */
    public abstract static class TrackGroupComparable {
        public final int index;
        public final g0_2 group;
        public final int track;
        public final int trackValue;
        public final boolean withinLimits;
        public final boolean flag;

        protected TrackGroupComparable(int index, g0_2 group, int track, SelectionConfig config, int trackValue, boolean flag) {
            this.index = index;
            this.group = group;
            this.track = track;
            this.trackValue = trackValue;
            // A value equal to the maximum still counts as within: 720 with a maximum of 720 is
            // within.
            this.withinLimits = trackValue <= config.maxTrackValue;
            this.flag = flag;
        }

        /** Compares what is not quality: being within the limits first, then the flag. */
        public static int compare(TrackGroupComparable first, TrackGroupComparable second) {
            // Boolean.compare puts false before true, so being within the limits, and then having
            // the flag set, ranks higher.
            int result = Boolean.compare(first.withinLimits, second.withinLimits);
            return result != 0 ? result : Boolean.compare(first.flag, second.flag);
        }

        /** Compares quality: the higher track value is better. */
        public static int compareQuality(TrackGroupComparable first, TrackGroupComparable second) {
            // Integer.compare avoids the overflow that subtracting two values could cause.
            return Integer.compare(first.trackValue, second.trackValue);
        }
    }

    /** A candidate that orders by preferences, then by quality. */
    public static final class TrackSelectionCandidate extends TrackGroupComparable implements Comparable<TrackSelectionCandidate> {
        public TrackSelectionCandidate(int index, g0_2 group, int track, SelectionConfig config, int trackValue, boolean flag) {
            super(index, group, track, config, trackValue, flag);
        }

        @Override
        public int compareTo(TrackSelectionCandidate other) {
            // Quality only breaks ties. A candidate within the limits outranks every candidate
            // outside them, whatever their track values.
            int result = compare(this, other);
            return result != 0 ? result : compareQuality(this, other);
        }
    }
}
