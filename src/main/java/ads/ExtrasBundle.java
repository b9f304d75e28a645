package ads;

import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

/**
 * An ad request's extras: extra settings per mediation network, and the test devices.
 */
public final class ExtrasBundle {
    public final Bundle networkExtras = new Bundle();
    public final Set<String> testDevices = new HashSet<>();
}
