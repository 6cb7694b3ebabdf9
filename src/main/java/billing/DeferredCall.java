/*
 * Runnable that holds four objects and a long, and on run dispatches by kind. Kind 0 passes
 * product ids, titles, prices, flags and callback id to
 * AMTRoot.onPurchaseRequestProductInfoFinish; PurchaseFlow.onProductInfo builds it this way and
 * posts it to the GL thread. Other kinds cast the fields to other types, so a mismatched kind
 * throws ClassCastException.
 */
package billing;

import com.evriren.AMTRoot;

import java.io.Serializable;
import java.util.Map;

public final class DeferredCall implements Runnable {
    // Selects which of the two calls run() performs
    public final int kind;

    public final Object first;
    public final Object second;
    public final Serializable third;
    public final Serializable fourth;
    public final long time;

    public DeferredCall(Object first, Object second, Serializable third, Serializable fourth, long time, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.time = time;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                AMTRoot.onPurchaseRequestProductInfoFinish((String[])this.first, (String[])this.second, (String[])this.third, (boolean[])this.fourth, this.time);
                return;
            default:
                com.my.tracker.obfuscated.m_2.c((com.my.tracker.obfuscated.m_2)this.first, (Map)this.second, (String)this.third, (String)this.fourth, this.time);
        }
    }
}
