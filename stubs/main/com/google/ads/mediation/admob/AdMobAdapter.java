// Stand-in for the AdMob mediation adapter: only its class names the extras of ad requests here.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
