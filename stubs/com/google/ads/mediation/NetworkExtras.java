// Stand-in for the ad mediation library's network extras type, which can't be had here.
package com.google.ads.mediation;

public interface NetworkExtras {
}
