// Stand-in for the Audience Network SDK's Ad (the ad service is not to be had here).
package com.facebook.ads;

public interface Ad {
}
