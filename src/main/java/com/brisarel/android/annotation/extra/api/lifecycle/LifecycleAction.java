/*
 * Marks a method for a lifecycle action with a tag, an aspect mode and options for network-error
 * messages. SOURCE retention means the compiler discards the annotation, so only an annotation
 * processor reading the source can act on it.
 */
package com.brisarel.android.annotation.extra.api.lifecycle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.METHOD})
public @interface LifecycleAction {

    enum AspectType {
        NONE,
        CONTINUE,
        RETRY

    }

    /*
    标签
     */
    String tag() default "";

    /*
     * 调用切面类型
     */
    AspectType aspect() default AspectType.NONE;

    /*
     * 自定义切面返回值类型
     * 注意:对应aspectMethod方法中同名被@AspectExtra标签的参数
     */
    String aspectMethod() default "";

    /*
    网络不可用的提示消息
     */
    String errorMsg() default "当前网络不可用，请稍后再试";

    /*
    是否显示无网络视图
     */
    boolean isShowDialog() default true;

    /*
    是否显示错误消息
     */
    boolean isTipErrorMsg() default true;

    // This nested parameter marker keeps CLASS retention, so it reaches class files but is not
    // visible to runtime reflection.
    @Target(ElementType.PARAMETER)
    @Retention(RetentionPolicy.CLASS)
    @interface AspectExtra {

    }

}
