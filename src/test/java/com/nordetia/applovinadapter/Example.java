/*
 * Runs a banner and an interstitial through the ad wrappers inside a Robolectric activity that
 * plays the B4A app, printing each raised event and the Android log. Main passes itself to its BA
 * as both activity and subs object, so each of its public lowercase methods is the sub an event
 * resolves to, and each one appends to events. Ad loads answer through tasks posted to the main
 * looper, so the events appear only when FacebookAdsTest.idle runs them.
 */
package com.nordetia.applovinadapter;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The start, an app's part: mvn -q test -Dtest=Example. The tests use its activity. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    public static class Main extends Activity {
        /**
         * Each event adds its name and arguments plus "; ", e.g. "banner_onadfailedtoload 1001 No
         * fill; ", so a test can assert the whole sequence as one string.
         */
        String events = "";
        BALayout layout;
        BA ba;
        InterstitialAdWrapper interstitial;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(layout = new BALayout(this));
            ba = new BA(this, this);
        }

        void raised(String event) {
            events += event + "; ";
            System.out.println(event);
        }

        public void fb_oninitialized() { raised("fb_oninitialized"); }

        public void banner_onadloaded() { raised("banner_onadloaded"); }

        public void banner_onadfailedtoload(int code, String message) { raised("banner_onadfailedtoload " + code + " " + message); }

        public void banner_onadclicked() { raised("banner_onadclicked"); }

        public void interstitial_onadloaded() {
            raised("interstitial_onadloaded");
            // Shows the ad as soon as it fills; the null check covers FacebookAdsTest, which keeps
            // its interstitial in a local, so there the load only records the event.
            if (interstitial != null) interstitial.showAd();
        }

        public void interstitial_onadfailedtoload(int code, String message) { raised("interstitial_onadfailedtoload " + code + " " + message); }

        public void interstitial_onadclicked() { raised("interstitial_onadclicked"); }

        public void interstitial_onaddismissed() { raised("interstitial_onaddismissed"); }
    }

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        FacebookAdsWrapper ads = new FacebookAdsWrapper();
        ads.Initialize(main.ba, "FB");
        ads.enableTesting("example-device");
        BannerAdWrapper banner = new BannerAdWrapper();
        banner.Initialize(main.ba, "Banner", "placement", 150);
        banner.AddToParent(main.layout, 0, 0, 600, 150);
        banner.loadAd();
        // Set on the field before loadAd so that interstitial_onadloaded can show it.
        main.interstitial = new InterstitialAdWrapper();
        main.interstitial.Initialize(main.ba, "Interstitial", "placement");
        main.interstitial.loadAd();
        FacebookAdsTest.idle();
        banner.getObject().getChildAt(0).performClick();
        // A dialog delivers its dismiss listener through a posted message, so only the next idle
        // raises interstitial_onaddismissed.
        ShadowDialog.getLatestDialog().dismiss();
        FacebookAdsTest.idle();
    }
}
