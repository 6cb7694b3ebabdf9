/*
 * Runs one deferred callback chosen by kind, casting the payload to the type that kind needs. A
 * payload of the wrong type throws ClassCastException. Kind 0 passes a pending notification's push
 * id to the engine. Kind 1 sends a payment status request to the game server with a
 * PaymentStatusHandler. Kinds 2 to 4 and any other kind hand the payload to a method of the
 * matching library class.
 */
package amt;

import com.evriren.AMTActivity;
import com.evriren.AMTRoot;

import billing.PaymentStatusHandler;
import billing.YooKassaBilling;

public final class CallbackRunnable implements Runnable {
   public final Object payload;
   public final int kind;

   public CallbackRunnable(Object payload, int kind) {
      this.kind = kind;
      this.payload = payload;
   }

   public final void run() {
      switch (this.kind) {
         case 0:
            AMTRoot.onReceivePushNotification(((AMTActivity.PendingNotification)this.payload).pushId);
            break;
         case 1: {
            // Ask the server for the status of the pending payment.
            YooKassaBilling payment = (YooKassaBilling)this.payload;
            // The time is taken before the request goes out, so the handler can measure from the
            // start of the check.
            long startTime = System.currentTimeMillis();
            AMTActivity.logDebug("amt_Bil", "Start check_purchase!");
            GameServicesRequests.sendGsRequest("/proto_gs_api/yookassa/payment_status",
                  "transaction_id|" + payment.confirmationUrl, -1L,
                  new PaymentStatusHandler(payment, startTime));
            break;
         }
         case 2:
            ((t6.l_2)(t6.n_2.a_2)this.payload).s();
            break;
         case 3:
            com.my.tracker.obfuscated.m_2.q((com.my.tracker.obfuscated.m_2)this.payload);
            break;
         case 4:
            com.my.tracker.obfuscated.q.d((com.my.tracker.obfuscated.q)this.payload);
            break;
         default:
            com.yandex.mobile.ads.banner.d_2.a((com.yandex.mobile.ads.banner.d_2)this.payload);
      }

   }
}
