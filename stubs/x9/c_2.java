// Stand-in for the Crashlytics report store (obfuscated name): file charset and the length of the
// event file name prefix.
package x9;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class c_2 {
    public static final Charset d = StandardCharsets.UTF_8;
    public static final int e = 15;
}
