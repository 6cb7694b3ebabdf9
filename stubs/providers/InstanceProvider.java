// Stand-in for the dependency-injection runtime's provider type (javax.inject.Provider).
package providers;

public interface InstanceProvider<T> {
    T get();
}
