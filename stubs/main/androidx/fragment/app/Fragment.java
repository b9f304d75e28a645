// Stand-in for androidx.fragment.app.Fragment (androidx is not served here): a part of an activity's
// screen with its own lifecycle, moved through it by FragmentManager. Only the members libGDX's
// AndroidFragmentApplication and the app use.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    FragmentActivity host;
    View view;
    int containerId;
    boolean removing;

    public Fragment() {
    }

    public void onAttach(Context context) {
        if (host != null) {
            onAttach((Activity) host);
        }
    }

    @Deprecated
    public void onAttach(Activity activity) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public final FragmentActivity getActivity() {
        return host;
    }

    // Not final: libGDX's AndroidFragmentApplication overrides it.
    public Context getContext() {
        return host;
    }

    /** Starts the activity from the fragment's activity (libGDX opens links so). */
    public void startActivity(Intent intent) {
        host.startActivity(intent);
    }

    public final Resources getResources() {
        return host.getResources();
    }

    public final View getView() {
        return view;
    }

    public final Fragment getParentFragment() {
        return null;
    }

    public final Fragment getTargetFragment() {
        return null;
    }

    public final boolean isRemoving() {
        return removing;
    }

    /** The callback of shared-element enter transitions; this stand-in has none. */
    public Object getEnterTransitionCallback() {
        return null;
    }
}
