/*
 * Switches the bottom slot between the banner and the house-ad button according to banner load
 * results. A successful load hides the button and shows the banner. A failed load shows the button
 * instead, but only once the launch count reaches 3 and an internet-capable network is active.
 * Clicks on the banner post an event on the bus.
 */
package ads;

import adsapi.AdListener;
import adsapi.AdLoadError;
import adsapi.BannerAdView;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.view.View;

import com.badlogic.gdx.backends.android.AndroidPreferences;

import events.EventBus;
import events.TypeCodeEvent;

public final class HouseAdsLoadListener extends AdListener {
    public final AdManager manager;
    public final EventBus mainThread;
    public final Activity activity;
    public final BannerAdView adView;

    public HouseAdsLoadListener(AdManager manager,
                                EventBus mainThread,
                                BannerAdView adView, Activity activity) {
        this.manager = manager;
        this.mainThread = mainThread;
        this.adView = adView;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        // RuntimeExceptions from the view updates are swallowed, leaving visibility as it was.
        try {
            manager.logger.debug("onAdLoaded Reset");
            manager.promoButton.setVisibility(View.INVISIBLE);
            adView.setVisibility(View.VISIBLE);
        } catch (RuntimeException e) {
            //  pass.
        }
    }

    @Override
    public void onAdFailedToLoad(AdLoadError adError) {
        try {
            manager.logger.debug("onAdFailedToLoad Reset");
            //	Only try to show house ads after the game was opened at least 3 times
            SharedPreferences sharedPreferences = activity.getSharedPreferences("launchCount", Context.MODE_PRIVATE);
            AndroidPreferences prefs = new AndroidPreferences(sharedPreferences);
            // Reads a counter kept in its own "launchCount" preferences file; a missing key counts
            // as 0, so a fresh install shows no house ads.
            int launches = prefs.getInteger("launchCount", 0);

            if (launches < 3) {
                manager.logger.info("Not enough launch count, don't show house ads.");
            } else {
                // Starts true, so if the connectivity lookup throws, the button is still shown; a
                // missing network or missing capabilities make it false.
                boolean connected = true;
                //check if internet is available
                try {
                    ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                    Network nw = connectivityManager.getActiveNetwork();
                    if (null != nw) {
                        NetworkCapabilities actNw = connectivityManager.getNetworkCapabilities(nw);
                        if (null != actNw) {
                            connected = actNw.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                        } else {
                            connected = false;
                        }
                    } else {
                        connected = false;
                    }
                } catch (Exception e) {
                }

                if (!connected) {
                    manager.logger.info("Internet not available, don't show house ads.");
                } else {
                    manager.logger.info("Show house ads.");
                    // A later onAdLoaded reverses this swap.
                    manager.promoButton.setVisibility(View.VISIBLE);
                    adView.setVisibility(View.INVISIBLE);
                }
            }
        } catch (RuntimeException re) {
            //  pass.
        }
    }

    @Override
    public void onAdClicked() {
        TypeCodeEvent event = new TypeCodeEvent(1);
        mainThread.postAsync(event);
    }
}
