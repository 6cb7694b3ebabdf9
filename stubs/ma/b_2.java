// Stand-in for Firebase's Provider (obfuscated name).
package ma;

public interface b_2 {
    Object get();
}
