/*
 * Runs one-at-a-time purchase and product-query sessions behind the BillingService interface,
 * using a checkout SDK for card tokenization and a game-services backend for product data and
 * payment initiation. A session opens in beginSession, which moves state from not-inited to
 * consume or query mode and stores the caller's callbackId, product and payload. Results collect
 * in index-aligned lists, and finishSession hands them to the listener in one call and resets the
 * session. A purchase reads cached product info, launches the tokenize activity, takes the token
 * in onActivityResult and sends it to the backend through a request queue that is created once and
 * then reused. A web confirmation view can pause the flow and is closed by a back press or by
 * closeConfirmationView.
 */
package billing;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Base64;
import android.webkit.WebView;

import com.evriren.AMTActivity;
import com.evriren.AMTRoot;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;

import amt.CallbackRunnable;
import amt.GameServicesRequests;
import enums.SessionModes;
import gamecenter.GameCenterManager;
import gamecenter.GameService;
import gamecenter.GameServiceHolder;

import ru.evtatia.sdk.kassa.payments.Checkout;
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount;
import ru.evtatia.sdk.kassa.payments.checkoutParameters.GooglePayParameters;
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters;
import ru.evtatia.sdk.kassa.payments.checkoutParameters.SavePaymentMethod;
import ru.evtatia.sdk.kassa.payments.checkoutParameters.TestParameters;

public final class YooKassaBilling implements BillingService {
    static final int INITIATE_PAYMENT_ERROR = 56;
    private static final int INITIATE_PAYMENT_INVALID_PARAM = 54;
    private static final int INITIATE_PAYMENT_INVALID_STATE = 55;
    static final int INITIATE_PAYMENT_NETWORK_ERROR = 57;
    /**
     * Tags the tokenize activity launch so that onActivityResult can ignore results meant for
     * other requests.
     */
    private static final int INITIATE_PAYMENT_TOKEN_REQUESTCODE = 987987;
    private static final int INVALID_CONFIRMATION_PARAM = 59;
    private static final int INVALID_CONFIRMATION_STATE = 58;
    private static final int INVALID_PARAM_ERROR = 50;
    private static final int INVALID_STATE_ERROR = 51;
    static final int LAUNCH_PAYMENT_TOKENIZE_NETWORK_ERROR = 60;
    static final int LAUNCH_PAYMENT_TOKENIZE_PAYMENT_ERROR = 61;
    static final int LAUNCH_PAYMENT_TOKENIZE_UNKNOWN_ERROR = 52;
    /**
     * Session modes held in state. Only MODE_NOT_INITED lets a new session begin, and
     * finishSession always returns to it.
     */
    private static final int MODE_CONSUME = 2;
    private static final int MODE_NOT_INITED = 1;
    private static final int MODE_QUERY_PRODUCTS = 3;
    private static final int USER_CANCELED = 53;
    public CallbackRunnable confirmationTask;
    public String confirmationUrl;
    public WebView confirmationView;
    public String developerPayload;
    public Handler handler;
    public BillingService.BillingListener listener;
    public String productId;
    public static final String LIVE_SHOP_ID = "YOUR_LIVE_SHOP_ID";
    public static final String LIVE_SECRET_KEY = "YOUR_LIVE_SECRET_KEY";
    public static final String TEST_SHOP_ID = "YOUR_TEST_SHOP_ID";
    public static final String TEST_SECRET_KEY = "YOUR_TEST_SECRET_KEY";
    private static final String TAG = "amt_Bil";
    /**
     * Starts not-inited, so the first querySkus or purchase can open a session.
     */
    public int state = MODE_NOT_INITED;
    /**
     * A value of 0 is rejected by beginSession as a missing callback, while -1 passes validation,
     * but finishSession then skips the listener call.
     */
    public long callbackId = 0;
    public final ArrayList<String> productIds = new ArrayList<>();
    public final ArrayList<String> productTitles = new ArrayList<>();
    public final ArrayList<String> productDescriptions = new ArrayList<>();
    public final ArrayList<Boolean> productAvailability = new ArrayList<>();
    /**
     * The five purchase lists are index-aligned, and addResult appends exactly one entry to each,
     * so entry i of every list describes the same purchase.
     */
    public final ArrayList<String> purchaseIds = new ArrayList<>();
    public final ArrayList<String> purchasePayloads = new ArrayList<>();
    public final ArrayList<byte[]> purchaseTokens = new ArrayList<>();
    public final ArrayList<PurchaseState> purchaseStates = new ArrayList<>();
    public final ArrayList<String> purchaseMessages = new ArrayList<>();
    /**
     * A value of -1 means no request queue exists yet. onActivityResult creates one on first use,
     * and destroy resets this so a new queue is made later.
     */
    public long queueId = -1;
    /**
     * Records whether the wait dialog was visible before the confirmation page hid it, so
     * closeConfirmationView can show it again.
     */
    public boolean waitDialogShown = false;
    public final HashMap<String, ProductInfo> productInfoCache = new HashMap<>();
    public boolean testMode = false;

    @Override
    public final boolean isSubscriptionUpdateSupported() {
        return false;
    }

    @Override
    public final boolean isSubscriptionSupported() {
        return false;
    }

    @Override
    public final void startConnection() {

    }

    @Override
    public final boolean onBackPressed() {
        // While the confirmation page is on screen, the back press is consumed: the listener gets
        // a user-cancel error, and closing with false records a canceled result and ends a
        // purchase session.
        if (confirmationView != null) {
            listener.onError(USER_CANCELED, "Break confirmation view");
            closeConfirmationView(false);
            return true;
        }
        return false;
    }

    @Override
    public final Provider getProvider() {
        return Provider.YOOKASSA;
    }

    @Override
    public final void setListener(BillingListener listener) {
        // No connection step is needed, because startConnection is empty, so initialization is
        // reported as complete at once.
        this.listener = listener;
        listener.onInitializationComplete();
    }

    @Override
    public final void destroy() {
        AMTActivity.logDebug(TAG, "Destroying the manager.");
        // Forces the not-inited state, so a new session can start even if one was in progress.
        state = MODE_NOT_INITED;
        productId = null;
        developerPayload = null;
        callbackId = 0;
        purchaseIds.clear();
        purchasePayloads.clear();
        purchaseTokens.clear();
        purchaseStates.clear();
        purchaseMessages.clear();
        // The no-op listener absorbs any callbacks that arrive late from async requests after
        // teardown.
        listener = BillingService.BillingListener.NO_OP;
        queueId = -1;
    }

    @Override
    public final boolean restorePurchases(long callbackId) {
        return false;
    }

    @Override
    public final boolean setTestMode(boolean enabled) {
        // Test mode can only be changed when debug logging is on. Otherwise the call returns false
        // and testMode keeps its value.
        if (!AMTActivity.isDebugLogging()) {
            return false;
        }
        testMode = enabled;
        return true;
    }

    public static boolean requestProductInfo(String[] productIds, final ProductInfoCallback callback) {
        try {
            // The request body is "available_items|" followed by the ids joined with commas. For
            // example, {"gold","gems"} gives "available_items|gold,gems", and an empty array gives
            // just "available_items|".
            StringBuilder sb = new StringBuilder("available_items|");
            for (int i = 0; i < productIds.length; i++) {
                if (i > 0) sb.append(",");
                sb.append(productIds[i]);
            }
            // Passes -1 as the queue id, unlike payment requests, which use queueId. The returned
            // true only means the request was sent without an exception, not that products were
            // found.
            GameServicesRequests.sendGsRequest(
                    "/proto_gs_api/yookassa/available_items",
                    sb.toString(),
                    -1,
                    new ProductListParser(callback)
            );
            return true;
        } catch (Exception ex) {
            AMTActivity.showDebugMessage("Fail to request product info, exception occured: " + ex.getLocalizedMessage());
        }
        return false;
    }

    @Override
    public final boolean querySkus(String[] skus, String[] subsSkus, long callbackId) {
        // subsSkus is ignored, since subscriptions are not supported.
        if (!beginSession(MODE_QUERY_PRODUCTS, callbackId, null, null)) {
            return false;
        }

        // Product lists are cleared before the request, so the results of a previous query cannot
        // mix into this one.
        productInfoCache.clear();
        productIds.clear();
        productTitles.clear();
        productDescriptions.clear();
        productAvailability.clear();

        // If sending fails, finishSession still delivers an empty product callback. True is
        // returned because the caller's callback has already been answered.
        if (!requestProductInfo(skus, new CallbackDispatcher(this, 0))) {
            finishSession();
        }
        return true;
    }

    @Override
    public final boolean subscribe(String productId, String payload, String oldProductId, long callbackId) {
        return false;
    }

    @Override
    public final boolean purchase(long callbackId, String productId, String developerPayload) {
        if (!beginSession(MODE_CONSUME, callbackId, productId, developerPayload)) {
            return false;
        }

        // Passing true lets launchCheckout fetch product info once if it is not cached yet.
        launchCheckout(productId, developerPayload, true);
        return true;
    }

    @Override
    public final void openSubscriptionSettings() {

    }

    @Override
    public final boolean consume(long callbackId, String productId, String token) {
        return false;
    }

    @Override
    public final boolean collectForgottenPurchases(long callbackId) {
        return false;
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onResume() {

    }

    @Override
    public final void onStop() {

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results from this class's tokenize launch count, and only during a purchase
        // session. Anything else is left for other handlers.
        if (requestCode != INITIATE_PAYMENT_TOKEN_REQUESTCODE || state != MODE_CONSUME) {
            return;
        }

        // The token stays empty for any result code other than OK, when data is null, or when
        // extracting it throws. All of these fall through to a canceled result below.
        String paymentToken = "";

        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                try {
                    paymentToken = Checkout.createTokenizationResult(data).getPaymentToken();
                } catch (Exception ex) {
                    AMTActivity.logDebug(TAG, "Fail to get token from activity result! Exception: " + ex.getLocalizedMessage());
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            AMTActivity.logDebug(TAG, "Purchase result: Cancelled");
            // A cancel only sends the error here. The canceled entry and the end of the session
            // come from the not-used branch further down.
            listener.onError(USER_CANCELED, "Product: " + (productId != null ? productId : "null"));
        }

        boolean used = false;

        if (!paymentToken.isEmpty()) {
            if (state != MODE_CONSUME) {
                listener.onError(INITIATE_PAYMENT_INVALID_STATE, "");
            } else if (productId == null) {
                listener.onError(INITIATE_PAYMENT_INVALID_PARAM, "");
            } else {
                // Marking the token as used keeps the session open past this method. The response
                // handler receives the backend reply, and this method does not call finishSession
                // in this branch.
                used = true;
                if (queueId == -1) {
                    // The queue is created only on the first payment and reused until destroy
                    // resets queueId.
                    queueId = AMTRoot.createGSQueue(3, false, 30, 1, false);
                }

                // The request is pipe-delimited key|value pairs. For example, token "T", product
                // "gold" and test mode off give "token|T|product_id|gold|test|false".
                String request = "token|" + paymentToken + "|product_id|" + productId + "|test|" + testMode;
                GameServicesRequests.sendGsRequest(
                        "/proto_gs_api/yookassa/initiate_payment",
                        request,
                        queueId,
                        new PurchaseResponseHandler(this)
                );
            }
        }

        // Any path that did not send a request records one canceled purchase and closes the
        // session, so the caller always gets a callback.
        if (!used) {
            addResult("", false);
            finishSession();
        }
    }

    @Override
    public final String getErrorMessage(int code) {
        // Maps this class's codes 50 through 61 to readable text. Any other code, for example 0,
        // gets the fallback message.
        if (code == INVALID_PARAM_ERROR) {
            return "YooKassa Error: Invalid Param";
        } else if (code == INVALID_STATE_ERROR) {
            return "YooKassa Error: Invalid State";
        } else if (code == LAUNCH_PAYMENT_TOKENIZE_UNKNOWN_ERROR) {
            return "YooKassa Error: Unknown";
        } else if (code == USER_CANCELED) {
            return "YooKassa: Cancelled By User";
        } else if (code == INITIATE_PAYMENT_INVALID_PARAM) {
            return "YooKassa Error: Initiate Payment Invalid Param";
        } else if (code == INITIATE_PAYMENT_INVALID_STATE) {
            return "YooKassa Error: Initiate Payment Invalid State";
        } else if (code == INITIATE_PAYMENT_ERROR) {
            return "YooKassa Error: Initiate Payment API";
        } else if (code == INITIATE_PAYMENT_NETWORK_ERROR) {
            return "YooKassa Error: Initiate Payment Network Error";
        } else if (code == INVALID_CONFIRMATION_STATE) {
            return "YooKassa Error: Confirmation Invalid State";
        } else if (code == INVALID_CONFIRMATION_PARAM) {
            return "YooKassa Error: Confirmation Invalid Param";
        } else if (code == LAUNCH_PAYMENT_TOKENIZE_NETWORK_ERROR) {
            return "YooKassa Error: Validate Status Network Error";
        } else if (code == LAUNCH_PAYMENT_TOKENIZE_PAYMENT_ERROR) {
            return "YooKassa Error: Validate Status Payment Error";
        } else {
            return "YooKassa: Invalid Error Code";
        }
    }

    public final void addResult(String payload, boolean success) {
        // Every result that is not a success is stored as CANCELED.
        PurchaseState state = success ? PurchaseState.PURCHASED : PurchaseState.CANCELED;
        String encodedPayload = "";
        if (success && payload != null && !payload.isEmpty()) {
            // Only successful results with a non-empty payload are encoded. For example, "abc"
            // becomes "YWJj" plus the line break that Base64.DEFAULT appends, while failures store
            // an empty byte array.
            encodedPayload = Base64.encodeToString(payload.getBytes(), Base64.DEFAULT);
        }
        // The id and payload come from the session fields, not from the payload argument, which
        // ends up only in the token.
        purchaseIds.add(productId);
        purchaseStates.add(state);
        purchasePayloads.add(developerPayload);
        purchaseTokens.add(encodedPayload.getBytes());
        purchaseMessages.add("");
    }

    public final void closeConfirmationView(boolean continuePurchase) {
        AMTActivity.logDebug(TAG, "Closing confirmation view with continue status " + continuePurchase);

        AMTActivity activity = AMTActivity.getInstance();
        // Does nothing unless both the activity and the view exist. Detaching from the main layout
        // happens only if the view is still attached.
        if (activity != null && confirmationView != null) {
            if (confirmationView.getParent() != null) {
                activity.getMainLayout().removeView(confirmationView);
            }
            confirmationView = null;

            if (state == MODE_CONSUME) {
                if (continuePurchase) {
                    // The confirmation task starts at most once per purchase: it needs a known URL
                    // and no task already running. The new Handler is bound to the Looper of the
                    // calling thread.
                    if (confirmationTask == null && confirmationUrl != null) {
                        handler = new Handler();
                        confirmationTask = new CallbackRunnable(this, 1);
                        confirmationTask.run();
                    }
                    // Shows the wait dialog again, but only if openConfirmationView hid it.
                    if (waitDialogShown) {
                        AMTRoot.setWaitDialogVisible(true);
                    }
                } else {
                    // Closing without continuing counts as a canceled purchase and ends the
                    // session.
                    addResult("", false);
                    finishSession();
                }
            }
        }
    }

    public final void finishSession() {
        // Listener exceptions are caught here, so the reset below always runs and the instance can
        // accept the next session.
        try {
            if (callbackId != -1) {
                // A purchase session delivers the accumulated purchase lists. A query session
                // delivers the product lists. Any other state sends nothing.
                if (state == MODE_CONSUME) {
                    listener.onPurchaseFinished(
                            purchaseIds.toArray(new String[0]),
                            purchaseStates.toArray(new PurchaseState[0]),
                            purchasePayloads.toArray(new String[0]),
                            purchaseTokens.toArray(new byte[0][]),
                            purchaseMessages.toArray(new String[0]),
                            callbackId
                    );
                } else if (state == MODE_QUERY_PRODUCTS) {
                    // The Boolean list is copied by hand because toArray cannot produce a
                    // primitive boolean array.
                    boolean[] availability = new boolean[productAvailability.size()];
                    for (int i = 0; i < productAvailability.size(); i++) {
                        availability[i] = productAvailability.get(i);
                    }
                    listener.onProductInfo(
                            productIds.toArray(new String[0]),
                            productTitles.toArray(new String[0]),
                            productDescriptions.toArray(new String[0]),
                            availability,
                            callbackId
                    );
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AMTActivity.logDebug(TAG, "Exception '" + e.getLocalizedMessage() + "' was thrown while call complete listener!");
        }

        productIds.clear();
        productTitles.clear();
        productDescriptions.clear();
        purchaseIds.clear();
        purchaseStates.clear();
        purchasePayloads.clear();
        purchaseTokens.clear();
        purchaseMessages.clear();
        callbackId = 0;
        productId = null;
        developerPayload = null;
        // Returning to not-inited is what allows the next beginSession to pass its busy check.
        state = MODE_NOT_INITED;
        confirmationUrl = null;
        waitDialogShown = false;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final boolean openConfirmationView(String redirectUrl) {
        AMTActivity activity = AMTActivity.getInstance();
        if (activity == null) {
            listener.onError(INVALID_CONFIRMATION_STATE, "");
            return false;
        }
        // An empty URL is reported as an invalid parameter, and the view is not opened.
        if (redirectUrl.isEmpty()) {
            listener.onError(INVALID_CONFIRMATION_PARAM, "");
            AMTActivity.logDebug(TAG, "Fail to open confirmation view, url is empty!");
            return false;
        }

        // The wait dialog is hidden while the confirmation page is shown and restored afterwards
        waitDialogShown = activity.progressDialog != null;
        if (waitDialogShown) {
            AMTRoot.setWaitDialogVisible(false);
        }

        // The work is posted to the UI thread, so true only means it was scheduled, not that the
        // page is already shown.
        activity.runOnUiThread(new DispatchTask(0, this, activity, redirectUrl));
        return true;
    }

    /**
     * Holds the cached product data for a purchase. price is a whole amount that launchCheckout
     * turns into rubles, and a null price makes unboxing throw, which ends in the unknown-error
     * path.
     */
    public static final class ProductInfo {
        public String title;
        public Integer price;
    }

    public final void launchCheckout(String productId, String payload, boolean isRetry) {
        try {
            ProductInfo info = productInfoCache.get(productId);
            // On a cache miss with isRetry true, a single-product lookup is sent with a callback
            // that carries productId and payload. If isRetry is false or the request cannot be
            // sent, the purchase fails as an unknown product.
            if (info == null) {
                if (!isRetry || !requestProductInfo(new String[]{productId}, new AdLoadCallbackAdapter(this, productId, payload))) {
                    AMTActivity.showDebugMessage("Fail to start purchase for '" + productId + "', info not found!");
                    listener.onError(INVALID_PARAM_ERROR, "Unknown product: " + productId);
                    addResult("", false);
                    finishSession();
                }
                return;
            }

            AMTActivity activity = AMTActivity.getInstance();
            String shopId = LIVE_SHOP_ID;
            String secretKey = LIVE_SECRET_KEY;
            String title = info.title;
            String customerId = null;

            // Customer id is "<app id>|<player id>" when the player is signed in
            GameServiceHolder signInHolder = activity.signInHolder;
            if (signInHolder != null) {
                GameService service = signInHolder.service;
                // Any service that is not a GameCenterManager makes this cast throw, and the catch
                // below turns that into error 52. For example, package "com.app" and player "p42"
                // give the customer id "com.app|p42".
                if (service != null && ((GameCenterManager) service).signedIn) {
                    String appId = activity.launchConfig.packageName;
                    String gamerId = (service == null) ? "" : ((GameCenterManager) service).playerId;
                    if (!appId.isEmpty() && !gamerId.isEmpty()) {
                        customerId = appId + "|" + gamerId;
                    }
                }
            }

            TestParameters testParameters;
            // Test mode switches to the test shop id and key and marks the title. For example,
            // "Gold" becomes "Gold(TEST)", while the second title argument keeps the unmarked
            // text.
            if (testMode) {
                testParameters = new TestParameters(true, true);
                shopId = TEST_SHOP_ID;
                secretKey = TEST_SECRET_KEY;
                title += "(TEST)";
            } else {
                testParameters = new TestParameters(true);
            }

            // The price becomes a ruble amount with no fraction. For example, price 149 gives 149
            // RUB.
            Amount amount = new Amount(BigDecimal.valueOf(((long) info.price)), Currency.getInstance("RUB"));
            PaymentMethodSet paymentMethodSet = new PaymentMethodSet();

            PaymentParameters paymentParameters = new PaymentParameters(
                    amount,
                    title,
                    info.title,
                    secretKey,
                    shopId,
                    SavePaymentMethod.OFF,
                    paymentMethodSet,
                    null,
                    "https://www2.game.yookassa.3ds.return",
                    null,
                    new GooglePayParameters(),
                    null,
                    customerId
            );

            Intent tokenizeIntent = Checkout.createTokenizeIntent(activity.getApplicationContext(), paymentParameters, testParameters);
            // The result comes back through onActivityResult, matched by the request code.
            activity.startActivityForResult(tokenizeIntent, INITIATE_PAYMENT_TOKEN_REQUESTCODE);

        } catch (Exception ex) {
            // Any failure while building or launching the checkout, including a null activity or a
            // failed cast, ends the purchase with error 52 and a canceled result.
            AMTActivity.logDebug(TAG, "Fail to start purchase for '" + productId + "', exception occured: " + ex.getLocalizedMessage());
            listener.onError(LAUNCH_PAYMENT_TOKENIZE_UNKNOWN_ERROR, "Create token exception");
            addResult("", false);
            finishSession();
        }
    }

    public final boolean beginSession(int mode, long callbackId, String productId, String developerPayload) {
        AMTActivity.logDebug(TAG, "Starting session for mode '" + SessionModes.nameOf(mode) + "'" + (productId != null ? " and product '" + productId + "'" : ""));

        // Every check below runs even after an earlier one fails, so a single call can report
        // several errors to the listener.
        boolean isOk = state == MODE_NOT_INITED;
        if (!isOk) {
            listener.onError(INVALID_STATE_ERROR, "System is busy. Mode: " + SessionModes.nameOf(state));
        }

        if (mode != MODE_CONSUME && mode != MODE_QUERY_PRODUCTS) {
            AMTActivity.logDebug(TAG, "Couldn't start session, invalid mode!");
            isOk = false;
            listener.onError(INVALID_PARAM_ERROR, "Invalid mode: " + SessionModes.nameOf(mode));
        }

        // Only 0 is rejected here. A callbackId of -1 passes, but no completion callback is ever
        // sent for it.
        if (callbackId == 0) {
            isOk = false;
            listener.onError(INVALID_PARAM_ERROR, "Invalid callback address");
        }

        // Purchases need a non-empty product id and a non-null payload, although an empty payload
        // is allowed.
        if (mode == MODE_CONSUME && (productId == null || productId.equals("") || developerPayload == null)) {
            AMTActivity.logDebug(TAG, "Invalid params for purchasing!");
            isOk = false;
            listener.onError(INVALID_PARAM_ERROR, "Invalid product");
        }

        if (AMTActivity.getInstance() == null) {
            AMTActivity.logDebug(TAG, "Couldn't continue, activity not exists!");
            isOk = false;
            listener.onError(INVALID_STATE_ERROR, "Activity not exists");
        }

        // On failure, the caller is still answered with the callbackId it passed, even when
        // another session is busy. The current session's state and fields are left unchanged.
        if (!isOk) {
            if (callbackId != -1) {
                if (mode == MODE_CONSUME) {
                    if (productId != null && developerPayload != null) {
                        // If both the product and the payload are known, the caller gets one
                        // CANCELED entry with an empty token. Otherwise it gets empty arrays.
                        listener.onPurchaseFinished(
                                new String[]{productId},
                                new PurchaseState[]{PurchaseState.CANCELED},
                                new String[]{developerPayload},
                                new byte[][]{new byte[0]},
                                new String[0],
                                callbackId
                        );
                    } else {
                        listener.onPurchaseFinished(
                                new String[0],
                                new PurchaseState[0],
                                new String[0],
                                new byte[0][],
                                new String[0],
                                callbackId
                        );
                    }
                } else if (mode == MODE_QUERY_PRODUCTS) {
                    listener.onProductInfo(
                            new String[0],
                            new String[0],
                            new String[0],
                            new boolean[0],
                            callbackId
                    );
                } else {
                    AMTActivity.logDebug(TAG, "Fail to call callback. Unknown mode: " + SessionModes.nameOf(mode));
                }
            } else {
                AMTActivity.logDebug(TAG, "Fail to call callback. Complete listener does not exists!");
            }
            return false;
        }

        // Session fields are stored only after every check has passed, so a rejected call never
        // overwrites an active session.
        state = mode;
        this.callbackId = callbackId;
        this.productId = productId;
        this.developerPayload = developerPayload;
        return true;
    }

    /**
     * Receives the loaded product info keyed by product id. It is passed to the product-list
     * parser that handles the backend reply.
     */
    public interface ProductInfoCallback {
        void onProductsLoaded(HashMap<String, ProductInfo> products);
    }
}
