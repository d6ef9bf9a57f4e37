/*
 * Stand-in for Firebase Messaging's token store (obfuscated here as com.google.firebase.messaging.a).
 * A plain stand-in: it keeps the token issued in this process.
 */
package com.google.firebase.messaging;

public final class a {
    String token;
}
