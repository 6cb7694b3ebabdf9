// Stand-in for a sign-in SDK screen: its click handlers.
package ru.evtatia.sdk.auth.auxToken;

import android.view.View;

import androidx.fragment.app.Fragment;

public class AuxTokenIssueFragment extends Fragment {
    public static void b(AuxTokenIssueFragment fragment, View view) {
    }
}
