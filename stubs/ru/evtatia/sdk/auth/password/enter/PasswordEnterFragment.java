// Stand-in for a sign-in SDK screen: its click handlers.
package ru.evtatia.sdk.auth.password.enter;

import android.view.View;

import androidx.fragment.app.Fragment;

public class PasswordEnterFragment extends Fragment {
    public static void a(PasswordEnterFragment fragment, View view) {
    }
}
