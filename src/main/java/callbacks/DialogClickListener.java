/*
 * Routes clicks from several dialog and form views through one listener class. kind chooses the
 * action, and target is cast to the class that action needs. Kinds 0 to 6 forward the clicked view
 * to static handlers. Any other kind runs an inline phone-number submit: it hides the keyboard,
 * reads the phone input, and then either passes the number on or marks the field as in error.
 */
package callbacks;

import android.view.View;

import com.companyname.TrenchAssault.R;
import com.my.target.b6_2;
import com.my.target.e7_2;
import com.yandex.mobile.ads.impl.k80;

import ru.evtatia.sdk.auth.api.login.LoginEnterFragment;
import ru.evtatia.sdk.auth.email.confirm.EmailConfirmFragment;
import ru.evtatia.sdk.auth.password.create.PasswordCreateFragment;
import ru.evtatia.sdk.auth.phone.select.PhoneSelectFragment;
import ru.evtatia.sdk.kassa.payments.contract.a_2;
import ru.evtatia.sdk.kassa.payments.contract.c1_2;
import ru.evtatia.sdk.kassa.payments.extensions.b_2;
import ru.evtatia.sdk.kassa.payments.model.l0_2;
import ru.evtatia.sdk.kassa.payments.ui.CheckoutTextInputView;

import views.ViewExtensions;

public final class DialogClickListener
        implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                b6_2.a((b6_2) target, view);
                break;
            case 1:
                e7_2.a((e7_2) target, view);
                break;
            case 2:
                k80.b((k80) target, view);
                break;
            case 3:
                LoginEnterFragment.a((LoginEnterFragment) target, view);
                break;
            case 4:
                EmailConfirmFragment.a((EmailConfirmFragment) target, view);
                break;
            case 5:
                PasswordCreateFragment.a((PasswordCreateFragment) target, view);
                break;
            case 6:
                PhoneSelectFragment.a((PhoneSelectFragment) target, view);
                break;
            default:
                c1_2 fragment = (c1_2) target;
                View fragmentView = fragment.getView();
                // getView() is null when the fragment has no view, so the keyboard is hidden only
                // when a view exists.
                if (fragmentView != null) {
                    ViewExtensions.hideSoftKeyboard(fragmentView);
                }
                CharSequence text = ((CheckoutTextInputView) fragment.a(R.id.phoneInput)).getText();
                // Submission needs non-null text that also passes the check. A null text skips the
                // check entirely and goes straight to error marking.
                if (text != null && b_2.a.a(text)) {
                    fragment.f().e(new a_2.j_2(new l0_2(text.toString())));
                    // Returning here skips the error marking below, so an accepted number never
                    // leaves an error on the field.
                    return;
                }
                ((CheckoutTextInputView) fragment.a(R.id.phoneInput)).setError(" ");
                break;
        }
    }
}
