package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.companyname.TrenchAssault.MainActivity;
import com.evriren.AMTRoot;
import com.evriren.ShadowEngine;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The store jobs, with the engine's AMTRoot.purchase* calls against the in-memory store. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowEngine.class)
public class GoogleBillingManagerTest {
    private MainActivity activity;
    private GoogleBillingManager manager;
    private BillingHost.Recorder rec;

    private static Purchase owned(String sku, String token) throws Exception {
        return new Purchase("{\"productId\":\"" + sku + "\",\"purchaseToken\":\"" + token + "\",\"purchaseState\":0,\"acknowledged\":false}", "sig");
    }

    @Before
    public void setUp() throws Exception {
        activity = BillingHost.start();
        manager = (GoogleBillingManager) activity.purchaseFlow.service;
        BillingHost.waitFor(() -> manager.connected);
        rec = new BillingHost.Recorder(activity.purchaseFlow);
        manager.listener = rec;
        BillingClient.catalogue.add(new SkuDetails("{\"productId\":\"gold\",\"type\":\"inapp\",\"title\":\"Gold\",\"price\":\"99 RUB\"}"));
        BillingClient.catalogue.add(new SkuDetails("{\"productId\":\"vip\",\"type\":\"subs\",\"title\":\"VIP\",\"price\":\"199 RUB\"}"));
    }

    @Test
    public void startQueueCreatesTheFlowAndResumesWhenTheStoreConnects() {
        // The start queue waits after creating the flow; it ran to its end, so the init callback
        // resumed it once the store had connected.
        assertTrue(manager.connected);
        assertFalse(activity.startQueue.running);
        assertTrue(activity.startQueue.pendingTasks.isEmpty());
    }

    @Test
    public void productInfoThenCollectForgottenPurchases() throws Exception {
        BillingClient.owned.add(owned("vip", "t-vip"));
        assertTrue(AMTRoot.purchaseRequestProductInfo(new String[]{"gold"}, new String[]{"vip"}, 7));
        assertEquals("info 7 [gold, vip] [Gold, VIP] [99 RUB, 199 RUB] [false, true]", rec.waitLine(0));
        AMTRoot.purchaseCollectForgotten(8);
        assertEquals("finished 8 [vip] [PURCHASED] []", rec.waitLine(1));
        AMTRoot.purchaseCollectForgotten(9);
        assertEquals("finished 9 [] [] []", rec.waitLine(2));
    }

    @Test
    public void buyEndsUnpaidUnlessPaidThenConsumeAndAcknowledge() throws Exception {
        AMTRoot.purchaseStart("gold", "p1", 3);
        assertEquals("finished 3 [gold] [CANCELED] []", rec.waitLine(0));
        assertTrue(rec.errors.contains(27));
        assertTrue(BillingClient.owned.isEmpty());

        BillingClient.payFor("gold");
        AMTRoot.purchaseStart("gold", "p1", 4);
        assertEquals("finished 4 [gold] [PURCHASED] []", rec.waitLine(1));
        AMTRoot.purchaseConsume("gold", "p1", 5);
        assertEquals("consumed 5 gold p1 true", rec.waitLine(2));
        assertTrue(BillingClient.owned.isEmpty());
        AMTRoot.purchaseConsume("gold", "p1", 6);
        assertEquals("consumed 6 gold p1 false", rec.waitLine(3));

        Purchase vip = owned("vip", "t-vip");
        BillingClient.owned.add(vip);
        AMTRoot.purchaseRequestProductInfo(new String[0], new String[]{"vip"}, 7);
        rec.waitLine(4);
        AMTRoot.purchaseConsume("vip", "p2", 8);
        assertEquals("consumed 8 vip p2 true", rec.waitLine(5));
        assertTrue(vip.isAcknowledged());
    }

    @Test
    public void subscribeReplacesTheOldSubscription() throws Exception {
        BillingClient.owned.add(owned("vip_old", "t-old"));
        BillingClient.payFor("vip");
        AMTRoot.purchaseSubscribe("vip", "vip_old", "p3", 11);
        assertEquals("finished 11 [vip] [PURCHASED] []", rec.waitLine(0));
        assertEquals(1, BillingClient.owned.size());
        assertEquals("vip", BillingClient.owned.get(0).getSkus().get(0));
    }

    @Test
    public void restoreReportsOwnedPurchasesAndFreesTheManager() throws Exception {
        AMTRoot.purchaseRestore(12);
        assertEquals("finished 12 [] [] []", rec.waitLine(0));
        BillingClient.owned.add(owned("gold", "t-gold"));
        AMTRoot.purchaseRestore(13);
        assertEquals("finished 13 [gold] [RESTORED] []", rec.waitLine(1));
        assertEquals(1, manager.mode);
    }

    @Test
    public void subscriptionFlagsSettingsPageAndTestMode() {
        assertTrue(AMTRoot.purchaseIsSubscriptionSupported());
        assertTrue(AMTRoot.purchaseIsSubscriptionUpdateSupported());
        assertFalse(AMTRoot.purchaseOpenSubscriptionSettings());
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString().startsWith("https://play.google.com/store/account/subscriptions?package="));
        // The store has no test mode of its own.
        assertFalse(AMTRoot.purchaseSetTestMode(true));
    }
}
