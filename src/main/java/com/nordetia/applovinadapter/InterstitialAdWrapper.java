/*
 * Manages an Audience Network interstitial, with this wrapper acting as its own listener.
 * Initialize stores the BA, the placement and the lowercase event prefix. loadAd destroys any
 * earlier ad and requests a new one, showAd displays it only when it is ready, and the SDK
 * callbacks are forwarded as B4A events.
 */
package com.nordetia.applovinadapter;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import anywheresoftware.b4a.BA;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

@BA.Author("Sam Rivera")
@BA.ShortName("FacebookInterstitial")
public class InterstitialAdWrapper implements InterstitialAdListener {
    private InterstitialAd interstitialAd;
    private Activity activity;
    private String placement_id;
    private String eventName;

    private static final String LOG_TAG = "B4A";
    private BA myBa;


    public InterstitialAdWrapper() {
    }

    public void Initialize(BA ba, String subName, String placement_id) {
        this.placement_id = placement_id;
        this.myBa = ba;
        eventName = subName.toLowerCase(BA.cul);
        Log.d(LOG_TAG, "Interstitial Ad initialized.");
    }

    public boolean adReady(){
        // This is true only after a load has succeeded; showAd also refuses an invalidated ad.
        return interstitialAd != null && interstitialAd.isAdLoaded();
    }

    public void cleanUp(){
        if(interstitialAd != null){
            interstitialAd.destroy();
        }
    }

    public void loadAd() {
        // Each call destroys and replaces any previous ad object. Initialize must have set the BA
        // and placement first.
        cleanUp();
        interstitialAd = new InterstitialAd(myBa.activity, placement_id);

        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(this).build());
    }

    /**
     * The checks run in order (missing, not loaded, invalidated), and each one logs its reason and
     * returns without showing.
     */
    public void showAd() {
        if(interstitialAd == null)
        {
            Log.d(LOG_TAG, "Interstitial Ad is null.");
            return;
        }

        if(!interstitialAd.isAdLoaded()){
            Log.d(LOG_TAG, "Interstitial Ad not loaded.");
            return;
        }

        if(interstitialAd.isAdInvalidated()){
            Log.d(LOG_TAG, "Interstitial Ad invalidated.");
            return;
        }

        Log.d(LOG_TAG, "Interstitial Ad is now showing.");
        interstitialAd.show();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // Interstitial displayed callback
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        if(myBa.subExists(eventName + "_onaddismissed")) {
            // The dismissal event is posted to the main looper, so the B4A sub runs on the UI
            // thread after this callback returns, and it is allowed during pause.
            new Handler(myBa.context.getMainLooper()).post(new Runnable() {
                public void run() {
                    myBa.raiseEvent2(InterstitialAdWrapper.this, true, eventName + "_onaddismissed", false);
                }
            });
        }

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        if(myBa.subExists(eventName + "_onadfailedtoload"))
            myBa.raiseEvent2(this, false, eventName + "_onadfailedtoload", false, adError.getErrorCode(), adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        if(myBa.subExists(eventName + "_onadloaded"))
            myBa.raiseEvent2(this, false,eventName + "_onadloaded", false);
    }

    @Override
    public void onAdClicked(Ad ad) {
        if(myBa.subExists(eventName + "_onadclicked"))
            myBa.raiseEvent2(this, true, eventName + "_onadclicked", false);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
    }
}
