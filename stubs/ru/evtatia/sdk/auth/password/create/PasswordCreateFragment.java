// Stand-in for a sign-in SDK screen: its click handlers.
package ru.evtatia.sdk.auth.password.create;

import android.view.View;

import androidx.fragment.app.Fragment;

public class PasswordCreateFragment extends Fragment {
    public static void a(PasswordCreateFragment fragment, View view) {
    }
}
