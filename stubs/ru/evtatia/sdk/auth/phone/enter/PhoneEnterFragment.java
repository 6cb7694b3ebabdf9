// Stand-in for a sign-in SDK screen: its click handlers.
package ru.evtatia.sdk.auth.phone.enter;

import android.view.View;

import androidx.fragment.app.Fragment;

public class PhoneEnterFragment extends Fragment {
    public static void c(PhoneEnterFragment fragment, View view) {
    }
}
