/*
 * Hosts the libGDX game inside an AndroidX activity. onCreate builds a LauncherSetup, which wires
 * the dependencies, lays out the screen and adds the nested LauncherFragment that creates the game
 * view. The pause, resume and destroy callbacks are passed on to the ad banner when one exists,
 * and each resume also asks for a purchase restore. Activity results are wrapped in a
 * SnapshotResultTask for the games manager. The callbacks after onCreate check setup for null
 * first, because it is only assigned once the setup constructor returns.
 */
package com.rensalix;

import ads.AdManager;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidFragmentApplication;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.utils.SharedLibraryLoadRuntimeException;

import java.util.Arrays;

import app.play.GamesManager;
import app.play.SnapshotResultTask;

public class AndroidLauncher extends FragmentActivity implements AndroidFragmentApplication.Callbacks {
    /**
     * Assigned once in onCreate and stays null if the LauncherSetup constructor throws, which is
     * why later callbacks guard on it.
     */
    public LauncherSetup setup;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setup = new LauncherSetup(this);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (setup == null) {
            return;
        }

        GamesManager gamesManager = setup.eventBus;
        // Every activity result goes to the games manager, whatever its request code; nothing is
        // filtered here before runSafely is called.
        SnapshotResultTask task = new SnapshotResultTask(gamesManager, requestCode, resultCode, intent);
        gamesManager.taskDispatcher.runSafely(task, "onActivityResult");
    }

    @Override
    public final void onDestroy() {
        if (setup != null) {
            AdManager bannerAd = setup.adBanner;
            if (bannerAd != null) {
                // The banner is torn down before super.onDestroy runs, while the activity is still
                // alive.
                bannerAd.bannerAd.destroy();
            }
        }

        super.onDestroy();
    }

    @Override
    public final void onPause() {
        if (setup != null) {
            AdManager bannerAd = setup.adBanner;
            if (bannerAd != null) {
                // The banner is paused before super.onPause, the mirror of the resume order below.
                bannerAd.bannerAd.pause();
            }
        }

        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (setup == null) {
            return;
        }

        AdManager bannerAd = setup.adBanner;
        if (bannerAd != null) {
            // The banner resumes only after super.onResume has run.
            bannerAd.bannerAd.resume();
        }

        // check if we need to restore purchases
        try {
            ((PurchaseManager) setup.injector.purchaseManagerProvider.get()).purchaseRestore();
        } catch (Throwable err) {
            // Any Throwable from the provider, the cast or the restore is dropped, so a failed
            // restore does not stop the resume; the restore is attempted again on every resume.
            err.getMessage();
        }
    }

    /**
     * libGDX's Gdx.app.exit() asks the hosting activity to close.
     */
    @Override
    public void exit() {
        finish();
    }

    @Override
    public final void onStart() {
        super.onStart();

        if (setup == null) {
            return;
        }
    }

    @Override
    public final void onStop() {
        super.onStop();

        if (setup == null) {
            return;
        }
    }

    /**
     * LauncherSetup builds this fragment with the int constructor and sets owner and attached
     * itself. The no-argument constructor, which Android uses when it re-creates a fragment,
     * leaves both unset, so onAttach must find the owner through the activity.
     */
    public static class LauncherFragment extends AndroidFragmentApplication {
        public LauncherSetup owner;
        public boolean attached;

        public LauncherFragment() {
            attached = false;
        }

        @Override
        public final void onAttach(Context context) {
            super.onAttach(context);

            if (owner != null) {
                return;
            }
            if (!(context instanceof AndroidLauncher)) {
                return;
            }

            // The owner is taken from the hosting AndroidLauncher, and attached becomes true only
            // if that setup is already assigned.
            owner = ((AndroidLauncher) context).setup;
            if (owner != null) {
                attached = true;
            }
        }

        @Override
        public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
            // With no owner there is no injector to get the game from, so no view is created.
            if (owner == null) {
                return null;
            }

            if (!attached) {
                return null;
            }

            AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();

            ApplicationAdapter game = (ApplicationAdapter) owner.injector.gameProvider.get();
            try {
                View view = initializeForView(game, config);

                // Startup tasks run only after initializeForView succeeds. This means the restore
                // task, the delayed UI task and the notification request start once a game view
                // exists.
                LauncherSetup.startupTasks(owner);
                return view;
            } catch (SharedLibraryLoadRuntimeException err) {
                // A native library failed to load, and the rethrow adds the device's supported
                // ABIs to the message, for example [arm64-v8a, armeabi-v7a].
                throw new RuntimeException(
                    "SharedLibraryLoadRuntimeException, Supported ABIS: " + Arrays.toString(
                        Build.SUPPORTED_ABIS
                    ), err
                );
            }
        }

        /**
         * Used by LauncherSetup; the argument is never read.
         */
        public LauncherFragment(int ignored) {}
    }
}
