package inapp;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;

import messaging.MessageCallbacksFactory;

/**
 * In-app messaging: its display, if any, and what the callbacks of shown messages are built from.
 */
public final class InAppMessagingCore {
    public FirebaseInAppMessagingDisplay display;
    public final MessageCallbacksFactory callbacksFactory = new MessageCallbacksFactory();
}
