package enums;

/**
 * Names of YooKassaBilling's session modes for the log.
 */
public final class SessionModes {
    public static String nameOf(int mode) {
        switch (mode) {
            case 1: return "NOT_INITED";
            case 2: return "CONSUME";
            case 3: return "QUERY_PRODUCTS";
            // Unknown values keep their number, for example UNKNOWN(7).
            default: return "UNKNOWN(" + mode + ")";
        }
    }
}
