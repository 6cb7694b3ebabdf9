// Stand-in for a sign-in SDK screen: its click handlers.
package ru.evtatia.sdk.auth.oauth.notFound;

import android.view.View;

import androidx.fragment.app.Fragment;

public class OauthNotFoundFragment extends Fragment {
    public static void a(OauthNotFoundFragment fragment, View view) {
    }

    public static void b(OauthNotFoundFragment fragment, View view) {
    }
}
