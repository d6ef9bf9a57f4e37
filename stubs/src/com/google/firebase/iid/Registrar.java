// Stand-in for an internal of the Firebase Instance ID SDK: only the member that
// support/EventLogger calls.
package com.google.firebase.iid;

import components.DependencyContainer;

public final class Registrar {
    public static Object _lambda$getComponents$0$Registrar(DependencyContainer container) {
        return null;
    }
}
