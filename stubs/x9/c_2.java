// Stand-in for the Crashlytics report store (obfuscated name): the length of the event file name
// prefix.
package x9;

public final class c_2 {
    public static final int e = 15;
}
