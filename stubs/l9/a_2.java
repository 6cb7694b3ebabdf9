// Stand-in for Firebase's AnalyticsConnector (obfuscated name).
package l9;

public interface a_2 {
    b_2 b(String origin, Object listener);
}
