// Stand-in for a sign-in SDK screen: its click handlers.
package ru.evtatia.sdk.auth.qrAuth.info;

import android.view.View;

import androidx.fragment.app.Fragment;

public class QrAuthInfoFragment extends Fragment {
    public static void b(QrAuthInfoFragment fragment, View view) {
    }
}
