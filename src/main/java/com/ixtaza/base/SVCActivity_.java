/*
 * Activity subclass that wires SVCActivity into the AndroidAnnotations runtime and into four
 * app-wide events that drive its toast and loading popup. During onCreate it makes its own view
 * notifier current, registers the event observers, runs the base onCreate, then restores the
 * previous notifier. Each setContentView variant notifies listeners after the content is set, and
 * IntentBuilder_ starts this class.
 */
package com.ixtaza.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.brisarel.android.annotation.extra.api.extra.NULL;
import com.brisarel.android.annotation.extra.core.DefaultTagsEvent;
import com.brisarel.invoking.message.core.InvokingMessage;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public class SVCActivity_ extends SVCActivity implements BeanHolder, HasViews {

    public final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Per-activity bean store keyed by class; getBean yields null for a key that was never put.
     */
    public final Map<Class<?>, Object> beanMap_ = new HashMap<Class<?>, Object>();

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) beanMap_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beanMap_.put(key, value);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this notifier first means anything registered during creation attaches to
        // this activity. Restoring it afterwards leaves the outer notifier as it was.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        observeEvents(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Listeners learn of the new views only after the base call has set them.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * 订阅事件
     */
    public final void observeEvents(Bundle savedInstanceState) {
        //加载提示框
        InvokingMessage.getInstance().get(DefaultTagsEvent.class).getClearEvent().observe(SVCActivity_.this, new Observer<NULL>() {
            @Override
            public void onChanged(NULL data) {
                // The clear event opens the untitled loading popup; each observer here is
                // registered with this activity as its owner.
                SVCActivity_.this.showProgress();
            }
        });
        // 关闭加载等待框
        InvokingMessage.getInstance().get(DefaultTagsEvent.class).getRefreshEvent().observe(SVCActivity_.this, new Observer<NULL>() {
            @Override
            public void onChanged(NULL data) {
                // The refresh event closes the popup, if one is open.
                SVCActivity_.this.dismissProgress();
            }
        });
        // Toast
        InvokingMessage.getInstance().get(DefaultTagsEvent.class).getTagsEvent().observe(SVCActivity_.this, new Observer<String>() {
            @Override
            public void onChanged(String text) {
                // Each string from the tags event becomes a short toast.
                SVCActivity_.this.showToast(text);
            }
        });
        // showProgressWithTitle
        InvokingMessage.getInstance().get(DefaultTagsEvent.class).getSelectedTagEvent().observe(SVCActivity_.this, new Observer<String>() {
            @Override
            public void onChanged(String titleText) {
                // The selected-tag string becomes the popup title; an open popup is only retitled,
                // not shown again.
                SVCActivity_.this.showProgressWithTitle(titleText);
            }
        });

    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_> {

        public IntentBuilder_(Context context) {
            // Targets SVCActivity_, the class that performs the event wiring above.
            super(context, SVCActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            context.startActivity(intent);
            return new PostActivityStarter(context);
        }
    }

}
