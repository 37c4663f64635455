/*
 * Fragment subclass that injects SVCReactFragment's arguments and application object and tracks
 * its React root view. Injection runs in onCreate, while this fragment's notifier is current and
 * before the base onCreate. That way the fields are set before onCreateView creates the delegate.
 * FragmentBuilder_ builds instances of this class.
 */
package com.ixtaza.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtaza.MainApplication_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SVCReactFragment_ extends SVCReactFragment implements BeanHolder, HasViews {

    /**
     * Holds the delegate's root view returned by the base onCreateView, so lookups search the
     * React view.
     */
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
        // Arguments and the application must be in place before any lifecycle code reads them.
        injectBeans(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public final void injectBeans(Bundle savedInstanceState) {
        loadFragmentArguments();
        // The application instance comes from the generated application class's static accessor.
        mainApplication = MainApplication_.getInstance();
    }

    public final void loadFragmentArguments() {
        Bundle args = getArguments();
        // With no arguments, both fields keep their defaults: the component name stays ixtaza and
        // the launch options stay null.
        if (args!= null) {
            // Each key overrides its field only when present; a bundle holding just launchOptions
            // leaves the component name at its default.
            if (args.containsKey("mainComponentName")) {
                mainComponentName = args.getString("mainComponentName");
            }
            if (args.containsKey("launchOptions")) {
                launchOptions = args.getBundle("launchOptions");
            }
        }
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
        // Marks the view as gone; the delegate itself lives on until onDestroy.
        viewDestroyed = true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewNotifier.notifyViewChanged(this);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, SVCReactFragment> {

        @Override
        public SVCReactFragment build() {
            SVCReactFragment_ fragment_ = new SVCReactFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
