/*
 * Subclass of SplashFragment that inflates fragment_splash_layout when the parent returns no view,
 * keeps that view, and lets callers find children by id while it exists. onCreate installs this
 * instance's notifier around the parent's creation, onViewCreated fires it, and onDestroyView
 * drops the view. A nested builder creates instances and passes arguments through setArguments.
 */
package com.ixtaza.fragment;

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
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SplashFragment_ extends SplashFragment implements HasViews, BeanHolder {

    /**
     * Installed as the current notifier during onCreate and fired with this fragment once the view
     * exists.
     */
    public final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    public final Map<Class<?>, Object> beans = new HashMap<Class<?>, Object>();

    @Override
    public <T> T getBean(Class<T> key) {
        // Returns null for a key that was never put.
        return (T) beans.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans.put(key, value);
    }
    public View contentView_;
    /**
     * Starts true and is false only between onCreateView and onDestroyView; volatile so other
     * threads see the latest value.
     */
    public volatile boolean viewDestroyed_ = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Fallback used only when the parent produced no view; attachToRoot false leaves
            // attaching the view to the fragment framework.
            contentView_ = inflater.inflate(R.layout.fragment_splash_layout, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference lets the view be collected and makes internalFindViewById(id) return null
        // afterwards.
        contentView_ = null;
        viewDestroyed_ = true;
    }

    public final void onPreCreate(Bundle savedInstanceState) {
    }

    /**
     * Returns null when there is no view. A wrong T fails at the caller's assignment.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is saved and restored after super.onCreate, so onPreCreate and the
        // parent's onCreate see this fragment's notifier and the outer one is back in place
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        onPreCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static SplashFragment_.FragmentBuilder_ builder() {
        return new SplashFragment_.FragmentBuilder_();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<SplashFragment_.FragmentBuilder_, SplashFragment>
    {


        @Override
        public SplashFragment build() {
            SplashFragment_ fragment_ = new SplashFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
