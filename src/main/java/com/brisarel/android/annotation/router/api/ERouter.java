package com.brisarel.android.annotation.router.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用于标注 页面跳转
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE , ElementType.METHOD})
public @interface ERouter {

}
