// Stand-in for Audience Network's settings: with no ad server here, only test mode fills.
package com.facebook.ads;

public class AdSettings {
    static boolean testMode;

    public static void setTestMode(boolean testMode) { AdSettings.testMode = testMode; }

    public static void addTestDevice(String device) { } // test mode serves every device here
}
