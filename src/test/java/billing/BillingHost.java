/*
 * Test helpers for billing: start clears the BillingClient store and ShadowEngine's request id,
 * launches the activity and waits for the purchase flow's service; waitFor pumps the main looper
 * until a condition holds; Recorder wraps the flow's listener, keeping each report as a line while
 * still passing it on. Tests are expected to call start first and wait on the recorder's lines,
 * because the reports arrive on other threads.
 */
package billing;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.companyname.TrenchAssault.MainActivity;
import com.evriren.ShadowEngine;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Test host: starts the launcher as the Android and GL hosts do (the tests run with ShadowEngine,
 * whose makeGSRequest refuses) and records what the services report.
 */
final class BillingHost {
    static MainActivity start() {
        // Both are static, so they are reset before launch or state from an earlier test would
        // carry over.
        BillingClient.resetStore();
        ShadowEngine.gsRequestId = 0L;
        MainActivity activity = (MainActivity) ShadowEngine.startActivity();
        // The service is set up after launch, not during it, so tests must not use it before this
        // wait returns.
        waitFor(() -> activity.purchaseFlow != null && activity.purchaseFlow.service != null);
        return activity;
    }

    /** Runs the main looper (and lets the GL thread work) until the condition holds. */
    static void waitFor(BooleanSupplier condition) {
        // A 15 second wall-clock limit; each round idles the looper for 20 ms of looper time and
        // sleeps 2 ms so other threads can run.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Sits between a service and the PurchaseFlow, writing each report as one line. */
    static final class Recorder implements BillingService.BillingListener {
        final BillingService.BillingListener flow;
        /**
         * Synchronized because services may report from other threads while the test thread reads
         * through waitLine.
         */
        final List<String> lines = Collections.synchronizedList(new ArrayList<>());
        final List<Integer> errors = Collections.synchronizedList(new ArrayList<>());

        Recorder(BillingService.BillingListener flow) {
            this.flow = flow;
        }

        /**
         * The index counts from zero: waitLine(0) waits for the first report.
         */
        String waitLine(int index) {
            waitFor(() -> lines.size() > index);
            return lines.get(index);
        }

        /**
         * Forwarded without a line, so initialization never appears in lines.
         */
        public void onInitializationComplete() {
            flow.onInitializationComplete();
        }

        public void onPurchaseFinished(String[] skuIds, BillingService.PurchaseState[] states, String[] tokens, byte[][] payloads, String[] signatures, long callbackId) {
            // Arrays are written through Arrays.toString, so a sku array holding "a" shows as [a];
            // payloads and signatures are forwarded but not written.
            lines.add("finished " + callbackId + " " + Arrays.toString(skuIds) + " " + Arrays.toString(states) + " " + Arrays.toString(tokens));
            flow.onPurchaseFinished(skuIds, states, tokens, payloads, signatures, callbackId);
        }

        public void onProductInfo(String[] skuIds, String[] titles, String[] prices, boolean[] flags, long callbackId) {
            lines.add("info " + callbackId + " " + Arrays.toString(skuIds) + " " + Arrays.toString(titles) + " " + Arrays.toString(prices) + " " + Arrays.toString(flags));
            flow.onProductInfo(skuIds, titles, prices, flags, callbackId);
        }

        public void onItemConsumed(long callbackId, String sku, String token, boolean success) {
            lines.add("consumed " + callbackId + " " + sku + " " + token + " " + success);
            flow.onItemConsumed(callbackId, sku, token, success);
        }

        public void onError(int code, String message) {
            // Only the code is kept here; the message goes to the flow alone.
            errors.add(code);
            flow.onError(code, message);
        }

        public boolean hasError() {
            // Answers from the wrapped flow, not from the codes kept in errors.
            return flow.hasError();
        }
    }
}
