/*
 * Method annotation kept only in class files, carrying a repeat-click delay that defaults to 2000;
 * it does no timing itself.
 */
package org.androidannotations.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface RepeatClick {

    /**
     * Repeat click delay
     */
    long repeatClickDelay() default 2000;

}
