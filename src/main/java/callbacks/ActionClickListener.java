/*
 * Lets one listener class serve several click targets: the constructor stores an untyped target
 * and an integer kind, and onClick passes the clicked view to the static handler picked by kind.
 * Before the call, target is cast to that handler's class.
 */
package callbacks;

import android.view.View;

import com.my.target.r0_2;

import ru.evtatia.sdk.auth.auxToken.AuxTokenIssueFragment;
import ru.evtatia.sdk.auth.finishing.failure.AuthFinishingFailureFragment;
import ru.evtatia.sdk.auth.qrAuth.success.QrAuthSuccessFragment;

public final class ActionClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 2 each pick a handler. Any other value, including a negative one, falls to
        // the default case.
        switch(kind) {
            case 0:
                r0_2.a((r0_2) target, view);
                break;
            case 1:
                AuxTokenIssueFragment.b((AuxTokenIssueFragment) target, view);
                break;
            case 2:
                AuthFinishingFailureFragment.b((AuthFinishingFailureFragment) target, view);
                break;
            default:
                QrAuthSuccessFragment.a((QrAuthSuccessFragment) target, view);
                break;
        }
    }
}
