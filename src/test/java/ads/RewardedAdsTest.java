/*
 * Launches the main activity under Robolectric with AMTRoot's natives shadowed, calls the AMTRoot
 * entry points the engine uses (prepareAd, showAd, adAction, showTapjoy, spendTapjoy) and checks
 * the callbacks the Engine shadow records as strings. Callbacks arrive later through the main
 * looper and the GL thread, so each check polls with runUntil or expect. start waits until the
 * Tapjoy adapter has content ready, and stop restores the static watchedToEnd flags that some
 * tests turn off.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Looper;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.companyname.TrenchAssault.MainActivity;
import com.evriren.AMTActivity;
import com.evriren.AMTRoot;
import com.evriren.GlHost;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.tapjoy.TJAwardCurrencyListener;
import com.tapjoy.Tapjoy;
import com.unity3d.ads.UnityAds;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import amt.AdServiceManager;

/**
 * Rewarded ads and the offerwall, driven as the engine drives them. The engine is played by a
 * shadow of AMTRoot's natives: it answers as the engine stand-in does and records its callbacks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RewardedAdsTest.Engine.class, instrumentedPackages = "com.evriren")
public class RewardedAdsTest {
	/**
	 * Replaces AMTRoot's static methods: init and the params getters answer fixed values, empty
	 * params included, and each callback appends one space-separated line to calls.
	 */
	@Implements(AMTRoot.class)
	public static class Engine {
		/**
		 * Synchronized because callbacks are added from other threads while the test thread reads;
		 * static, so start clears it before each test.
		 */
		static final List<String> calls = Collections.synchronizedList(new ArrayList<>());

		@Implementation
		protected static boolean init(AssetManager assets, String contentDir, String dataDir, String cacheDir, String saveDir,
				String internalDir, String language, String country, float density, int width, int height) {
			return true;
		}

		@Implementation
		protected static String getAdServiceParams(int type) {
			return "";
		}

		@Implementation
		protected static String getTapjoyParams() {
			return "";
		}

		@Implementation
		protected static void onAdPrepared(int type, String placement, boolean success, long callbackId) {
			calls.add("prepared " + type + " " + placement + " " + success + " " + callbackId);
		}

		@Implementation
		protected static void onAdReward(int type, int amount, long callbackId) {
			calls.add("reward " + type + " " + amount + " " + callbackId);
		}

		@Implementation
		protected static void onTapjoyUpdateCurrency() {
			calls.add("tapjoy update");
		}

		@Implementation
		protected static void onTapjoySpendCurrency(long callbackId, int balance) {
			calls.add("tapjoy spent " + callbackId + " " + balance);
		}
	}

	private ActivityController<MainActivity> controller;
	private AdServiceManager ads;

	private static void runUntil(BooleanSupplier done) {
		// Up to 400 rounds of 50 ms looper time plus 5 ms of real sleep so other threads can work;
		// the assert after the loop fails the test if the condition never held.
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		assertTrue("timed out", done.getAsBoolean());
	}

	/**
	 * Matches the whole string, so the text must follow the Engine format exactly: an empty
	 * placement gives two spaces, as in "prepared 4  false 13".
	 */
	private static void expect(String call) {
		runUntil(() -> Engine.calls.contains(call));
	}

	@Before
	public void start() {
		Engine.calls.clear();
		controller = GlHost.launch(new Intent());
		GlHost.surface(controller.get(), 800, 480, 1);
		// Waits for the whole chain down to contentReady, since the offerwall test asserts
		// isTapjoyReady at once.
		runUntil(() -> AMTActivity.getInstance() != null && AMTActivity.getInstance().adsManager != null
				&& AMTActivity.getInstance().adsManager.tapjoy != null && AMTActivity.getInstance().adsManager.tapjoy.contentReady);
		ads = AMTActivity.getInstance().adsManager;
	}

	@After
	public void stop() {
		// Reset after every test, whatever it changed, because the flags are static and would
		// carry into the next test.
		RewardedAd.watchedToEnd = true;
		MaxRewardedAd.watchedToEnd = true;
		UnityAds.watchedToEnd = true;
	}

	/** Jobs 1 and 2: one service per configured type (the engine's empty keys), prepare and hasAd. */
	@Test
	public void servicesStartAndPrepare() {
		List<AdServiceType> types = new ArrayList<>();
		for (AdService service : ads.pendingAds) {
			types.add(service.getType());
		}
		// Expected in the order Unity, AdMob, AppLovin, even though every params string the Engine
		// returns is empty.
		assertEquals(List.of(AdServiceType.asUnity, AdServiceType.asAdMob, AdServiceType.asAppLovin), types);

		AMTRoot.prepareAd(1, "admob-unit", 11L);
		expect("prepared 1 admob-unit true 11");
		assertTrue(AMTRoot.hasAd(1, "admob-unit"));
		// Another unit has no ad until its own has loaded.
		AMTRoot.prepareAd(1, "other-unit", 15L);
		// Checked straight after prepareAd, before the looper has run, so this unit's load cannot
		// have finished yet.
		assertFalse(AMTRoot.hasAd(1, "other-unit"));
		expect("prepared 1 other-unit true 15");
		AMTRoot.prepareAd(0, "rewardedVideo", 12L);
		expect("prepared 0 rewardedVideo true 12");
		AMTRoot.prepareAd(4, "", 13L);
		// Type 4 with an empty placement reports failure, and type 3 below also fails to prepare.
		expect("prepared 4  false 13");
		assertFalse(AMTRoot.hasAd(4, ""));
		AMTRoot.prepareAd(3, "fb", 14L);
		expect("prepared 3 fb false 14");
	}

	/** Job 3: rewards, 0 without a service or when closed early; later shows and prepares still work. */
	@Test
	public void showReportsReward() {
		// Showing type 3 still answers, with a reward of 0.
		AMTRoot.showAd(3, "fb", 20L);
		expect("reward 3 0 20");

		AMTRoot.prepareAd(1, "admob-unit", 21L);
		expect("prepared 1 admob-unit true 21");
		AMTRoot.showAd(1, "admob-unit", 22L);
		expect("reward 1 1 22");

		RewardedAd.watchedToEnd = false;
		AMTRoot.prepareAd(1, "admob-unit", 23L);
		expect("prepared 1 admob-unit true 23");
		AMTRoot.showAd(1, "admob-unit", 24L);
		expect("reward 1 0 24");

		MaxRewardedAd.watchedToEnd = false;
		AMTRoot.prepareAd(4, "max-unit", 25L);
		expect("prepared 4 max-unit true 25");
		AMTRoot.showAd(4, "max-unit", 26L);
		expect("reward 4 0 26");
		MaxRewardedAd.watchedToEnd = true;
		// No prepareAd is called here; the test expects the ad for this unit to be available again
		// after the early close.
		runUntil(() -> AMTRoot.hasAd(4, "max-unit"));
		AMTRoot.showAd(4, "max-unit", 27L);
		expect("reward 4 1 27");

		UnityAds.watchedToEnd = false;
		AMTRoot.prepareAd(0, "rewardedVideo", 28L);
		expect("prepared 0 rewardedVideo true 28");
		AMTRoot.showAd(0, "rewardedVideo", 29L);
		expect("reward 0 0 29");
		// After the last reward has been reported, showCallback is back to 0.
		assertEquals(0L, ads.showCallback);
	}

	/** Jobs 4 and 5: adAction opens the mediation debugger; destroy reaches the services. */
	@Test
	public void debuggerAndLifecycle() {
		AMTRoot.adAction(4, "show_mediation_debugger");
		assertNotNull(ShadowDialog.getLatestDialog());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());

		AMTRoot.prepareAd(1, "admob-unit", 31L);
		expect("prepared 1 admob-unit true 31");
		// Index 1 is the AdMob service, by the order checked in servicesStartAndPrepare.
		AdService admob = ads.pendingAds.get(1);
		// A pause and resume must leave the loaded ad in place, while finishing the activity
		// clears it.
		controller.pause().resume();
		assertTrue(admob.hasAd("admob-unit"));
		GlHost.finish(controller);
		assertFalse(admob.hasAd("admob-unit"));
	}

	/** Job 6: the offerwall earns currency, the engine is told and spends it. */
	@Test
	public void offerwall() {
		assertTrue(AMTRoot.isTapjoyReady());
		assertFalse(AMTRoot.isTapjoyReadyToSpend());
		// Awards 5, so the next balance fetch sees 5 against the stored 0 and the adapter reports
		// an update.
		Tapjoy.awardCurrency(5, new TJAwardCurrencyListener() {
			public void onAwardCurrencyResponse(String currencyName, int balance) {
			}

			public void onAwardCurrencyResponseFailure(String error) {
			}
		});
		assertTrue(AMTRoot.showTapjoy());
		expect("tapjoy update");
		assertTrue(AMTRoot.isTapjoyReadyToSpend());
		// Waits until the content requested again after the offerwall closed is ready.
		runUntil(AMTRoot::isTapjoyReady);
		assertTrue(AMTRoot.spendTapjoy(41L));
		// 41 is the callback id passed to spendTapjoy, and 5 is the old balance minus the balance
		// left after the spend.
		expect("tapjoy spent 41 5");
		assertFalse(AMTRoot.isTapjoyReadyToSpend());
	}
}
