/*
 * Runtime-retained type annotation that requires a views class. control is optional and defaults
 * to Object.class when not given, which marks the default screen-to-screen case.
 */
package com.brisarel.android.annotation.extra.api.svc;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
/**
 *
 * 注解在视图接口上，根据注解功能，生成点击，和修改界面动作
 *
 *  * 作用：生成两个视图类（有）
 *  * 1.ScreenView             ---自动生成闭包事件，所属模块不能区分，只能在最终子类调用注解自动生成
 *  * 2.ScreenController    ---自动生成掉用代码，相同同名接口以父类接口为准
 *
 */ public @interface RequireScreen {

    /*
    视图集合
     */
    Class<?> views();

    /*
    是否实现多界面交互，默认屏幕对屏幕交互
     */
    Class<?> control() default Object.class;


}
