// Stand-in for Firebase Installations' registrar: a makes its component; with no server here the
// component has no installation id.
package com.google.firebase.installations;

import container.DependencyContainer;

public final class FirebaseInstallationsRegistrar {
    private FirebaseInstallationsRegistrar() {
    }

    public static Object a(DependencyContainer container) {
        return new Installations();
    }

    /** The installations component: its id, none until registered. */
    public static final class Installations {
        public String id;
    }
}
