// Stand-in for javax.inject's Provider (not on the compile classpath): gives an instance.
package javax.inject;

public interface Provider<T> {
    T get();
}
