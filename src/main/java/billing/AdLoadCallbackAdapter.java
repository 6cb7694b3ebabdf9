/*
 * Adapts one object to two callback interfaces. The constructor stores three untyped values, and
 * each callback casts them to the types it needs, so an instance built for one interface would
 * fail a cast if the other interface's method were called.
 */
package billing;

import android.content.Context;

import com.my.target.w4_2;

import java.util.HashMap;

public final class AdLoadCallbackAdapter implements YooKassaBilling.ProductInfoCallback, com.my.target.k_2.b_2
{
    private final Object owner;
    private final Object placementId;
    private final Object adType;

    @Override
    public final void onProductsLoaded(HashMap productInfo)
    {
        YooKassaBilling billing = (YooKassaBilling) owner;
        String productId = (String) placementId;
        String payload = (String) adType;

        // Merging first means the loaded product info is in the cache before checkout is launched.
        billing.productInfoCache.putAll(productInfo);
        billing.launchCheckout(productId, payload, false);
    }

    @Override
    public final void a(com.my.target.n_2 adData, String value)
    {
        com.my.target.k_2.b((com.my.target.k_2) owner, (w4_2) placementId, (Context) adType, adData, value);
    }

    public AdLoadCallbackAdapter(Object yk, Object productId, Object transaction)
    {
        owner = yk;
        placementId = productId;
        adType = transaction;
    }
}
