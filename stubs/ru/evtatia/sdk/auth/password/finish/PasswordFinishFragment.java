// Stand-in for a sign-in SDK screen: its click handlers.
package ru.evtatia.sdk.auth.password.finish;

import android.view.View;

import androidx.fragment.app.Fragment;

public class PasswordFinishFragment extends Fragment {
    public static void a(PasswordFinishFragment fragment, View view) {
    }
}
