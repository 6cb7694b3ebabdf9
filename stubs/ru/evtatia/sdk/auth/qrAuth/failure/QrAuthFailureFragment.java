// Stand-in for a sign-in SDK screen: its click handlers.
package ru.evtatia.sdk.auth.qrAuth.failure;

import android.view.View;

import androidx.fragment.app.Fragment;

public class QrAuthFailureFragment extends Fragment {
    public static void a(QrAuthFailureFragment fragment, View view) {
    }
}
