// Stand-in for a sign-in SDK screen: its click handlers.
package ru.evtatia.sdk.auth.api.login;

import android.view.View;

import androidx.fragment.app.Fragment;

public class LoginEnterFragment extends Fragment {
    public static void a(LoginEnterFragment fragment, View view) {
    }
}
