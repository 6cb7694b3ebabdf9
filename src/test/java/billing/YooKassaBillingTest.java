package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import amt.GameServicesRequests;
import com.companyname.TrenchAssault.MainActivity;
import com.evriren.AMTRoot;
import com.evriren.ShadowEngine;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import ru.evtatia.sdk.kassa.payments.Checkout;
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters;

/**
 * The payment SDK path. The engine stand-in refuses every game-server request, so the engine's calls
 * end in the refusal path; the replies are then given as AMTRoot.onGSRequestFinished delivers them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowEngine.class)
public class YooKassaBillingTest {
    private static long requestId = 900;
    private MainActivity activity;
    private YooKassaBilling kassa;
    private BillingHost.Recorder rec;

    private static void reply(GameServicesRequests.ResultCallback handler, String dict) {
        GameServicesRequests.pendingCallbacks.put(++requestId, handler);
        AMTRoot.onGSRequestFinished(requestId, true, "<plist version=\"1.0\"><dict>" + dict + "</dict></plist>", 200, "");
    }

    @Before
    public void setUp() {
        activity = BillingHost.start();
        assertTrue(AMTRoot.purchaseChangeAPI(1));
        assertFalse(AMTRoot.purchaseChangeAPI(1));
        kassa = (YooKassaBilling) activity.purchaseFlow.service;
        rec = new BillingHost.Recorder(activity.purchaseFlow);
        kassa.listener = rec;
    }

    @Test
    public void productInfoAndCheckoutEndUnpaid() {
        AMTRoot.purchaseRequestProductInfo(new String[]{"gold"}, new String[0], 21);
        assertEquals("info 21 [] [] [] []", rec.waitLine(0));
        AMTRoot.purchaseStart("gold", "pay1", 22);
        assertEquals("finished 22 [gold] [CANCELED] [pay1]", rec.waitLine(1));
        assertTrue(rec.errors.contains(50));

        reply(new ProductListParser(new CallbackDispatcher(kassa, 0)),
            "<key>gold</key><dict><key>title</key><string>Gold</string><key>price</key><integer>99</integer></dict>"
            + "<key>free</key><dict><key>title</key><string>Free</string><key>price</key><integer>0</integer></dict>");
        assertEquals(1, kassa.productInfoCache.size());
        assertEquals(Integer.valueOf(99), kassa.productInfoCache.get("gold").price);

        assertFalse(AMTRoot.purchaseSetTestMode(true));
        assertFalse(kassa.testMode);
        AMTRoot.purchaseStart("gold", "pay2", 23);
        ShadowActivity.IntentForResult checkout = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(987987, checkout.requestCode);
        assertEquals(Checkout.ACTION_TOKENIZE, checkout.intent.getAction());
        PaymentParameters parameters = (PaymentParameters) checkout.intent.getSerializableExtra(Checkout.EXTRA_PAYMENT_PARAMETERS);
        assertEquals("99 RUB", parameters.amount.value + " " + parameters.amount.currency);
        activity.onActivityResult(987987, Activity.RESULT_CANCELED, null);
        assertEquals("finished 23 [gold] [CANCELED] [pay2]", rec.waitLine(2));
        assertTrue(rec.errors.contains(53));

        // Debug logging is off here, so the engine's purchaseSetTestMode is refused; a debug build's
        // setTestMode(true) checks out in the test shop.
        kassa.testMode = true;
        AMTRoot.purchaseStart("gold", "pay3", 24);
        parameters = (PaymentParameters) shadowOf(activity).getNextStartedActivityForResult().intent.getSerializableExtra(Checkout.EXTRA_PAYMENT_PARAMETERS);
        assertEquals("Gold(TEST) " + YooKassaBilling.TEST_SHOP_ID, parameters.title + " " + parameters.shopId);
        activity.onActivityResult(987987, Activity.RESULT_OK, new Intent().putExtra(Checkout.EXTRA_PAYMENT_TOKEN, "tok"));
        assertEquals("finished 24 [gold] [CANCELED] [pay3]", rec.waitLine(3));
        assertTrue(rec.errors.contains(57));
    }

    private void openConfirmation(long callbackId, String payload) {
        kassa.beginSession(2, callbackId, "gold", payload);
        String url = Base64.encodeToString("https://pay.localhost/confirm".getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
        reply(new PurchaseResponseHandler(kassa), "<key>status</key><string>pending</string>"
            + "<key>confirmation_url_base64</key><string>" + url + "</string><key>transaction_id</key><string>tx1</string>");
        assertNotNull(kassa.confirmationView);
        assertEquals("tx1", kassa.confirmationUrl);
    }

    @Test
    public void confirmationReturnUrlPollsTheStatus() {
        openConfirmation(25, "pay4");
        assertTrue(shadowOf(kassa.confirmationView).getWebViewClient()
            .shouldOverrideUrlLoading(kassa.confirmationView, "https://www2.game.yookassa.3ds.return?id=1"));
        assertNull(kassa.confirmationView);
        // The status request is refused: the purchase ends unpaid and a later confirmation polls again.
        assertEquals("finished 25 [gold] [CANCELED] [pay4]", rec.waitLine(0));
        assertTrue(rec.errors.contains(60));
        assertNull(kassa.confirmationTask);

        kassa.beginSession(2, 26, "gold", "pay5");
        kassa.confirmationUrl = "tx2";
        reply(new PaymentStatusHandler(kassa, System.currentTimeMillis()), "<key>exist</key><true/><key>is_valid</key><true/>");
        assertEquals("finished 26 [gold] [PURCHASED] [pay5]", rec.waitLine(1));
    }

    @Test
    public void backPressCancelsTheConfirmation() {
        openConfirmation(27, "pay6");
        activity.mCanDispatch = true;
        activity.onBackPressed();
        assertNull(kassa.confirmationView);
        assertEquals("finished 27 [gold] [CANCELED] [pay6]", rec.waitLine(0));
        assertTrue(rec.errors.contains(53));
    }
}
