/*
 * Runtime-retained type annotation. views has no default, so every use must name a class.
 */
package com.brisarel.android.annotation.extra.api.svc;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
/**
 * 注解在控制层上，根据注解功能，生成点击，和修改界面动作
 *
 * 作用：生成两个视图类（有）
 * 1.View             ---自动生成闭包事件，所属模块不能区分，只能在最终子类调用注解自动生成
 * 2.Controller    ---自动生成掉用代码，相同同名接口以父类接口为准
 */ public @interface RequireControl {

    Class views();


}
