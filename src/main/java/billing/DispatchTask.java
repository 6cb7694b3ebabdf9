/*
 * Runnable carrying a kind and three untyped slots whose meaning depends on kind. Kind 0 builds a
 * JavaScript-enabled WebView for a YooKassaBilling, attaches a ConfirmationWebViewClient, adds the
 * view to the activity's main layout and loads the confirmation URL; any exception there ends the
 * purchase session as failed. Every other kind passes the three slots to the static ss0.a_2.c
 * call.
 */
package billing;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.evriren.AMTActivity;
import com.yandex.mobile.ads.impl.rs0;
import com.yandex.mobile.ads.impl.ss0;

public final class DispatchTask implements Runnable {

    public final int kind;
    public final Object target;
    public final Object activity;
    public final Object payload;

    public DispatchTask(int kind, Object target, Object activity, Object payload) {
        this.kind = kind;
        this.target = target;
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                final YooKassaBilling billing = (YooKassaBilling) target;
                final AMTActivity amtActivity = (AMTActivity) activity;
                final String confirmationUrl = (String) payload;

                try {
                    RelativeLayout layout = amtActivity.getMainLayout();
                    billing.confirmationView = new WebView(amtActivity);
                    WebSettings settings = billing.confirmationView.getSettings();
                    settings.setJavaScriptEnabled(true);
                    billing.confirmationView.setWebViewClient(new ConfirmationWebViewClient(billing));
                    // Inserting at index getChildCount places the view after all existing
                    // children, so it draws above them, and it reuses the layout's own parameters.
                    layout.addView(billing.confirmationView, layout.getChildCount(), layout.getLayoutParams());
                    billing.confirmationView.loadUrl(confirmationUrl);
                } catch (Exception e) {
                    // On failure the error is reported, an empty failed result is recorded and the
                    // session is finished, so the purchase ends here rather than waiting on a view
                    // that never loaded.
                    AMTActivity.showDebugMessage("Fail to open confirmation url in web view! Exception: " + e.getLocalizedMessage());
                    billing.listener.onError(YooKassaBilling.LAUNCH_PAYMENT_TOKENIZE_UNKNOWN_ERROR, "openConfirmationView exception");
                    billing.addResult("", false);
                    billing.finishSession();
                }

                break;
            }
            default: {
                final rs0.a_2 decision = (rs0.a_2) payload;
                ss0.a_2.c((ss0.a_2) target, (ss0) activity, decision);

                break;
            }
        }
    }
}
