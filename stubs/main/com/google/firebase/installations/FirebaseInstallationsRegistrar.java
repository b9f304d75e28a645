// Stand-in for Firebase Installations' registrar: a makes its component from the container.
package com.google.firebase.installations;

import container.DependencyContainer;

import installations.InstallationHandler;

public final class FirebaseInstallationsRegistrar {
    private FirebaseInstallationsRegistrar() {
    }

    public static Object a(DependencyContainer container) {
        return new InstallationHandler((services.ServiceLocator) container.get(services.ServiceLocator.class));
    }
}
