/*
 * Forwards a click to one of four static handlers. kind selects the handler, and target is cast to
 * that handler's class before the clicked view is passed along.
 */
package callbacks;

import android.view.View;

import com.my.target.e7_2;

import ru.evtatia.sdk.auth.email.confirm.EmailConfirmFragment;
import ru.evtatia.sdk.auth.identification.info.IdentificationInfoFragment;
import ru.evtatia.sdk.auth.phone.enter.PhoneEnterFragment;

public final class FragmentClickListener
        implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public FragmentClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            e7_2.b((e7_2) target, view);
        } else if (kind == 1) {
            EmailConfirmFragment.c((EmailConfirmFragment) target, view);
        } else if (kind == 2) {
            IdentificationInfoFragment.a((IdentificationInfoFragment) target, view);
        } else {
            PhoneEnterFragment.c((PhoneEnterFragment) target, view);
        }
    }
}
