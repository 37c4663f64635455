/*
 * Marks a request model type and is readable at runtime through reflection. The nested Data
 * annotation tags the type's fields with a name, an ignore rule and a format, and defaults to NULL
 * and Default. Data uses CLASS retention, so runtime reflection cannot read it.
 */
package com.brisarel.android.annotation.extra.api.rpc;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface ERequestModel {

    @Retention(RetentionPolicy.CLASS)
    @Target({ElementType.FIELD})
    @interface Data {

        //忽略类型
        enum IgnoreWhen {

            ALL, NULL

        }

        //该字段的数据类型
        enum FormatType {

            Default, Map, Json

        }

        String value() default "";

        IgnoreWhen ignore() default IgnoreWhen.NULL;

        FormatType format() default FormatType.Default;
    }


}
