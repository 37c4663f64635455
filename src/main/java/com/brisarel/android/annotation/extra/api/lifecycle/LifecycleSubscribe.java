/*
 * Marks a method as a subscriber for results keyed by tag, and type picks the success, failure or
 * error callback. Its Class members name the wrappers for response, pager and event data, and
 * parameters tagged ResponseData or ResponsePager show where those values go. The outer annotation
 * has SOURCE retention, so only an annotation processor sees it, while the nested parameter
 * markers keep CLASS retention.
 */
package com.brisarel.android.annotation.extra.api.lifecycle;

import com.brisarel.android.annotation.extra.api.extra.NULL;
import com.brisarel.android.annotation.extra.api.rpc.entity.LifecyclePagerModel;
import com.brisarel.android.annotation.extra.api.rpc.entity.LifecycleResponseModel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.METHOD})
public @interface LifecycleSubscribe {

    @Target(ElementType.PARAMETER)
    @Retention(RetentionPolicy.CLASS)
    @interface ResponseData {

    }

    @Target(ElementType.PARAMETER)
    @Retention(RetentionPolicy.CLASS)
    @interface ResponsePager {

    }

    enum SubscribeType {
        OnSuccess,
        OnFailure,
        OnError
    }

    // tag has no default, so every use of the annotation must give it.
    String tag();

    SubscribeType type() default SubscribeType.OnSuccess;

    boolean isAlwaysRefer() default false;

    /**
     * 响应数据封装类--对应回调方法只能存在一个ResponseData注解参数
     */
    Class data() default NULL.class;

    /**
     * 分页数据封装类
     */
    Class pager() default LifecyclePagerModel.class;

    /**
     * 事件
     */
    Class event() default NULL.class;


    /**
     * 是否包含分页请求结果
     */
    boolean isPager() default false;


    /**
     * 是否包含请求结果
     */
    boolean isResponse() default false;

    // The default is a one-element array holding NULL, not an empty array, so an unset narrow
    // still has length 1.
    Class[] narrow() default {NULL.class};


    /**
     * 响应结果封装
     */
    Class response() default LifecycleResponseModel.class;
}
