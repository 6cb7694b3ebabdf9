// Stand-in for Crashlytics' native component holder (obfuscated name).
package p9;

import java.util.concurrent.atomic.AtomicReference;

public class c_2 {
    public final AtomicReference<a_2> b = new AtomicReference<>();
}
