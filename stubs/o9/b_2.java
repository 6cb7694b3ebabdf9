// Stand-in for Crashlytics' analytics listener (obfuscated name).
package o9;

public class b_2 {
    public q9.a_2 a;
    public q9.d_2 b;
}
