// Stand-in for an R8-merged interface (obfuscated C_2): measurement's function factory, which
// makes the scope object for a definition with its options, merged with the continuation that
// goes on once the app settings are known.
package com.google.android.gms.internal.measurement;

import tasks.SnapshotTask;

public interface C_2 {
    Object j(o_2 options);

    SnapshotTask handleAppSettings(Object settings);
}
