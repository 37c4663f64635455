/*
 * Runtime-retained method marker with no members; the note below ties its effect to RequireScreen
 * on the enclosing class.
 */
package com.brisarel.android.annotation.extra.api.svc;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
/**
 * 1.如果该方法所在类没有实现@RequireScreen属性的实现类，该注解失效
 * 2.如果该方法所在类实现了@RequireScreen属性的实现类，那么如果再控制类中出现了同名同参的方法，则不在生成
 */ public @interface EControlAction {


}
