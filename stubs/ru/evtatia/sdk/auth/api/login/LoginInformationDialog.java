// Stand-in for a sign-in SDK screen: its click handlers.
package ru.evtatia.sdk.auth.api.login;

import android.view.View;

import androidx.fragment.app.Fragment;

public class LoginInformationDialog extends Fragment {
    public static void b(LoginInformationDialog fragment, View view) {
    }
}
