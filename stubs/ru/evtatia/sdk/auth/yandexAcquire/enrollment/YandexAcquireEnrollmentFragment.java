// Stand-in for a sign-in SDK screen: its click handlers.
package ru.evtatia.sdk.auth.yandexAcquire.enrollment;

import android.view.View;

import androidx.fragment.app.Fragment;

public class YandexAcquireEnrollmentFragment extends Fragment {
    public static void a(YandexAcquireEnrollmentFragment fragment, View view) {
    }
}
