// Stand-in for Firebase Messaging (a: blockingGetToken; l: its shared holder).
package com.google.firebase.messaging;

import java.util.UUID;

public class FirebaseMessaging {
    public static holders.Holder l;
    /** This install's messaging token. */
    public final String token = UUID.randomUUID().toString();

    public String a() {
        return token;
    }
}
