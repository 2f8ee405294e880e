// Stand-in for Audience Network's start: with no ad server here, nothing starts.
package com.facebook.ads;

public class AudienceNetworkAds {
    public static void initialize(android.content.Context context) { }
}
