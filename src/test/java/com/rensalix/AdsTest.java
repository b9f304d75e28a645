package com.rensalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;

import com.badlogic.gdx.pay.Transaction;
import com.badlogic.gdx.pay.android.googlebilling.PurchaseManagerGoogleBilling;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import ads.AdManager;
import adsapi.AdLoadError;
import app.purchase.PurchaseListener;
import interstitial.InterstitialAd;
import text.KeyFormatter;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * The banner is placed under the game at the start and loads; it is paused and resumed with
     * the activity, and destroyed with it.
     */
    @Test
    public void theBannerIsPlacedAndFollowsTheActivitysPauseAndResume() {
        StartHarness app = new StartHarness();
        StartHarness.frames(180);
        AdManager ads = app.activity.setup.adManager;
        assertSame(app.activity.setup.layout, ads.bannerAd.getParent());
        assertTrue(ads.bannerAd.loadCount > 0);
        assertEquals(View.VISIBLE, ads.bannerAd.getVisibility());

        app.controller.pause();
        assertTrue(ads.bannerAd.paused);
        app.controller.resume();
        assertFalse(ads.bannerAd.paused);
        app.controller.pause().stop().destroy();
        assertTrue(ads.bannerAd.destroyed);
    }

    /**
     * From the third launch, online, a banner load that finds no ad gives its place to the
     * house-ads button, whose tap opens a promoted game's store page.
     */
    @Test
    public void withNoAdTheHouseAdsButtonTakesTheBannersPlaceAndOpensTheStore() {
        RuntimeEnvironment.getApplication().getSharedPreferences("launchCount", Activity.MODE_PRIVATE).edit()
                .putInt("launchCount", 2).commit();
        StartHarness app = new StartHarness();
        StartHarness.frames(180);
        AdManager ads = app.activity.setup.adManager;
        assertEquals(View.INVISIBLE, ads.promoButton.getVisibility());

        ConnectivityManager network = (ConnectivityManager) app.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), online);
        ads.bannerAd.adListener.onAdFailedToLoad(new AdLoadError(3, "No fill"));
        assertEquals(View.VISIBLE, ads.promoButton.getVisibility());
        assertEquals(View.INVISIBLE, ads.bannerAd.getVisibility());
        ads.promoButton.performClick();
        String store = shadowOf(app.activity).getNextStartedActivity().getDataString();
        assertTrue(store, store.startsWith("market://details?id=com.example.android.game"));
    }

    /**
     * With the app open for over 30 s, a finished game asks for an interstitial and one shows; a
     * second game finished within 30 s of it shows none.
     */
    @Test
    public void twoGamesFinishedWithin30SecondsShowOneInterstitial() {
        StartHarness app = new StartHarness();
        StartHarness.frames(180);
        AdManager ads = app.activity.setup.adManager;
        ads.lastFullscreenAdTime -= 30000;
        InterstitialAd first = ads.interstitialAd;

        twoPlayerGameToMate(app);
        assertEquals(1, first.showCount);
        twoPlayerGameToMate(app);
        assertEquals(1, first.showCount);
        assertEquals(0, ads.interstitialAd == first ? 0 : ads.interstitialAd.showCount);
    }

    /**
     * "Remove ads", confirmed, restores and buys through the store, which answers unpaid: the ads
     * and the button stay; a resume restores and finds nothing.
     */
    @Test
    public void removeAdsEndsUnpaidAndAResumeRestoresNothing() {
        StartHarness app = new StartHarness();
        StartHarness.frames(180);
        AdManager ads = app.activity.setup.adManager;
        PurchaseListener shop = shop(app);
        int coins = shop.adManager.coinBalance;

        app.tap(app.button(KeyFormatter.format(8)));
        app.tap(app.button(KeyFormatter.key(7)));
        StartHarness.frames(5);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartHarness.frames(30);
        assertFalse(shop.settings.isAdsRemoved());
        assertSame(app.activity.setup.layout, ads.bannerAd.getParent());
        assertNotNull(app.button(KeyFormatter.key(7)));

        app.controller.pause().resume();
        StartHarness.frames(30);
        assertFalse(shop.settings.isAdsRemoved());
        assertEquals(coins, shop.adManager.coinBalance);
    }

    /**
     * A premium user (the store set to paid by this test) gets the purchase on the first resume's
     * restore: ads removed, the banner taken away, 4999 coins; the next resume credits nothing, and
     * the next start shows no banner.
     */
    @Test
    public void aPremiumUserIsCreditedOnceWhateverTheResumes() {
        StartHarness app = new StartHarness();
        StartHarness.frames(180);
        AdManager ads = app.activity.setup.adManager;
        PurchaseListener shop = shop(app);
        int coins = shop.adManager.coinBalance;
        Transaction premium = new Transaction();
        premium.setIdentifier(shop.entitlement.entitlementId);
        ((PurchaseManagerGoogleBilling) app.activity.setup.purchaseManager).owned = new Transaction[] {premium};

        app.controller.pause().resume();
        StartHarness.frames(30);
        assertTrue(shop.settings.isAdsRemoved());
        assertNull(ads.bannerAd.getParent());
        assertEquals(coins + 4999, shop.adManager.coinBalance);

        app.controller.pause().resume();
        StartHarness.frames(30);
        assertEquals(coins + 4999, shop.adManager.coinBalance);
        app.controller.pause().stop().destroy();

        StartHarness next = new StartHarness();
        StartHarness.frames(180);
        assertNull("ads removed, the next start places no banner", next.activity.setup.adManager.bannerAd.getParent());
    }

    static PurchaseListener shop(StartHarness app) {
        return (PurchaseListener) ((PurchaseManagerGoogleBilling) app.activity.setup.purchaseManager).observer;
    }

    /** New Game, Two Player, Play, and the arrangement and moves of TwoPlayerGameTest to mate. */
    static void twoPlayerGameToMate(StartHarness app) {
        app.tap(app.button(KeyFormatter.format(8)));
        app.tap(app.button("New Game"));
        app.tap(app.button("Two Player"));
        app.tap(app.button("Play"));
        StartHarness.frames(30);
        int[][] moves = {{1, 5, 2, 5}, {6, 1, 5, 2}, {5, 3, 6, 2}, {3, 7, 4, 7}, {7, 3, 6, 3}, {1, 6, 0, 6},
            {5, 5, 4, 5}, {2, 5, 4, 4}};
        for (int[] move : moves) {
            TwoPlayerGameTest.move(app, move[0], move[1], move[2], move[3]);
        }
        StartHarness.frames(60);
        assertTrue(app.screen.game.gameStatus.isOver());
    }
}
