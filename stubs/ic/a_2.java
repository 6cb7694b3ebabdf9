// Stand-in for a javax.inject-style Provider under an obfuscated name.
package ic;

public interface a_2<T> extends javax.inject.Provider<T> {
}
