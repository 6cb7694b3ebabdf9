// Stand-in for Dagger's InstanceFactory (obfuscated name): provides the instance it holds; b holds none.
package hc;

public final class c_2<T> implements ic.a_2<T>, dagger.internal.Factory<T> {
    public static final c_2 b = new c_2<>(null);
    private final T instance;

    public c_2(T instance) {
        this.instance = instance;
    }

    public static <T> c_2<T> a(T instance) {
        if (instance == null) {
            throw new NullPointerException("instance cannot be null");
        }
        return new c_2<>(instance);
    }

    @Override
    public T get() {
        return instance;
    }
}
