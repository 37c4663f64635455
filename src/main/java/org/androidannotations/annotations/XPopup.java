/*
 * Tags fields, methods or parameters with a class reference, defaulting to Void.class; it is kept
 * in class files only.
 */
package org.androidannotations.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
public @interface XPopup {

    Class<?> value() default Void.class;

}
