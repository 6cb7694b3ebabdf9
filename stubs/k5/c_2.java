// Stand-in for an event store internal (obfuscated name); a_2 names why an event was dropped.
package k5;

public class c_2 {
    public enum a_2 {
        MESSAGE_TOO_OLD
    }
}
