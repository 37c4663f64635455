/*
 * Type marker with no members, readable through reflection at runtime.
 */
package com.brisarel.android.annotation.extra.api.svc;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
/**
 * 该注解会额外生成界面修改代码，
 * 作用：该注解会额为为目标自动生成偏导闭包所有用到的View视图类中方法(后缀ViewAction)，无论彼此之间处于什么关系
 */ public @interface RequireViews {


}
