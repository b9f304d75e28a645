// Stand-in for Firebase In-App Messaging's display registrar: a makes the display component.
package com.google.firebase.inappmessaging.display;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;

import container.DependencyContainer;

public final class FirebaseInAppMessagingDisplayRegistrar {
    public static Object a(FirebaseInAppMessagingDisplayRegistrar registrar, DependencyContainer container) {
        return new FirebaseInAppMessagingDisplay();
    }
}
