// Stand-in for Firebase In-App Messaging's registrar: a makes its component from the container.
package com.google.firebase.inappmessaging;

import container.DependencyContainer;

import inapp.InAppMessagingCore;

public final class FirebaseInAppMessagingRegistrar {
    public static Object a(FirebaseInAppMessagingRegistrar registrar, DependencyContainer container) {
        return new InAppMessagingCore();
    }
}
