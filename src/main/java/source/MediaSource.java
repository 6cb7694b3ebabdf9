package source;

/** A source of media. */
public interface MediaSource {
    /** Identifies a period of a media source. */
    final class PeriodId {
        /**
         * PeriodId does not override equals, so two ids with the same uid are still unequal.
         */
        public final Object periodUid;

        public PeriodId(Object periodUid) {
            this.periodUid = periodUid;
        }
    }
}
