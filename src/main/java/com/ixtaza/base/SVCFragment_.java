/*
 * Fragment subclass that plugs SVCFragment into the AndroidAnnotations view and bean runtime. It
 * keeps the root view from onCreateView, lets lookups search it, and clears it when the view is
 * destroyed. Once the view exists, it notifies the listeners registered during onCreate.
 * FragmentBuilder_ produces instances of this class carrying the builder's arguments.
 */
package com.ixtaza.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SVCFragment_ extends SVCFragment implements BeanHolder, HasViews {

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
     * True whenever no view exists, that is, before onCreateView and after onDestroyView.
     */
    public volatile boolean viewDestroyed = true;

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (rootView == null) {
            // Lookups before the view is created or after it is destroyed yield null instead of
            // searching.
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is current only while the base onCreate runs; the previous one
        // is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        injectArguments(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public final void injectArguments(Bundle savedInstanceState) {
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
        viewDestroyed = true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the base onViewCreated, so listeners see the finished view.
        viewNotifier.notifyViewChanged(this);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, SVCFragment> {

        @Override
        public SVCFragment build() {
            // Builds the subclass so that this runtime code runs, and returns it under the base
            // type.
            SVCFragment_ fragment_ = new SVCFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
