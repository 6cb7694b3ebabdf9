// Stand-in for a sign-in SDK screen: its click handlers.
package ru.evtatia.sdk.auth.email.enter;

import android.view.View;

import androidx.fragment.app.Fragment;

public class EmailEnterFragment extends Fragment {
    public static void a(EmailEnterFragment fragment, View view) {
    }
}
