/*
 * Wraps a Facebook Audience Network banner in a vertical LinearLayout that B4A code uses as a
 * custom view. Initialize, or the designer path through _initialize, creates the container. loadAd
 * then swaps a fresh AdView into it and turns the SDK's error, load and click callbacks into B4A
 * events named from the lowercase event prefix. The position accessors treat the layout params as
 * BALayout.LayoutParams, so AddToParent or DesignerCreateView must place the view first.
 */
package com.nordetia.applovinadapter;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

@BA.ShortName("FacebookBanner")
public class BannerAdWrapper extends ViewWrapper<LinearLayout> implements Common.DesignerCustomView {
    LinearLayout adContainer;
    public String banner_placement;
    private String eventName;

    private static final String LOG_TAG = "B4A";
    private AdView adView;
    private BA myBa;

    @Override
    public void _initialize(BA ba, Object props, String EventName) {
        // The prefix is lowercased because the subs are looked up by lowercase name; for example,
        // "Banner1" is checked as "banner1_onadloaded".
        eventName = EventName.toLowerCase(BA.cul);
        myBa = ba;
        // Initialize or the designer's _initialize must run before loadAd, which adds the ad view to
        // this container.
        adContainer = new LinearLayout(ba.activity);
        adContainer.setOrientation(LinearLayout.VERTICAL);
        setObject(adContainer);
    }

    public void Initialize(final BA ba, String EventName, String placement_id, int Height)
    {
        banner_placement = placement_id;
        _initialize(ba, null, EventName);
        // The width fills the parent and the height comes from the caller; AddToParent later
        // replaces these params with BALayout ones.
        adContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Height));

        Log.d(LOG_TAG, "Banner Ad initialized.");
    }

    public void loadAd(){
        // Each call destroys and removes the previous AdView, then adds a new one.
        cleanUp();
        // The old view is removed after it is destroyed, so the container holds just one ad view
        // at a time.
        adContainer.removeView(adView);
        // The SDK size is always BANNER_HEIGHT_50, whatever Height was passed to Initialize.
        adView = new AdView(myBa.context, banner_placement, AdSize.BANNER_HEIGHT_50);

        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // The failure sub receives the SDK error code and message; without that sub, only
                // a warning is logged.
                if(myBa.subExists(eventName + "_onadfailedtoload"))
                    myBa.raiseEvent(getObject(), eventName + "_onadfailedtoload", adError.getErrorCode(), adError.getErrorMessage());
                else
                    Log.w(LOG_TAG, "No such sub Banner.onAdFailedToLoad");
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if(myBa.subExists(eventName + "_onadloaded"))
                    myBa.raiseEvent(getObject(), eventName + "_onadloaded");
            }

            @Override
            public void onAdClicked(Ad ad) {
                if(myBa.subExists(eventName + "_onadclicked"))
                    myBa.raiseEvent(getObject(), eventName + "_onadclicked");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        // Add the ad view to the container layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
    }
    /**
     * This destroys the AdView but keeps the reference and leaves the view in the container;
     * loadAd relies on that reference to remove the view next.
     */
    public void cleanUp(){
        if(adView != null){
            adView.destroy();
        }
    }

    public void AddToParent(ViewGroup viewGroup, int left, int top, int width, int height) {
        viewGroup.addView(getObject(), new BALayout.LayoutParams(left, top, width, height));
    }

    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map Props) {
        // The view takes the designer placeholder's parent, position and size, and then the
        // placeholder is removed.
        AddToParent((ViewGroup)base.getObject().getParent(), base.getLeft(), base.getTop(), base.getWidth(), base.getHeight());
        base.RemoveView();
    }

    @Override
    public void setLeft(int left) {
        ((BALayout.LayoutParams) getObject().getLayoutParams()).left = left;
        // The parent is asked to lay out again so the changed offset takes effect.
        getObject().getParent().requestLayout();
    }

    @Override
    public int getLeft() {
        return ((BALayout.LayoutParams)getObject().getLayoutParams()).left;
    }

    @Override
    public void setTop(int top) {
        ((BALayout.LayoutParams) getObject().getLayoutParams()).top = top;
        getObject().getParent().requestLayout();
    }

    @Override
    public int getTop() {
        return ((BALayout.LayoutParams)getObject().getLayoutParams()).top;
    }
}
