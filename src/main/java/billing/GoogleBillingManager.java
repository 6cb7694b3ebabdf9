/*
 * Runs in-app purchases, subscriptions, restores and product queries on the Play Billing library,
 * one session at a time. _startSession checks the connection, that no other session is open, the
 * callback address and the purchase parameters. On success it stores the mode, address and product
 * id; on failure it reports an empty or cancelled result to the address unless that address is -1.
 * Work then fills either the product-info lists or the five purchase-result lists, and
 * completeSession hands them to the listener in a single call chosen by mode before resetting to
 * idle. Product queries continue asynchronously through SkuDetailsCallback and
 * PurchasesQueryCallback, while restore and forgotten-purchase collection finish within the call.
 * consume and consumeAsync stand outside sessions and report through onItemConsumed.
 */
package billing;

import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.widget.Toast;

import com.evriren.AMTActivity;
import com.evriren.AMTRoot;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import gamecenter.GameCenterManager;
import gamecenter.GameService;
import gamecenter.GameServiceHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public final class GoogleBillingManager implements BillingService {
    /**
     * Null until setListener builds it. destroy clears it only when the client reports ready, and
     * onResume reconnects only when it is non-null.
     */
    public BillingClient billingClient = null;
    /**
     * Created on first use. Every purchase token handed to consume or acknowledge is recorded, so
     * a second request for the same token is skipped.
     */
    public HashSet consumingTokens = null;
    /**
     * Cache of SkuDetails filled by the query callbacks, one entry per SKU. findSkuDetails and
     * isSubscription search it linearly, so before any query both find nothing.
     */
    public ArrayList skuDetailsList = new ArrayList();
    public boolean connected = false;
    /**
     * Set to true in the constructor; both feature flags are forced to false whenever it is false.
     */
    public final boolean subscriptionsAllowed;
    public boolean subscriptionsSupported = false;
    public boolean subscriptionUpdateSupported = false;
    /**
     * Ids from a product query that failed while disconnected with an empty cache. The setup
     * callback replays them with address -1, and PurchasesQueryCallback and destroy reset both
     * arrays to empty.
     */
    public String[] pendingProductIds = new String[0];
    public String[] pendingSubscriptionIds = new String[0];

    // 1 = idle, 2 = purchase, 3 = restore, 4 = product query, 5 = forgotten purchase collection
    public int mode = 1;
    /**
     * 0 means no session and is rejected by _startSession. -1 marks the replayed query, whose
     * results completeSession discards instead of calling the listener.
     */
    public long callbackAddress = 0;
    /**
     * Product id of the open session, used by addPurchaseResult as the SKU when no Purchase is
     * available.
     */
    public String pendingProductId;

    /**
     * Parallel lists with one entry per SKU at the same index, appended by PurchasesQueryCallback
     * and delivered in mode 4.
     */
    public final ArrayList<String> completedSkus = new ArrayList<>();
    public final ArrayList<String> completedTitles = new ArrayList<>();
    public final ArrayList<String> completedPrices = new ArrayList<>();
    public final ArrayList<Boolean> completedSubscriptionFlags = new ArrayList<>();
    /**
     * SKUs seen in PENDING state. A successful result for the SKU removes it, and neither
     * completeSession nor destroy clears this list.
     */
    public final ArrayList<String> pendingPurchaseSkus = new ArrayList<>();
    public boolean dirty = false;

    /**
     * Purchased items found by product queries and not yet reported; collectForgottenPurchases
     * delivers them and then empties the list.
     */
    public final ArrayList<Purchase> purchases = new ArrayList<>();

    /**
     * Parallel purchase-result lists with one entry per addPurchaseResult call, delivered in modes
     * 2, 3 and 5.
     */
    public final ArrayList<String> resultSkus = new ArrayList<>();
    public final ArrayList<String> resultTypes = new ArrayList<>();
    public final ArrayList<byte[]> resultSignatures = new ArrayList<>();
    public final ArrayList<PurchaseState> resultStates = new ArrayList<>();
    public final ArrayList<String> resultDetails = new ArrayList<>();

    /**
     * Must be set through setListener before any other call, since the session and consume paths
     * call it directly.
     */
    public BillingService.BillingListener listener = null;

    public GoogleBillingManager() {
        subscriptionsAllowed = true;
    }

    @Override
    public boolean collectForgottenPurchases(final long address) {
        if (!_startSession(5, address, null, null)) {
            return false;
        }

        try {
            for (int i = 0; i < purchases.size(); ++i) {
                addPurchaseResult(true, purchases.get(i));
            }

            completeSession();
            // Cleared only after delivery. If an exception skips this line, the purchases stay
            // stored and are reported again by the next call.
            purchases.clear();
        } catch (Exception e) {
            AMTActivity.logDebug("amt_Bil", "Fail to collect forgotten purchases, exception occured: " + e.getLocalizedMessage());
            completeSession();
        }

        return true;
    }

    /**
     * Delivers the collected results once, then clears every session list and returns to idle
     * whether or not the listener threw. The purchases, pendingPurchaseSkus and skuDetailsList
     * lists are kept across sessions.
     */
    public void completeSession() {
        try {
            // A -1 address, used by the replayed query, skips delivery. Mode 1 matches no case, so
            // nothing is sent then either.
            if (callbackAddress != -1) {
                switch (mode) {
                case 5:
                    listener.onPurchaseFinished(resultSkus.toArray(new String[0]),
                        resultStates.toArray(new PurchaseState[0]),
                        resultTypes.toArray(new String[0]),
                        resultSignatures.toArray(new byte[0][]),
                        resultDetails.toArray(new String[0]),
                        callbackAddress
                    );
                    break;
                case 2:
                case 3:
                    listener.onPurchaseFinished(resultSkus.toArray(new String[0]),
                        resultStates.toArray(new PurchaseState[0]),
                        resultTypes.toArray(new String[0]),
                        resultSignatures.toArray(new byte[0][]),
                        resultDetails.toArray(new String[0]),
                        callbackAddress
                    );
                    break;
                case 4:
                    // The listener takes a primitive array, so the Boolean list is unboxed element
                    // by element.
                    boolean[] subscriptionFlags = new boolean[completedSubscriptionFlags.size()];

                    for (int i = 0; i < completedSubscriptionFlags.size(); ++i) {
                        subscriptionFlags[i] = completedSubscriptionFlags.get(i);
                    }

                    listener.onProductInfo(completedSkus.toArray(new String[0]),
                        completedTitles.toArray(new String[0]),
                        completedPrices.toArray(new String[0]),
                        subscriptionFlags,
                        callbackAddress
                    );
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AMTActivity.logDebug("amt_Bil", "Exception '" + e.getLocalizedMessage() + "' was thrown while call complete listener!");
        }

        completedSkus.clear();
        completedTitles.clear();
        completedPrices.clear();
        completedSubscriptionFlags.clear();

        resultSkus.clear();
        resultStates.clear();
        resultTypes.clear();
        resultSignatures.clear();
        resultDetails.clear();

        callbackAddress = 0;
        pendingProductId = null;
        mode = 1;
        dirty = false;
    }

    public SkuDetails findSkuDetails(String skuId) {
        for (int i = 0; i < skuDetailsList.size(); ++i) {
            SkuDetails details = (SkuDetails) skuDetailsList.get(i);
            if (details.getSku().equals(skuId)) {
                return details;
            }
        }

        return null;
    }

    /**
     * Appends one entry to each of the five result lists, keeping them index-aligned. Example: in
     * mode 3, a successful purchase of "gem" with cached details yields "gem", RESTORED, a
     * signature of base64(signature)|base64(json), and details that add |base64(sku json). With no
     * purchase and no session product, the entry is "null", CANCELED and an empty signature.
     */
    public void addPurchaseResult(boolean success, Purchase purchase) {
        // A Purchase with no SKUs falls back to the session's product id, which is null outside
        // purchase sessions.
        String sku = (purchase != null && !purchase.getSkus().isEmpty() ?
            purchase.getSkus().get(0) :
            pendingProductId);
        PurchaseState state = PurchaseState.CANCELED;
        String signature = "";
        String details = "";

        if (sku != null) {
            // List.remove(Object) drops only the first matching SKU.
            if (success && !pendingPurchaseSkus.isEmpty()) {
                pendingPurchaseSkus.remove(sku);
            }

            // Modes 2 and 5 both report PURCHASED; only mode 3 reports RESTORED.
            if (success) {
                state = (mode == 3 ?
                    PurchaseState.RESTORED :
                    PurchaseState.PURCHASED);
            }

            if (purchase != null) {
                // Base64.DEFAULT wraps lines and ends each encoded part with a newline, so the
                // joined string contains newlines as well as the '|' separators.
                signature = (Base64.encodeToString(purchase.getSignature().getBytes(), Base64.DEFAULT) + '|' + Base64.encodeToString(purchase.getOriginalJson().getBytes(), Base64.DEFAULT));
                SkuDetails skuDetails = findSkuDetails(sku);
                // Without cached SkuDetails the details entry stays empty, even though the
                // signature is filled.
                details = (skuDetails != null ?
                    (signature + '|' + Base64.encodeToString(skuDetails.getOriginalJson().getBytes(), Base64.DEFAULT)) :
                    "");
            }
        }

        resultSkus.add(sku != null ? sku : "null");
        resultStates.add(state);
        // The type entry is always empty for results built here.
        resultTypes.add("");
        resultSignatures.add(signature.getBytes());
        resultDetails.add(details);
    }

    /**
     * Decides from the cached SkuDetails type. An SKU missing from the cache counts as
     * non-subscription, so consumeAsync would consume it rather than acknowledge it.
     */
    public boolean isSubscription(String skuId) {
        for (int i = 0; i < skuDetailsList.size(); ++i) {
            SkuDetails skuDetails = ((SkuDetails) skuDetailsList.get(i));
            if (skuDetails.getSku().equals(skuId)) {
                return skuDetails.getType().equals(BillingClient.SkuType.SUBS);
            }
        }

        return false;
    }

    /**
     * The outcome arrives later through AcknowledgeListener or ConsumeListener, which receive the
     * SKU, transaction id and address. Only an exception while scheduling reports failure here.
     */
    public void consumeAsync(String skuId, String purchaseToken, String transactionId, long address) {
        try {
            AMTActivity.logDebug("amt_Bil", "_consumeAsync()");
            if (consumingTokens == null) {
                consumingTokens = new HashSet();
            }

            if (consumingTokens.contains(purchaseToken)) {
                AMTActivity.logDebug("amt_Bil", "Token was already scheduled to be consumed - skipping...");
                return;
            }

            // The token is recorded before the request is sent. It stays recorded even if sending
            // throws, and a later call with the same token returns without reporting.
            consumingTokens.add(purchaseToken);
            // subscriptions are only acknowledged, other products are consumed
            if (isSubscription(skuId)) {
                AcknowledgePurchaseParams acknowledgeParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();
                billingClient.acknowledgePurchase(acknowledgeParams, new AcknowledgeListener(this, skuId, transactionId, address));
            } else {
                ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
                // This local shadows the listener field only inside the else block; the catch
                // below calls the field.
                ConsumeListener listener = new ConsumeListener(this, skuId, transactionId, address);
                billingClient.consumeAsync(consumeParams, listener);
            }
        } catch(Exception e) {
            listener.onItemConsumed(address, skuId, transactionId, false);
        }
    }

    @Override
    public boolean querySkus(final String[] productIds, final String[] subscriptionIds, final long address) {
        if (!_startSession(4, address, null, null)) {
            // Ids are kept for replay only when disconnected and nothing is cached yet.
            // _startSession has already sent the caller its empty result unless the address is -1.
            if (!connected && skuDetailsList.isEmpty()) {
                pendingProductIds = productIds;
                pendingSubscriptionIds = subscriptionIds;
            }
            return false;
        }

        try {
            // Only the in-app ids are queried now. The subscription ids travel inside the
            // BillingTask given to SkuDetailsCallback, which runs it after the in-app purchases
            // are checked.
            ArrayList productsList = new ArrayList(Arrays.asList(productIds));
            SkuDetailsParams queryParams = SkuDetailsParams.newBuilder().setSkusList(productsList).setType("inapp").build();

            billingClient.querySkuDetailsAsync(queryParams, new SkuDetailsCallback(this, "inapp", new BillingTask(this, subscriptionIds, 0)));
        } catch (Exception e) {
            AMTActivity.logDebug("amt_Bil", "Fail to request product info, exception occured: " + e.getLocalizedMessage());
            // On an exception the session completes with empty product info, so the caller still
            // receives a callback.
            completeSession();
        }

        return true;
    }

    @Override
    public void openSubscriptionSettings() {
        AMTActivity activity = AMTActivity.getInstance();
        if (activity == null) {
            return;
        }

        try {
            // Opens the store's subscriptions page for this app's package. If no activity can
            // handle the view intent, the catch shows a short toast instead.
            String url = "https://play.google.com/store/account/subscriptions?package=" + activity.launchConfig.packageName;
            activity.startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            AMTActivity.logDebug("amt_Bil", "Exception was thrown while opening subscription settings: " + e.getLocalizedMessage());
            Toast.makeText(activity.getApplicationContext(), "Cant open the browser", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens a mode-2 session and starts the flow. An exception while launching completes the
     * session with no results, so the callback receives empty purchase arrays.
     */
    public boolean startPurchase(final String productId, final String transactionId, final String oldSubscriptionId, final long address, final boolean isSubscription) {
        if (!_startSession(2, address, productId, transactionId)) {
            return false;
        }

        try {
            if (isSubscription) {
                // The old subscription id is passed on only when non-empty; both "" and null give
                // null.
                launchPurchaseFlow(productId, "subs", oldSubscriptionId != null && oldSubscriptionId.length() > 0 ? new ArrayList(Collections.singletonList(oldSubscriptionId)) : null, true);
            } else {
                launchPurchaseFlow(productId, "inapp", null, true);
            }
        } catch (Exception e) {
            AMTActivity.logDebug("amt_Bil", "Fail to start purchase for '" + productId + "', exception occured: " + e.getLocalizedMessage());
            completeSession();
        }

        return true;
    }

    /**
     * The allowQuery flag is passed through to LaunchPurchaseTask, and PurchaseFlowSkuCallback
     * calls back here with false. When disconnected, the task runs only after setup finishes.
     */
    public void launchPurchaseFlow(String skuId, String skuType, List oldSkus, boolean allowQuery) {
        AMTActivity.logDebug("amt_Bil", "initiatePurchaseFlow()");
        LaunchPurchaseTask task = new LaunchPurchaseTask(this, skuId, skuType, oldSkus, allowQuery);

        AMTActivity.logDebug("amt_Bil", "_executeServiceRequest() mIsServiceConnected = " + connected);
        if (connected) {
            task.run();
            return;
        }

        AMTActivity.logDebug("amt_Bil", "_executeServiceRequest() ERROR service isnt connected.");
        // The task is handed to the connection listener, which runs it after setup whether or not
        // setup succeeded.
        startServiceConnection(task);
    }

    /**
     * Each call registers a new state listener. successTask may be null, as onResume passes.
     */
    public void startServiceConnection(final Runnable successTask) {
        AMTActivity.logDebug("amt_Bil", "startServiceConnection()");
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
                AMTActivity.logDebug("amt_Bil", "onBillingServiceDisconnected()");
                // Only the flag is cleared; reconnection waits for onResume or the next
                // launchPurchaseFlow.
                connected = false;
            }

            @Override
            public void onBillingSetupFinished(BillingResult result) {
                AMTActivity.logDebug("amt_Bil", "onBillingSetupFinished() Response code: " + result.getResponseCode());
                int responseCode = result.getResponseCode();

                // The feature flags are refreshed on every successful connection.
                if (responseCode == BillingClient.BillingResponseCode.OK && billingClient != null) {
                    connected = true;
                    subscriptionsSupported = subscriptionsAllowed &&
                        (billingClient.isFeatureSupported("subscriptions").getResponseCode() == BillingClient.BillingResponseCode.OK);

                    subscriptionUpdateSupported = subscriptionsAllowed &&
                        (billingClient.isFeatureSupported("subscriptionsUpdate").getResponseCode() == BillingClient.BillingResponseCode.OK);

                    // repeat a product query that was requested before the connection was ready
                    if (pendingProductIds.length > 0 || pendingSubscriptionIds.length > 0) {
                        // The replay uses address -1, so its results fill the caches without any
                        // listener callback. It also runs before successTask.
                        querySkus(pendingProductIds, pendingSubscriptionIds, -1);
                    }
                }

                // Reached for any response code, so setListener's initialization callback fires
                // even when setup failed.
                if (successTask == null) {
                    return;
                }

                successTask.run();
            }
        });
    }

    /**
     * Runs every check before deciding, so one call can report several onError codes: 24 for not
     * connected, 22 for busy or no activity, 21 for invalid input. Any failure sends a failure
     * result shaped by mode to the address and returns false.
     */
    public boolean _startSession(int mode, long address, String productId, String transactionId) {
        String errorMessage;
        AMTActivity.logDebug("amt_Bil", "Starting session for mode '" + com.android.billingclient.api.a_2.m(mode) + "'" + (productId != null ?
            " and product '" + productId + "'" :
            ""));

        boolean foundError = false;

        if (!connected) {
            errorMessage = "Fail to start session";
            listener.onError(24, errorMessage);
            foundError = true;
            // Purchases and restores also show a warning box. It adds a sign-in hint when a
            // sign-in holder exists but its service is absent or not signed in.
            if (mode == 2 || mode == 3) {
                AMTActivity activity = AMTActivity.getInstance();
                String errorDescription = "Sorry, Google Billing Service is not available now.";

                if (activity != null) {
                    GameServiceHolder holder = activity.signInHolder;

                    if (holder != null) {
                        GameService service = holder.service;
                        if (service == null || !((GameCenterManager) service).signedIn) {
                            errorDescription += " Please try to log in to Google Play Games.";
                        }
                    }
                }

                AMTRoot.showMessageBox("Warning", errorDescription, 0L);
            }
        }

        // this.mode stays non-idle until completeSession, which is what rejects a second session
        // started while one is still open.
        if (this.mode != 1) {
            errorMessage = "System is busy. Mode: " + com.android.billingclient.api.a_2.m(this.mode);
            listener.onError(22, errorMessage);
            foundError = true;
        }

        if (mode != 2 &&
            mode != 3 &&
            mode != 4 &&
            mode != 5) {
            AMTActivity.logDebug("amt_Bil", "Couldn't start session, invalid mode!");
            listener.onError(21, "Invalid mode: " + com.android.billingclient.api.a_2.m(this.mode));
            foundError = true;
        }

        // Only 0 is rejected; -1 passes and marks a session whose results are not delivered.
        if (address == 0) {
            listener.onError(21, "Invalid callback address");
            foundError = true;
        }

        if (mode == 2 && (productId == null || productId.equals("") || transactionId == null)) {
            AMTActivity.logDebug("amt_Bil", "Invalid params for purchasing!");
            listener.onError(21, "Invalid product");
            foundError = true;
        }

        if (AMTActivity.getInstance() == null) {
            AMTActivity.logDebug("amt_Bil", "Couldn't continue, activity not exists!");
            listener.onError(22, "Activity not exists");
            foundError = true;
        }

        if (foundError) {
            // A -1 address gets no failure callback, only a log line.
            if (address != -1) {
                if (mode == 2) {
                    if (productId != null && transactionId != null) {
                        // Example: a purchase of "gem" with transaction "t1" while disconnected
                        // yields one CANCELED entry for "gem", with "t1" in the types array and an
                        // empty signature.
                        listener.onPurchaseFinished(new String[]{productId},
                            new PurchaseState[]{ PurchaseState.CANCELED },
                            new String[]{ transactionId },
                            new byte[][]{ new byte[0] },
                            new String[0],
                            address
                        );
                    } else {
                        listener.onPurchaseFinished(new String[0],
                            new PurchaseState[0],
                            new String[0],
                            new byte[0][],
                            new String[0],
                            address
                        );
                    }
                } else if (mode == 5 || mode == 3) {
                    listener.onPurchaseFinished(new String[0],
                        new PurchaseState[0],
                        new String[0],
                        new byte[0][],
                        new String[0],
                        address
                    );
                } else if (mode == 4) {
                    listener.onProductInfo(new String[0],
                        new String[0],
                        new String[0],
                        new boolean[0],
                        address
                    );
                } else {
                    AMTActivity.logDebug("amt_Bil", "Fail to call callback. Unknown mode: " + com.android.billingclient.api.a_2.m(mode));
                }
            } else {
                AMTActivity.logDebug("amt_Bil", "Fail to call callback. Complete listener does not exists!");
            }

            return false;
        } else {
            // State is committed only when every check passed.
            this.mode = mode;
            callbackAddress = address;
            pendingProductId = productId;
            return true;
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public boolean isSubscriptionSupported() {
        return subscriptionsSupported;
    }

    @Override
    public void startConnection() {
    }

    @Override
    public boolean setTestMode(final boolean enabled) {
        return false;
    }

    @Override
    public boolean restorePurchases(final long address) {
        // Mode 3 reports every PURCHASED purchase as RESTORED and completes the session.
        if (!_startSession(3, address, null, null)) {
            return false;
        }

        try {
            // The queries are synchronous, so the whole restore completes within this call. A
            // failed query leaves fewer purchases and still completes the session.
            ArrayList purchaseList = queryAllPurchases();
            for (int i = 0; i < purchaseList.size(); ++i) {
                Purchase purchase = (Purchase) purchaseList.get(i);

                // Pending purchases are left out of a restore.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    addPurchaseResult(true, purchase);
                }
            }
            completeSession();
        } catch (Exception e) {
            AMTActivity.logDebug("amt_Bil", "Fail to restore purchases, exception occured: " + e.getLocalizedMessage());
            completeSession();
        }

        return true;
    }

    /**
     * Collects in-app purchases, then subscriptions, each kept only when its own query returns OK.
     * An exception returns whatever was gathered before it, so an empty list can mean nothing was
     * found or nothing could be queried.
     */
    public ArrayList queryAllPurchases() {
        ArrayList purchases = new ArrayList();

        try {
            Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
            if (purchasesResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                List purchaseHistoryRecordList = purchasesResult.getPurchasesList();
                if (purchaseHistoryRecordList != null) {
                    purchases.addAll(purchaseHistoryRecordList);
                }
            } else {
                AMTActivity.logDebug("amt_Bil", "Fail to query purchases 'inapps', response: " + purchasesResult.getResponseCode());
            }

            purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
            if (purchasesResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                List purchaseHistoryRecordList = purchasesResult.getPurchasesList();
                if (purchaseHistoryRecordList != null) {
                    purchases.addAll(purchaseHistoryRecordList);
                }
            } else {
                AMTActivity.logDebug("amt_Bil", "Fail to query purchases 'subs', response: " + purchasesResult.getResponseCode());
            }
        } catch (Exception e) {
            AMTActivity.logDebug("amt_Bil", "Fail to query purchases, exception: " + e.getMessage());
        }

        return purchases;
    }

    @Override
    public String getErrorMessage(int errorCode) {
        switch (errorCode) {
        case 21:
            return "Google Error: Invalid Param";
        case 22:
            return "Google Error: Invalid State";
        case 23:
            return "Google Error: Unknown";
        case 24:
            return "Google: Service Not Connected";
        case 25:
            return "Google: Service Unavailable";
        case 26:
            return "Google: Purchase Is Pending";
        case 27:
            return "Google: Cancelled By User";
        default:
            return "Google: Invalid Error Code";
        }
    }

    @Override
    public void setListener(BillingService.BillingListener billingListener) {
        connected = false;
        listener = billingListener;

        try {
            // Pending purchases are enabled, and purchase updates go to PurchasesUpdatedHandler.
            billingClient = BillingClient.newBuilder(AMTActivity.getInstance()).enablePendingPurchases().setListener(new PurchasesUpdatedHandler(this)).build();
            startServiceConnection(new Runnable() {
                @Override
                public void run() {
                    listener.onInitializationComplete();
                }
            });
        } catch (Exception e) {
            connected = false;
            AMTActivity.logDebug("amt_Bil", "Exception was thrown while setting up In-app Billing: " + e.getMessage());
            AMTRoot.showMessageBox("Warning", "Purchasing not supported", 0L);
            listener.onInitializationComplete();
        }
    }

    @Override
    public boolean consume(final long address, final String productId, final String transactionId) {
        if (!connected) {
            listener.onError(24, "Fail to start consume for item: " + (productId != null ? productId : "null"));
        }

        if (address == 0) {
            listener.onError(21, "Finish callback address is invalid");
        }

        if (AMTActivity.getInstance() == null) {
            listener.onError(21, "Activity not exists");
        }

        // Whether to stop is left to listener.hasError() after the checks above have reported.
        if (listener.hasError()) {
            listener.onItemConsumed(address, productId, transactionId, false);
            return false;
        }

        try {
            AMTActivity.logDebug("amt_Bil", "Consuming start for product: '" + productId);
            List purchases = queryAllPurchases();
            int i = 0;

            while (true) {
                if (i >= purchases.size()) {
                    break;
                }

                Purchase purchase = (Purchase) purchases.get(i);
                // Only the first purchased match is used. A subscription that is already
                // acknowledged counts as consumed at once; anything else is consumed or
                // acknowledged asynchronously and reported later.
                if (purchase.getSkus().contains(productId) && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    if (isSubscription(productId) && purchase.isAcknowledged()) {
                        listener.onItemConsumed(address, productId, transactionId, true);
                        return true;
                    }

                    consumeAsync(productId, purchase.getPurchaseToken(), transactionId, address);
                    return true;
                }

                ++i;
            }
        } catch (Exception e) {
            AMTActivity.logDebug("amt_Bil", "Fail to consume product '" + productId + "', exception occured: " + e.getMessage());
        }

        // Reached when no purchased match exists or an exception occurred.
        AMTActivity.logDebug("amt_Bil", "Fail to consume product '" + productId);
        listener.onItemConsumed(address, productId, transactionId, false);
        return false;
    }

    @Override
    public BillingService.Provider getProvider() {
        return BillingService.Provider.DEFAULT;
    }

    @Override
    public boolean isSubscriptionUpdateSupported() {
        return subscriptionUpdateSupported;
    }

    @Override
    public boolean subscribe(final String productId, final String transactionId, final String oldSubscriptionId, final long address) {
        return startPurchase(productId, transactionId, oldSubscriptionId, address, true);
    }

    @Override
    public boolean purchase(final long address, final String productId, final String transactionId) {
        // A purchase starts a non-subscription purchase flow with no old SKU.
        return startPurchase(productId, transactionId, "", address, false);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Ends the connection only when the client is ready. A client that is not ready is kept, along
     * with connected, skuDetailsList, pendingPurchaseSkus and the product-info lists.
     */
    @Override
    public void destroy() {
        AMTActivity.logDebug("amt_Bil", "Destroying the manager.");
        if (billingClient != null && billingClient.isReady()) {
            billingClient.endConnection();
            billingClient = null;
        }

        mode = 1;
        pendingProductId = null;
        callbackAddress = 0;
        purchases.clear();
        resultSkus.clear();
        resultTypes.clear();
        resultSignatures.clear();
        resultStates.clear();
        resultDetails.clear();
        pendingProductIds = pendingSubscriptionIds = new String[0];
        listener = BillingService.BillingListener.NO_OP;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onResume() {
        if (!connected) {
            if (billingClient != null) {
                startServiceConnection(null);
            }
        }
    }
}
