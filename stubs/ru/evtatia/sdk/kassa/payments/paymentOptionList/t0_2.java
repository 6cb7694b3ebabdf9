// Stand-in for the payment SDK's payment option list screen (obfuscated name): f is its store.
package ru.evtatia.sdk.kassa.payments.paymentOptionList;

import androidx.fragment.app.Fragment;

public class t0_2 extends Fragment {
    private final mvi.Store<Object, Object, Object> store;

    public t0_2(mvi.Store<Object, Object, Object> store) {
        this.store = store;
    }

    public mvi.Store<Object, Object, Object> f() {
        return store;
    }
}
