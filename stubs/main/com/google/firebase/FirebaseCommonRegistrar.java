// Stand-in for Firebase's common registrar: a turns an installer package name into the text it
// reports (spaces and slashes become underscores).
package com.google.firebase;

public final class FirebaseCommonRegistrar {
    private FirebaseCommonRegistrar() {
    }

    public static String a(String installer) {
        return installer.replace(' ', '_').replace('/', '_');
    }
}
