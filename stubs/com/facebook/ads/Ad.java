// Stand-in for Audience Network's Ad (not served here): a marker for the ad passed to callbacks.
package com.facebook.ads;

public interface Ad {
}
