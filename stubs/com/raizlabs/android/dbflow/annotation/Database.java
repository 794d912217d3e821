// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by Maven Central): the @Database
// annotation that names a database class and its name and version.
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface Database {
    String name() default "";

    int version();
}
