// Stand-in for firebase-datatransport's TransportBackend qualifier (the artifact is not on the
// class path): the qualifier FirebaseMessagingRegistrar names its optional TransportFactory
// dependency with. Nothing provides that factory here, so messaging runs without telemetry.
package com.google.firebase.datatransport;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
public @interface TransportBackend {
}
