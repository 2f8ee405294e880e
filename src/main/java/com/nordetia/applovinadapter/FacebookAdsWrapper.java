/*
 * Starts the Audience Network SDK with the application context and then raises the optional
 * initialized event; enableTesting puts the SDK in test mode for one device ID.
 */
package com.nordetia.applovinadapter;

import anywheresoftware.b4a.BA;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;

@BA.Author("Sam Rivera")
@BA.Version(4.1f)
@BA.ShortName("FacebookAds")
public class FacebookAdsWrapper {
    public FacebookAdsWrapper() {
    }

    public void Initialize(BA ba, String eventName) {
        eventName = eventName.toLowerCase(BA.cul);
        AudienceNetworkAds.initialize(BA.applicationContext);
        if (ba.subExists(eventName + "_oninitialized")) {
            // The event is raised right after the initialize call returns, and it is allowed while
            // the activity is paused.
            ba.raiseEvent2(this, true, eventName + "_oninitialized", false);
        }
    }

    public void enableTesting(String devId){
        AdSettings.setTestMode(true);
        AdSettings.addTestDevice(devId);
    }
}
