// Stand-in for Audience Network's banner: once loaded, a placeholder that a tap clicks.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class AdView extends TextView implements Ad {
    private boolean invalidated;

    /**
     * Placement id and size are ignored here, whereas the real AdView requests ads for that
     * placement and size.
     */
    public AdView(Context context, String placementId, AdSize size) { super(context); }

    public LoadAdConfig buildLoadAdConfig() { return new LoadAdConfig(); }

    public void loadAd(LoadAdConfig config) {
        config.load(this, () -> {
            setText("Test ad");
            setTextColor(Color.WHITE);
            setBackgroundColor(Color.BLUE);
            setHeight((int) (50 * getResources().getDisplayMetrics().density)); // the only size
            setOnClickListener(v -> config.listener.onAdClicked(this));
            config.listener.onAdLoaded(this);
        });
    }

    public boolean isAdInvalidated() { return invalidated; }

    public void destroy() { invalidated = true; }
}
