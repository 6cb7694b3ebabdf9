// Stand-in for a sign-in SDK screen: its click handlers.
package ru.evtatia.sdk.auth.identification.info;

import android.view.View;

import androidx.fragment.app.Fragment;

public class IdentificationInfoFragment extends Fragment {
    public static void a(IdentificationInfoFragment fragment, View view) {
    }
}
