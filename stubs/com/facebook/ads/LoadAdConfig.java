// Stand-in for Audience Network's load config: a load answers later, filled only in test mode.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdConfig {
    AdListener listener;

    public LoadAdConfig withAdListener(AdListener listener) {
        this.listener = listener;
        return this;
    }

    public LoadAdConfig build() { return this; }

    void load(Ad ad, Runnable onLoaded) {
        new Handler(Looper.getMainLooper()).post(AdSettings.testMode ? onLoaded : () -> listener.onError(ad, new AdError(1001, "No fill")));
    }
}
