// Stand-in for Crashlytics' breadcrumb handler (obfuscated name).
package r9;

public interface a_2 {
}
