// Stand-in for Firebase's Deferred (obfuscated name); a_3 hears when the value is available.
package ma;

public class a_2 {
    public interface a_3 {
        void b(b_2 provider);
    }
}
