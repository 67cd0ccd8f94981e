// Stand-in for com.google.firebase.database.IgnoreExtraProperties (R8 name U3.g_2; firebase-database
// is not served): marks a class the database maps, ignoring properties it does not have.
package com.google.firebase.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface IgnoreExtraProperties {
}
