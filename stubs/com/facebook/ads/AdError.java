// Stand-in for Audience Network's AdError: its components name the getters that callers use.
package com.facebook.ads;

public record AdError(int getErrorCode, String getErrorMessage) {
}
