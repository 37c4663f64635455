/*
 * Runtime-retained marker for methods, with no members to set.
 */
package com.brisarel.android.annotation.extra.api.svc;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface AutoViewAction {

}
