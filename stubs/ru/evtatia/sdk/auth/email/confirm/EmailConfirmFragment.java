// Stand-in for a sign-in SDK screen: its click handlers.
package ru.evtatia.sdk.auth.email.confirm;

import android.view.View;

import androidx.fragment.app.Fragment;

public class EmailConfirmFragment extends Fragment {
    public static void a(EmailConfirmFragment fragment, View view) {
    }

    public static void c(EmailConfirmFragment fragment, View view) {
    }
}
