// Stand-in for Dagger's Factory: a provider that a generated factory implements.
package dagger.internal;

public interface Factory<T> extends javax.inject.Provider<T> {
}
