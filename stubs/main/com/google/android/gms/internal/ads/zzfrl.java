// Stand-in for the Mobile Ads SDK's internal ad size helper (shrunk name zzfrl); nothing is read
// from it here.
package com.google.android.gms.internal.ads;

public final class zzfrl {
}
