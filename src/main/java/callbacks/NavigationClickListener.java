/*
 * Dispatches clicks for navigation controls. kind selects the action, and target is cast to the
 * class that action needs. Kinds 0 to 3 forward the view to static handlers, and kind 4 closes a
 * SavePaymentMethodInfoActivity. Any other kind sends a fixed value to the object returned by the
 * fragment's f().
 */
package callbacks;

import android.view.View;

import com.my.target.m7;

import ru.evtatia.sdk.auth.api.migration.hardMigration.HardMigrationFragment;
import ru.evtatia.sdk.auth.oauth.notFound.OauthNotFoundFragment;
import ru.evtatia.sdk.auth.waitConfirm.WaitConfirmationFragment;
import ru.evtatia.sdk.kassa.payments.contract.SavePaymentMethodInfoActivity;
import ru.evtatia.sdk.kassa.payments.paymentOptionList.t0_2;
import ru.evtatia.sdk.kassa.payments.paymentOptionList.y_2;

public final class NavigationClickListener
        implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public NavigationClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                m7.a((m7) target, view);
                break;
            case 1:
                HardMigrationFragment.a((HardMigrationFragment) target, view);
                break;
            case 2:
                OauthNotFoundFragment.b((OauthNotFoundFragment) target, view);
                break;
            case 3:
                WaitConfirmationFragment.b((WaitConfirmationFragment) target, view);
                break;
            case 4:
                SavePaymentMethodInfoActivity activity = (SavePaymentMethodInfoActivity) target;
                // Closing the activity needs no view, so the clicked view is unused.
                activity.finish();
                break;
            default:
                t0_2 fragment = (t0_2) target;
                // The view is ignored here. y_2.d_2.a is read from a static field, so every such
                // click sends the same object.
                fragment.f().e(y_2.d_2.a);
                break;
        }
    }
}
