/*
 * Runtime-retained method marker with no members; its note limits it to generating reference code.
 */
package com.brisarel.android.annotation.extra.api.svc;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
/**
 * 只能生成引用代码，既不生成view/contorller
 */
public @interface InjectControl {
}
