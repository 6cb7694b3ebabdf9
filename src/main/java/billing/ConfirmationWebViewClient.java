/*
 * Watches page loads in the confirmation web view, and once a URL contains the fixed return
 * address it closes the view through the host as a success and stops that navigation.
 */
package billing;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class ConfirmationWebViewClient extends WebViewClient {

    public final YooKassaBilling host;

    public ConfirmationWebViewClient(YooKassaBilling host) {
        super();
        this.host = host;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Return address the payment page redirects to once confirmation is done.
        final String done = "https://www2.game.yookassa.3ds.return";

        if (url.contains(done)) {
            host.closeConfirmationView(true);
            return true;
        }

        // Returning false lets the web view load every other URL itself.
        return false;
    }
}
