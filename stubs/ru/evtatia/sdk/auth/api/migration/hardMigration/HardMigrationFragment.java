// Stand-in for a sign-in SDK screen: its click handlers.
package ru.evtatia.sdk.auth.api.migration.hardMigration;

import android.view.View;

import androidx.fragment.app.Fragment;

public class HardMigrationFragment extends Fragment {
    public static void a(HardMigrationFragment fragment, View view) {
    }
}
