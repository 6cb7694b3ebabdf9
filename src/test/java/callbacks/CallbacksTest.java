package callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.Collections;
import java.util.List;

import mvi.Store;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ru.evtatia.sdk.kassa.payments.contract.a_2;
import ru.evtatia.sdk.kassa.payments.contract.c1_2;
import ru.evtatia.sdk.kassa.payments.paymentOptionList.t0_2;
import ru.evtatia.sdk.kassa.payments.paymentOptionList.y_2;
import ru.evtatia.sdk.kassa.payments.ui.CheckoutTextInputView;

@RunWith(RobolectricTestRunner.class)
public class CallbacksTest {

    private static Store<Object, Object, Object> store() {
        return new Store<>((state, cont) -> state);
    }

    @Test
    public void phoneConfirmSendsAValidPhoneAndMarksAnInvalidOne() {
        CheckoutTextInputView input = new CheckoutTextInputView(RuntimeEnvironment.getApplication());
        Store<Object, Object, Object> store = store();
        c1_2 fragment = new c1_2(store) {
            @Override
            public View a(int id) {
                return id == com.companyname.TrenchAssault.R.id.phoneInput ? input : null;
            }
        };
        DialogClickListener listener = new DialogClickListener(fragment, 7);

        input.setText("12");
        listener.onClick(input);
        assertEquals(" ", String.valueOf(input.getError()));
        assertTrue(store.getActions().isEmpty());

        input.setText("+79001234567");
        listener.onClick(input);
        List<Object> actions = store.getActions();
        assertEquals(1, actions.size());
        assertEquals("+79001234567", ((a_2.j_2) actions.get(0)).a.a);
    }

    @Test
    public void defaultKindsReachTheirTargets() {
        Store<Object, Object, Object> store = store();
        new NavigationClickListener(new t0_2(store), 5).onClick(null);
        assertEquals(Collections.singletonList(y_2.d_2.a), store.getActions());

        boolean[] clicked = {false};
        new ViewClickListener((handlers.ClickHandler) () -> clicked[0] = true, 8).onClick(null);
        assertTrue(clicked[0]);
    }
}
