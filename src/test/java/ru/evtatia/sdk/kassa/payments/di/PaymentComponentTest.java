/*
 * Builds the payment dependency graph from freshly constructed modules and real checkout
 * parameters. It then checks the view model factory map and the providers that feed the contract
 * interactor. The second test runs single suspending steps of the unbind and tokenize flows
 * against lambdas, so each step's return value, and what it passes to those lambdas, can be
 * compared directly.
 */
package ru.evtatia.sdk.kassa.payments.di;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.android.play.core.review.c_2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import mvi.Store;
import mvi.Transition;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount;
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters;
import ru.evtatia.sdk.kassa.payments.checkoutParameters.TestParameters;
import ru.evtatia.sdk.kassa.payments.checkoutParameters.UiParameters;
import ru.evtatia.sdk.kassa.payments.contract.ContractInteractor;
import ru.evtatia.sdk.kassa.payments.contract.di.ContractInteractorFactory;
import ru.evtatia.sdk.kassa.payments.model.PaymentInstrumentBankCard;
import ru.evtatia.sdk.kassa.payments.tokenize.TokenizeAction;
import ru.evtatia.sdk.kassa.payments.tokenize.TokenizeState;
import ru.evtatia.sdk.kassa.payments.tokenize.di.TokenizeViewModelContinuation;
import ru.evtatia.sdk.kassa.payments.unbind.UnbindAction;
import ru.evtatia.sdk.kassa.payments.unbind.UnbindBusinessLogic;
import ru.evtatia.sdk.kassa.payments.unbind.UnbindEffect;
import ru.evtatia.sdk.kassa.payments.unbind.UnbindState;
import ru.evtatia.sdk.kassa.payments.unbind.UnbindWhenLoadingFourth;
import ru.evtatia.sdk.kassa.payments.unbind.UnbindWhenLoadingSecond;
import ru.evtatia.sdk.kassa.payments.unbind.UnbindWhenUnbindingFirst;

@RunWith(RobolectricTestRunner.class)
public class PaymentComponentTest {

    /**
     * Runs one suspending step to completion on the test thread. The unchecked cast hands the step
     * the runBlocking continuation in the type it declares.
     */
    private static Object run(kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<Object>, Object> step) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> step.invoke((kotlin.coroutines.Continuation<Object>) cont));
    }

    @Test
    public void buildsTheGraphAndTheViewModelFactoryMap() {
        // Kept in a variable so the test can check that the contract interactor factory receives
        // this exact module instance.
        bg.a_2 contractModule = new bg.a_2();
        // The amount is ten rubles. The other arguments are placeholder strings, an empty set and
        // nulls.
        PaymentParameters parameters = new PaymentParameters(new Amount(BigDecimal.TEN, Currency.getInstance("RUB")),
                "title", "subtitle", "key", "shop", null, new java.util.HashSet<>(), null, null, null, null, null, null);
        PaymentComponent component = new PaymentComponent(new t3.f(), new t3.f(), new androidx.activity.s_2(), new i7.e_2(),
                new ae.x_2(), new ae.j_2(), new ac.f(), new di.l0_2(), new t3.f(), new a.b_2(), new c_2(), new a0.a_2(),
                new bg.a_2(), new com.google.android.play.core.assetpacks.g1_2(), contractModule, new a0.a_2(), new ae.z_2(),
                new bc.g_2(), new c_2(), RuntimeEnvironment.getApplication(), parameters, new TestParameters(false),
                new UiParameters(), null);

        // assertArrayEquals compares order as well as content, so the map must keep its keys in
        // the order the graph adds them.
        assertArrayEquals(new Object[] {"PaymentOptionList", "MoneyAuth", "CONTRACT", "PAYMENT_AUTH", "UNBIND_CARD", "TOKENIZE"},
                component.viewModelFactory().creators.keySet().toArray());
        // The map entry must be the graph's own payment-auth factory, not a second copy.
        assertSame(component.paymentAuthFactory, component.viewModelFactory().creators.get("PAYMENT_AUTH"));
        assertSame(parameters, component.paymentParametersProvider.get());
        // The graph must use the very object held in that static field as its checkout token
        // provider.
        assertSame(hc.c_2.b, component.checkoutTokenProvider);

        // The contract view model gets its interactor from ContractInteractorFactory, fed by the graph's providers.
        ContractInteractorFactory factory = (ContractInteractorFactory) component.contractViewComponent.deps[2];
        assertSame(contractModule, factory.module);
        // Each interactor field must be the same object the matching graph provider returns, which
        // shows the factory draws its inputs from the graph.
        ContractInteractor interactor = (ContractInteractor) factory.get();
        assertSame(component.loadedPaymentOptionListRepositoryProvider.get(), interactor.loadedPaymentOptionListRepository);
        assertSame(component.checkPaymentAuthRequiredGatewayProvider.get(), interactor.checkPaymentAuthRequiredGateway);
        assertSame(component.userAuthInfoRepositoryProvider.get(), interactor.userAuthInfoRepository);
        assertSame(component.paymentMethodProvider.get(), interactor.paymentMethodRepository);
    }

    @Test
    public void unbindAndTokenizeStepsRunAgainstTheStore() throws Exception {
        PaymentInstrumentBankCard card = new PaymentInstrumentBankCard("card-1");
        List<Object> shown = new ArrayList<>();
        // The first two lambdas record whatever they receive in shown. The third answers with
        // UnbindSuccess carrying the id it is given.
        UnbindBusinessLogic logic = new UnbindBusinessLogic(
                (state, cont) -> { shown.add(state); return new UnbindAction.UnbindSuccess("shown"); },
                (effect, cont) -> { shown.add(effect); return kotlin.Unit.INSTANCE; },
                (id, cont) -> new UnbindAction.UnbindSuccess(id));
        Transition.Builder<UnbindState.LoadingUnbinding, UnbindAction> loading =
                new Transition.Builder<>(new UnbindState.LoadingUnbinding(card));

        // The expected result carries card-1, the id of the card in the loading state, so this
        // step must pass that card's id to the third lambda.
        assertEquals(new UnbindAction.UnbindSuccess("card-1"), run(c -> new UnbindWhenLoadingSecond(logic, loading).invoke(c)));
        run(c -> new UnbindWhenUnbindingFirst(logic, loading).invoke(c));
        run(c -> new UnbindWhenLoadingFourth(logic, loading).invoke(c));
        // The other two steps together must show the loading state and then an UnbindFailed effect
        // for the same card, in that order.
        assertEquals(List.of(new UnbindState.LoadingUnbinding(card), new UnbindEffect.UnbindFailed(card)), shown);

        Store<TokenizeState, TokenizeAction, ru.evtatia.sdk.kassa.payments.tokenize.TokenizeEffect> store =
                new Store<>((state, cont) -> new TokenizeAction.Tokenize(((TokenizeState.Content) state).getPaymentOptionId()));
        Object action = run(c -> new TokenizeViewModelContinuation(store,
                new Transition.Builder<>(new TokenizeState.Content(7))).invoke(c));
        // The action must carry 7, the option id of the state given to the builder.
        assertEquals(new TokenizeAction.Tokenize(7), action);
    }
}
