// Stand-in for a sign-in SDK screen: its click handlers.
package ru.evtatia.sdk.auth.waitConfirm;

import android.view.View;

import androidx.fragment.app.Fragment;

public class WaitConfirmationFragment extends Fragment {
    public static void b(WaitConfirmationFragment fragment, View view) {
    }
}
