/*
 * Shares one click-listener class across several screens. The constructor records a target object
 * and a kind. onClick then passes the clicked view to the static handler for that kind, after
 * casting target to the handler's class.
 */
package callbacks;

import android.view.View;

import com.my.target.q;

import ru.evtatia.sdk.auth.email.select.EmailSelectFragment;
import ru.evtatia.sdk.auth.password.finish.PasswordFinishFragment;
import ru.evtatia.sdk.auth.qrAuth.info.QrAuthInfoFragment;
import ru.evtatia.sdk.auth.yandexAcquire.enrollment.YandexAcquireEnrollmentFragment;

public final class ScreenClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ScreenClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Each case ends in break, so exactly one handler runs per click.
        switch (kind) {
            case 0:
                q.a((q) target, view);
                break;
            case 1:
                EmailSelectFragment.a((EmailSelectFragment) target, view);
                break;
            case 2:
                PasswordFinishFragment.a((PasswordFinishFragment) target, view);
                break;
            case 3:
                QrAuthInfoFragment.b((QrAuthInfoFragment) target, view);
                break;
            // Kinds outside 0 to 3, including negatives, land here. A target that is not of this
            // fragment class throws ClassCastException.
            default:
                YandexAcquireEnrollmentFragment.a((YandexAcquireEnrollmentFragment) target, view);
                break;
        }
    }
}
