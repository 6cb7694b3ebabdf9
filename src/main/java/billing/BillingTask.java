/*
 * Runnable that carries one of two jobs, chosen by kind, with an untyped target and payload that
 * are cast when it runs. Kind 0 treats the target as the billing manager and the payload as an
 * array of subscription SKU ids. It starts an asynchronous SUBS detail query whose answer goes to
 * a SkuDetailsCallback. Any other kind casts both fields to other types, so if kind and the stored
 * objects do not match, run throws ClassCastException.
 */
package billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetailsParams;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class BillingTask implements Runnable
{
    // Selects which of the two tasks run() performs
    public final int kind;

    public final Object target;
    public final Serializable payload;

    public BillingTask(Object target, Serializable payload, int kind)
    {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    public final void run()
    {
        switch (this.kind)
        {
            case 0:
                GoogleBillingManager owner = (GoogleBillingManager)this.target;
                String[] subsSkus = (String[])this.payload;
                querySubsDetailsAsync(owner, subsSkus);
                return;
            // Every kind other than 0 ends here, so in that case the payload must be an Exception.
            default:
                com.google.android.exoplayer2.audio.a_2.a_3 dispatcher = (com.google.android.exoplayer2.audio.a_2.a_3)this.target;
                Exception error = (Exception)this.payload;
                dispatcher.b.d(error);
        }
    }

    private static void querySubsDetailsAsync(final GoogleBillingManager owner, String[] subsSkus)
    {
        // An empty SKU array gives an empty query list; the query is still sent.
        List<String> params = new ArrayList(Arrays.asList(subsSkus));
        SkuDetailsParams querySkuDetailsParams = SkuDetailsParams.newBuilder().setSkusList(params).setType(BillingClient.SkuType.SUBS).build();
        owner.billingClient.querySkuDetailsAsync(querySkuDetailsParams, new SkuDetailsCallback(owner, BillingClient.SkuType.SUBS, new androidx.activity.i_2(owner, 2)));
    }
}
