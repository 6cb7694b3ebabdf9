/*
 * Handles the reply to a purchase start request according to its status. For "pending" it opens
 * the decoded confirmation URL and, if that succeeds, leaves the session open with the transaction
 * id stored in host.confirmationUrl. For "succeeded" it records the transaction as a successful
 * result. Every other path, including "canceled", any other status, a failed view open, a failed
 * request or an exception such as a missing field, falls through to record an empty failed result
 * and finish the session.
 */
package billing;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import amt.GameServicesRequests;
import com.evriren.AMTActivity;

public final class PurchaseResponseHandler implements GameServicesRequests.ResultCallback {

    public final YooKassaBilling host;

    public PurchaseResponseHandler(YooKassaBilling host) {
        this.host = host;
    }

    @Override
    public void onResult(boolean isSuccess, Map<String, Object> response, int error, String errorText) {
        try {
            if (isSuccess) {
                String status = response.get("status").toString();
                AMTActivity.logDebug("amt_Bil", "initiate_purchase finished with status " + status);

                if (status.equals("pending")) {
                    String encodedUrl = response.get("confirmation_url_base64").toString();
                    // The URL arrives as URL-safe Base64, which uses - and _, unlike the
                    // cancellation details, which use the standard alphabet.
                    byte[] decodedBytes = Base64.decode(encodedUrl, Base64.URL_SAFE);
                    final String confirmationUrl = new String(decodedBytes, StandardCharsets.UTF_8);
                    if (host.openConfirmationView(confirmationUrl)) {
                        // The transaction id is stored only after the view opened;
                        // PaymentStatusHandler later records its result under this field.
                        host.confirmationUrl = response.get("transaction_id").toString();
                        return;
                    }
                } else if (status.equals("succeeded")) {
                    final String transactionId = response.get("transaction_id").toString();
                    host.addResult(transactionId, true);
                    host.finishSession();
                    return;
                } else if(status.equals("canceled")) {
                    String cancellationDetails = response.get("cancellation_details").toString();
                    byte[] decodedBytes = Base64.decode(cancellationDetails, Base64.DEFAULT);
                    final String detailsMessage = new String(decodedBytes, StandardCharsets.UTF_8);
                    AMTActivity.showDebugMessage("cancellationDetails: " + detailsMessage);
                    host.listener.onError(YooKassaBilling.INITIATE_PAYMENT_ERROR, "");
                }
            } else {
                AMTActivity.showDebugMessage("initiate_purchase request failed! Error code: " + error + ", error text: " + errorText);
                host.listener.onError(YooKassaBilling.INITIATE_PAYMENT_NETWORK_ERROR, "Error Code: " + error);
            }
        } catch (Exception e) {
            AMTActivity.logDebug("amt_Bil", "Fail to parse payment response: " + e.getLocalizedMessage());
            host.listener.onError(YooKassaBilling.LAUNCH_PAYMENT_TOKENIZE_UNKNOWN_ERROR, "initiate_payment exception");
        }

        host.addResult("", false);
        host.finishSession();
    }
}
