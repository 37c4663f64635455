/*
 * Runtime-retained method annotation that names target views by resName or by numeric id. Both
 * default to one-element arrays, holding an empty string and -1.
 */
package com.brisarel.android.annotation.extra.api.svc;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 在view/controller中生成点击事件
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface GeneratorClick {

    String[] resName() default "";

    int[] value() default -1;

    // Param keeps CLASS retention, so runtime reflection does not see it.
    @Target({ElementType.PARAMETER})
    @Retention(RetentionPolicy.CLASS)
    @interface Param {

        String value() default "";

    }
}
