// Stand-in for Audience Network's interstitial: a full-screen dialog that shows a placeholder.
package com.facebook.ads;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

public class InterstitialAd extends Dialog implements Ad {
    private boolean loaded, invalidated;
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) { super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen); }

    public LoadAdConfig buildLoadAdConfig() { return new LoadAdConfig(); }

    public void loadAd(LoadAdConfig config) {
        listener = (InterstitialAdListener) config.listener;
        config.load(this, () -> {
            loaded = true;
            listener.onAdLoaded(this);
        });
    }

    public boolean isAdLoaded() { return loaded; }

    public boolean isAdInvalidated() { return invalidated; }

    /**
     * The real show returns a boolean and opens its own activity; here the ad shows as this
     * dialog.
     */
    @Override
    public void show() {
        invalidated = true;
        TextView view = new TextView(getContext());
        view.setText("Test ad");
        view.setOnClickListener(v -> listener.onAdClicked(this));
        setContentView(view);
        setOnDismissListener(d -> listener.onInterstitialDismissed(this));
        super.show();
        listener.onInterstitialDisplayed(this);
    }

    public void destroy() { invalidated = true; }
}
