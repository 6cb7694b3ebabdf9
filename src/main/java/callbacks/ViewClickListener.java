/*
 * Dispatches clicks from many screens through one listener class. kind picks the action, and
 * target is cast to the class that action needs. Kinds 0 to 6 forward the clicked view to static
 * handlers, and kind 7 closes a SavePaymentMethodInfoActivity. Any other kind passes the target,
 * as a ClickHandler, to DialogTopBar.a. A target of the wrong class for its kind throws
 * ClassCastException only when the click arrives.
 */
package callbacks;

import android.view.View;

import com.my.target.p3_2;

import handlers.ClickHandler;

import ru.evtatia.sdk.auth.api.login.LoginInformationDialog;
import ru.evtatia.sdk.auth.email.enter.EmailEnterFragment;
import ru.evtatia.sdk.auth.oauth.notFound.OauthNotFoundFragment;
import ru.evtatia.sdk.auth.password.enter.PasswordEnterFragment;
import ru.evtatia.sdk.auth.qrAuth.failure.QrAuthFailureFragment;
import ru.evtatia.sdk.gui.widget.TextInputView;
import ru.evtatia.sdk.kassa.payments.contract.SavePaymentMethodInfoActivity;
import ru.evtatia.sdk.kassa.payments.ui.DialogTopBar;

public final class ViewClickListener implements View.OnClickListener{

    public final Object target;
    public final int kind;

    public ViewClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                p3_2.a((p3_2) target, view);
                break;
            case 1:
                LoginInformationDialog.b((LoginInformationDialog) target, view);
                break;
            case 2:
                EmailEnterFragment.a((EmailEnterFragment) target, view);
                break;
            case 3:
                OauthNotFoundFragment.a((OauthNotFoundFragment) target, view);
                break;
            case 4:
                PasswordEnterFragment.a((PasswordEnterFragment) target, view);
                break;
            case 5:
                QrAuthFailureFragment.a((QrAuthFailureFragment) target, view);
                break;
            case 6:
                TextInputView.c((TextInputView) target, view);
                break;
            case 7:
                SavePaymentMethodInfoActivity activity = (SavePaymentMethodInfoActivity) target;
                // Closing the activity needs no view, so the clicked view is dropped.
                // NavigationClickListener kind 4 does the same.
                activity.finish();
                break;
            default:
                // The default casts target to ClickHandler rather than to a specific fragment
                // class, so any object implementing it is accepted. Kinds 8 and above, and
                // negatives, all land here.
                DialogTopBar.a((ClickHandler) target, view);
                break;
        }
    }
}
