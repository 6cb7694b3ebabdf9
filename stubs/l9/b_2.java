// Stand-in for Firebase's AnalyticsConnector handle (obfuscated name).
package l9;

public interface b_2 {
}
