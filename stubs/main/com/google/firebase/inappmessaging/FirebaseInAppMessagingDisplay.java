// Stand-in for Firebase In-App Messaging's display: shows a message with its callbacks; here it
// records the messages it is given.
package com.google.firebase.inappmessaging;

import java.util.ArrayList;
import java.util.List;

import messaging.MessageCallbacks;

import model.MessageModel;

public class FirebaseInAppMessagingDisplay {
    public final List<MessageModel> shown = new ArrayList<>();

    public void displayMessage(MessageModel message, MessageCallbacks callbacks) {
        shown.add(message);
    }
}
