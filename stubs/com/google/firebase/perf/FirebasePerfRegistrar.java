// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf), not served here. The build has no
// performance monitoring, so the component the registrar provides is absent (null).
package com.google.firebase.perf;

import com.google.firebase.components.ComponentContainer;

public final class FirebasePerfRegistrar {
    private FirebasePerfRegistrar() {
    }

    public static Object providesFirebasePerformance(ComponentContainer container) {
        return null;
    }
}
