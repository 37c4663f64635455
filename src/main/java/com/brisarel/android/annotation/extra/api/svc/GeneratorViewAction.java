/*
 * Binds a field or method to views by id or resource name. actionType is the only member without a
 * default, so every use must give a ViewActionType.
 */
package com.brisarel.android.annotation.extra.api.svc;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface GeneratorViewAction {

    ViewActionType actionType();

    int[] value() default -1;

    String[] resName() default "";
}
