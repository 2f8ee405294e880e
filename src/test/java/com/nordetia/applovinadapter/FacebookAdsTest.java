/*
 * Checks the wrappers against the stubbed ad network inside a fresh Example.Main, asserting the
 * exact event string the activity records and, where a call only logs, the messages under the B4A
 * tag. Helpers load and then idle, because stub loads answer only through tasks posted to the main
 * looper. After enableTesting, loads fill instead of failing with 1001 No fill.
 */
package com.nordetia.applovinadapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FacebookAdsTest {
    private final ActivityController<Example.Main> controller = Robolectric.buildActivity(Example.Main.class).setup();
    private final Example.Main app = controller.get();

    {
        // Test mode is a static that an earlier test's enableTesting would leave on, so each test
        // starts with loads failing.
        AdSettings.setTestMode(false);
    }

    /**
     * Runs the tasks already posted to the paused main looper, where stub loads answer and dialogs
     * deliver dismissals.
     */
    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    private static void enableTesting() { new FacebookAdsWrapper().enableTesting("test-device"); }

    private static String bounds(View v) { return v.getLeft() + " " + v.getTop() + " " + v.getWidth() + " " + v.getHeight(); }

    /**
     * Places a 300 by 150 banner at 10, 20 and idles, so its load result has already been raised
     * or logged on return.
     */
    private BannerAdWrapper loadBanner(String eventName) {
        BannerAdWrapper banner = new BannerAdWrapper();
        banner.Initialize(app.ba, eventName, "placement", 150);
        banner.AddToParent(app.layout, 10, 20, 300, 150);
        banner.loadAd();
        idle();
        return banner;
    }

    @Test
    public void initializeRaisesLowercaseEventAtOnceWhilePaused() {
        // The stub BA drops events while the activity is not resumed unless allowDuringPause is
        // set, and no idle runs, so Initialize must raise the event itself with that flag.
        controller.pause();
        new FacebookAdsWrapper().Initialize(app.ba, "FB");
        assertEquals("fb_oninitialized; ", app.events);
    }

    @Test
    public void bannerFillsOnlyInTestModeAndOtherwiseRaisesTheErrorOrOnlyLogs() {
        loadBanner("Other");
        // Test mode is still off, so this load receives the 1001 No fill error.
        loadBanner("Banner");
        enableTesting();
        loadBanner("Banner");
        assertEquals("No such sub Banner.onAdFailedToLoad", ShadowLog.getLogsForTag("B4A").get(1).msg);
        assertEquals("banner_onadfailedtoload 1001 No fill; banner_onadloaded; ", app.events);
    }

    @Test
    public void bannerLoadsInItsContainerIsClickedMovedAndCleanedUp() {
        enableTesting();
        BannerAdWrapper banner = loadBanner("Banner");
        AdView ad = (AdView) banner.getObject().getChildAt(0);
        ad.performClick();
        banner.setLeft(30);
        banner.setTop(40);
        // Lets the pending layout pass run, so the view's bounds and the stored left and top agree
        // before they are read.
        idle();
        assertEquals("30 40 300 150 30 40", bounds(banner.getObject()) + " " + banner.getLeft() + " " + banner.getTop());
        banner.cleanUp();
        assertEquals(true, ad.isAdInvalidated());
        assertEquals("banner_onadloaded; banner_onadclicked; ", app.events);
    }

    @Test
    public void designerBannerTakesThePlaceholdersPlace() {
        PanelWrapper base = new PanelWrapper();
        base.setObject(new BALayout(app));
        app.layout.addView(base.getObject(), new BALayout.LayoutParams(10, 20, 300, 150));
        BannerAdWrapper banner = new BannerAdWrapper();
        banner._initialize(app.ba, null, "Banner");
        banner.DesignerCreateView(base, null, null);
        // Props are null, so the placement is set straight on the field, before loadAd.
        banner.banner_placement = "placement";
        enableTesting();
        banner.loadAd();
        idle();
        // A single child means the banner replaced the placeholder at its bounds instead of being
        // added beside it.
        assertEquals("1 10 20 300 150", app.layout.getChildCount() + " " + bounds(banner.getObject()));
        assertEquals("banner_onadloaded; ", app.events);
    }

    @Test
    public void interstitialShowsOnlyANewLoadedAdAndRaisesClickAndDismissAlsoWhilePaused() {
        InterstitialAdWrapper interstitial = new InterstitialAdWrapper();
        interstitial.Initialize(app.ba, "Interstitial", "placement");
        interstitial.showAd();
        interstitial.loadAd();
        idle();
        enableTesting();
        interstitial.loadAd();
        // Called before idle, while the fill is still a posted task, so it logs "Interstitial Ad
        // not loaded.".
        interstitial.showAd();
        idle();
        assertEquals(true, interstitial.adReady());
        interstitial.showAd();
        controller.pause();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        dialog.dismiss();
        idle();
        // The log list holds only one "now showing", so this call does not show the already shown
        // ad again.
        interstitial.showAd();
        interstitial.loadAd();
        idle();
        assertEquals("[Interstitial Ad initialized., Interstitial Ad is null., Interstitial Ad not loaded., Interstitial Ad is now showing., "
                + "Interstitial Ad invalidated.]", ShadowLog.getLogsForTag("B4A").stream().map(log -> log.msg).toList().toString());
        assertEquals("interstitial_onadfailedtoload 1001 No fill; interstitial_onadloaded; interstitial_onadclicked; interstitial_onaddismissed; ", app.events);
    }
}
