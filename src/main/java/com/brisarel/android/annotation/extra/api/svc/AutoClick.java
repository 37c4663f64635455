/*
 * Runtime-retained marker for fields or methods whose views get click handlers, chosen by id or by
 * resource name. Param tags method parameters and keeps CLASS retention.
 */
package com.brisarel.android.annotation.extra.api.svc;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 在Activity中使用，自动为方法中的控件添加点击事件---仅仅调用findeViewById方法
 */
@Retention(RetentionPolicy.RUNTIME)
/**
 * 该注解作用目标
 */
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface AutoClick {

    // The default -1 makes a one-element array, so an unset value still has length 1.
    int[] value() default -1;

    String[] resName() default "";

    @Target({ElementType.PARAMETER})
    @Retention(RetentionPolicy.CLASS)
    @interface Param {

        String value() default "";

    }

}
