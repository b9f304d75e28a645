// Stand-in for androidx.fragment.app.FragmentManager (androidx is not served here): keeps the added
// fragments at the host activity's state, creating each one's view into its container when the host starts.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentManager {
    static final int NONE = 0;
    static final int CREATED = 1;
    static final int STARTED = 2;
    static final int RESUMED = 3;

    final FragmentActivity host;
    final ArrayList<Fragment> added = new ArrayList<>();
    private int state = NONE;

    FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    /**
     * Unlike androidx, which adds fragments through a FragmentTransaction, this brings the
     * fragment at once through every state up to the manager's.
     */
    void add(Fragment fragment, int containerId) {
        fragment.containerId = containerId;
        added.add(fragment);
        move(fragment, NONE, state);
    }

    void moveTo(int newState) {
        int oldState = state;
        state = newState;
        for (Fragment fragment : new ArrayList<>(added)) {
            move(fragment, oldState, newState);
        }
    }

    private void move(Fragment fragment, int from, int to) {
        for (int s = from; s < to; s++) {
            up(fragment, s + 1);
        }
        for (int s = from; s > to; s--) {
            down(fragment, s);
        }
    }

    private void up(Fragment fragment, int to) {
        switch (to) {
            case CREATED:
                fragment.host = host;
                fragment.onAttach(host);
                fragment.onCreate(null);
                break;
            case STARTED:
                // A container id with no matching view leaves the fragment's view unattached,
                // whereas androidx throws IllegalArgumentException.
                ViewGroup container = host.findViewById(fragment.containerId);
                fragment.view = fragment.onCreateView(host.getLayoutInflater(), container, null);
                if (fragment.view != null && container != null) {
                    container.addView(fragment.view);
                }
                fragment.onStart();
                break;
            default:
                fragment.onResume();
        }
    }

    private void down(Fragment fragment, int from) {
        switch (from) {
            case RESUMED:
                fragment.onPause();
                break;
            case STARTED:
                fragment.onStop();
                View view = fragment.view;
                if (view != null && view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                fragment.onDestroyView();
                fragment.view = null;
                break;
            default:
                fragment.onDestroy();
                fragment.onDetach();
                fragment.host = null;
        }
    }
}
