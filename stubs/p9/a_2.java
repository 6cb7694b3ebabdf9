// Stand-in for Crashlytics' native component (obfuscated name).
package p9;

public interface a_2 {
}
