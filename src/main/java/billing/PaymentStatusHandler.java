/*
 * Handles one reply to a payment status request for the host's current confirmation. A reply
 * saying the payment exists records its validity as the result and ends the session; one saying it
 * does not exist yet reposts host.confirmationTask on host.handler to ask again; a failed request
 * or any exception reports an error and ends the session as failed. Whenever the session ends, the
 * host's handler and task are cleared, which stops further polls.
 */
package billing;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import amt.GameServicesRequests;
import com.evriren.AMTActivity;

public final class PaymentStatusHandler implements GameServicesRequests.ResultCallback
{
    public final YooKassaBilling host;
    /**
     * Start time in milliseconds, compared with System.currentTimeMillis to space the polls.
     */
    public final long startTime;

    public PaymentStatusHandler(YooKassaBilling host, long startTime)
    {
        this.host = host;
        this.startTime = startTime;
    }

    @Override
    public void onResult(boolean isSuccess, Map<String, Object> response, int error, String errorText)
    {
        try {
            if (isSuccess) {
                // A missing "exist" value makes the unboxing in the next test throw, which lands
                // in the catch and ends the session as failed.
                Boolean isExist = (Boolean)response.get("exist");
                AMTActivity.logDebug("amt_Bil", "payment_status finished with status " + isExist);
                if (isExist) {
                    final Boolean isValid = (Boolean)response.get("is_valid");
                    AMTActivity.logDebug("amt_Bil", "payment is valid: " + isValid);
                    if (!isValid) {
                        Object cancellationDetails = response.get("cancellation_details");
                        if (cancellationDetails != null) {
                            final String encodedDetails = cancellationDetails.toString();
                            byte[] decodedBytes = Base64.decode(encodedDetails, Base64.DEFAULT);
                            final String details = new String(decodedBytes, StandardCharsets.UTF_8);
                            AMTActivity.showDebugMessage("Payment failed, cancellationDetails: " + details);
                        }
                        host.listener.onError(YooKassaBilling.LAUNCH_PAYMENT_TOKENIZE_PAYMENT_ERROR, "");
                    }
                    // The result is recorded under host.confirmationUrl, which
                    // PurchaseResponseHandler sets to the transaction id.
                    host.addResult(host.confirmationUrl, isValid);
                    host.finishSession();
                    host.handler = null;
                    host.confirmationTask = null;

                    return;
                } else {
                    // Poll again, at most once every three seconds.
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    // If the request took 1200 ms, the next poll waits 1800 ms; after 3000 ms or
                    // more it is posted with no delay.
                    long delay = Math.max(3000L - elapsedTime, 0L);
                    host.handler.postDelayed(host.confirmationTask, delay);
                    return;
                }
            } else {
                AMTActivity.showDebugMessage("payment_status request failed! Error code: " + error + ", error text: " + errorText);
                host.listener.onError(YooKassaBilling.LAUNCH_PAYMENT_TOKENIZE_NETWORK_ERROR, "Error code: " + error);
            }
        } catch (Exception e) {
            AMTActivity.showDebugMessage("payment_status failed with exception: " + e.getLocalizedMessage());
            host.listener.onError(YooKassaBilling.LAUNCH_PAYMENT_TOKENIZE_UNKNOWN_ERROR, "payment_status exception");
        }
        // Reached on request failure or exception. Polling stops, and the handler and task are
        // cleared so a later confirmation polls again.
        host.addResult(host.confirmationUrl, false);
        host.finishSession();
        host.handler = null;
        host.confirmationTask = null;
    }
}
