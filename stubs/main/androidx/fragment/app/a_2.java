// Stand-in for androidx's BackStackRecord (a FragmentTransaction) under its shrunk name a_2: f(id, fragment,
// tag) adds a fragment into the container with that id, e(allowStateLoss, now) commits at once.
package androidx.fragment.app;

import java.util.ArrayList;

public class a_2 {
    private final FragmentManager manager;
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final ArrayList<Integer> containers = new ArrayList<>();

    public a_2(FragmentManager manager) {
        this.manager = manager;
    }

    public void f(int containerId, Fragment fragment, String tag) {
        fragments.add(fragment);
        containers.add(containerId);
    }

    public int e(boolean allowStateLoss, boolean now) {
        for (int i = 0; i < fragments.size(); i++) {
            manager.add(fragments.get(i), containers.get(i));
        }
        return -1;
    }
}
