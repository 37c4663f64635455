/*
 * Type annotation kept in class files but not at runtime, carrying a layout id (default -1), an
 * X2C switch and a resource name.
 */
package org.androidannotations.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface EXPopup {

    int value() default -1;

    boolean useX2C() default false;

    /**
     * The name of the layout resource.
     */
    String resName() default "";

}
