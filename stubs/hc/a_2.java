// Stand-in for Dagger's DoubleCheck (obfuscated name): a provides the delegate's object, built once.
package hc;

public final class a_2<T> implements ic.a_2<T> {
    private final ic.a_2<T> delegate;
    private volatile boolean built;
    private T instance;

    private a_2(ic.a_2<T> delegate) {
        this.delegate = delegate;
    }

    public static <T> ic.a_2<T> a(ic.a_2<T> delegate) {
        return delegate instanceof a_2 ? delegate : new a_2<>(delegate);
    }

    @Override
    public synchronized T get() {
        if (!built) {
            instance = delegate.get();
            built = true;
        }
        return instance;
    }
}
