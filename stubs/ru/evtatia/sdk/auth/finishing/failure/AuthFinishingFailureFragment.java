// Stand-in for a sign-in SDK screen: its click handlers.
package ru.evtatia.sdk.auth.finishing.failure;

import android.view.View;

import androidx.fragment.app.Fragment;

public class AuthFinishingFailureFragment extends Fragment {
    public static void b(AuthFinishingFailureFragment fragment, View view) {
    }
}
