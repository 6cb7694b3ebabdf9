// Stand-in for the payment SDK's generated Dagger factories' shared part: the module and providers a factory got, with the variant number last when it was given one.
package ru.evtatia.sdk.kassa.payments.di;

public abstract class ModuleFactory implements ic.a_2 {
    public final Object[] deps;

    protected ModuleFactory(Object... deps) {
        this.deps = deps;
    }

    /** The trailing variant number (0 when none was given). */
    protected final int variant() {
        Object last = deps.length == 0 ? null : deps[deps.length - 1];
        return last instanceof Integer ? (Integer) last : 0;
    }
}
