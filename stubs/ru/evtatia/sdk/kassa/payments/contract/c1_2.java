// Stand-in for the payment SDK's contract phone screen (obfuscated name): a finds a view, f is its store.
package ru.evtatia.sdk.kassa.payments.contract;

import android.view.View;

import androidx.fragment.app.Fragment;

public class c1_2 extends Fragment {
    private final mvi.Store<Object, Object, Object> store;

    public c1_2(mvi.Store<Object, Object, Object> store) {
        this.store = store;
    }

    public View a(int id) {
        View view = getView();
        return view == null ? null : view.findViewById(id);
    }

    public mvi.Store<Object, Object, Object> f() {
        return store;
    }
}
