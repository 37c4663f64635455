/*
 * Fragment subclass that binds SVCWithMenuItemFragment's toolbar after each view creation. In
 * onCreate it registers itself as a view listener on its own notifier. The notify call in
 * onViewCreated then reaches onViewChanged, which looks up the toolbar and runs setupToolbar. The
 * toolbar and root view are cleared when the view is destroyed and set again for the next view.
 */
package com.ixtaza.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtaza.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SVCWithMenuItemFragment_ extends SVCWithMenuItemFragment implements BeanHolder, HasViews, OnViewChangedListener {

    public View rootView;

    public final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public final Map<Class<?>, Object> beanMap = new HashMap<Class<?>, Object>();

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) beanMap.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beanMap.put(key, value);
    }

    /**
     * True while no view exists.
     */
    public volatile boolean viewDestroyed = true;

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        // Registration must happen while this fragment's notifier is current; otherwise the
        // listener would attach to another notifier.
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public final void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        viewDestroyed = false;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        // Dropping the toolbar keeps no reference to a destroyed view; the next view looks it up
        // again.
        toolbar = null;
        viewDestroyed = true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A layout without that id yields null, and setupToolbar then does nothing.
        toolbar = hasViews.internalFindViewById(R.id.toolbar);
        setupToolbar();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, SVCWithMenuItemFragment> {

        @Override
        public SVCWithMenuItemFragment build() {
            // Builds this subclass so that the toolbar wiring runs.
            SVCWithMenuItemFragment_ fragment_ = new SVCWithMenuItemFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
