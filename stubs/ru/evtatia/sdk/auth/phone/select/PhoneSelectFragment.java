// Stand-in for a sign-in SDK screen: its click handlers.
package ru.evtatia.sdk.auth.phone.select;

import android.view.View;

import androidx.fragment.app.Fragment;

public class PhoneSelectFragment extends Fragment {
    public static void a(PhoneSelectFragment fragment, View view) {
    }
}
