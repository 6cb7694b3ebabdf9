// Stand-in for a sign-in SDK screen: its click handlers.
package ru.evtatia.sdk.auth.email.select;

import android.view.View;

import androidx.fragment.app.Fragment;

public class EmailSelectFragment extends Fragment {
    public static void a(EmailSelectFragment fragment, View view) {
    }
}
