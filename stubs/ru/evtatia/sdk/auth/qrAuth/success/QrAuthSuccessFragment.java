// Stand-in for a sign-in SDK screen: its click handlers.
package ru.evtatia.sdk.auth.qrAuth.success;

import android.view.View;

import androidx.fragment.app.Fragment;

public class QrAuthSuccessFragment extends Fragment {
    public static void a(QrAuthSuccessFragment fragment, View view) {
    }
}
