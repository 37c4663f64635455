/*
 * A subclass that builds the layout in code, binds the view fields and wires debounced clicks for
 * the image update view. create calls onFinishInflate, which builds the children once and then
 * notifies this object through its own notifier. That makes onViewChanged look up each field by id
 * and attach listeners to the two buttons. Each listener passes through checkClickable, which
 * drops repeat taps on the same view that come within 2000 ms. headImage, contentLayout and
 * scrollView are looked up but get no listener.
 */
package com.ixtaza.dialog.view;

import android.content.Context;
import android.view.View;

import com.ixtaza.R;
import com.ixtaza.dialog.view.x2c.views.ViewWithX2c_View_Dialog_Update_Image_Layout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.ViewBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UpdateImageDialogView_ extends UpdateImageDialogView implements HasViews, OnViewChangedListener {

    public boolean viewsInjected = false;
    public final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    {
        // This instance initializer runs before the constructor body and registers this object on
        // viewChangedNotifier, so the later notifyViewChanged reaches onViewChanged.
        registerNotifier();
    }

    /**
     * Holds the last accepted click time for each view, in epoch milliseconds.
     */
    public final Map<View, Long> clickTimestamps = new HashMap<>();

    public UpdateImageDialogView_(Context context) {
        super(context);
    }

    public static UpdateImageDialogView create(Context context) {
        UpdateImageDialogView_ view = new UpdateImageDialogView_(context);
        // The view is built with new rather than inflated from XML, so the framework would not
        // call this itself.
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        // The flag ensures the children are built and the fields bound only once, even if
        // onFinishInflate is called again.
        if (!viewsInjected) {
            viewsInjected = true;
            new ViewWithX2c_View_Dialog_Update_Image_Layout().createView(this);
            viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void registerNotifier() {
        // This swap, register and restore sequence registers this listener on viewChangedNotifier
        // alone and leaves the previously current notifier as it was.
        OnViewChangedNotifier oldNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(oldNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        headImage = hasViews.internalFindViewById(R.id.imgHead);
        contentLayout = hasViews.internalFindViewById(R.id.arlContent);
        scrollView = hasViews.internalFindViewById(R.id.scroll);
        cancelButton = hasViews.internalFindViewById(R.id.tvCancel);
        sureButton = hasViews.internalFindViewById(R.id.tvSure);
        contentText = hasViews.internalFindViewById(R.id.tvContent);
        // If the layout has no such id, the field stays null and no handler is attached.
        if (cancelButton!= null) {
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A second tap within 2000 ms of the last accepted tap on this button is
                    // ignored.
                    if (checkClickable(view, 2000)) {
                        UpdateImageDialogView_.this.onCancelClick();
                    }
                }
            });
        }
        if (sureButton!= null) {
            sureButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (checkClickable(view, 2000)) {
                        UpdateImageDialogView_.this.onSureClick();
                    }
                }
            });
        }
    }

    /**
     * Check if an interval of time between the last time the view was clicked and now is larger than millis
     */
    public final boolean checkClickable(View view, long millis) {
        // A view with no stored time counts from 0, so its first click always passes.
        long lastClickTime;
        if (clickTimestamps.containsKey(view)) {
            lastClickTime = clickTimestamps.get(view);
        } else {
            lastClickTime = 0;
        }
        long currentTime = System.currentTimeMillis();
        // For example, a click accepted at 10000 followed by one at 11500 gives 1500, which is not
        // over 2000, so it is rejected and the stored time stays 10000. A click at 12001 gives
        // 2001, so it is accepted and stored. Rejected taps never refresh the stored time.
        if ((currentTime - lastClickTime) > millis) {
            clickTimestamps.put(view, currentTime);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builder type tied to this class and the base view; it adds nothing of its own.
     */
    public static class ViewBuilder_
        extends ViewBuilder<UpdateImageDialogView_.ViewBuilder_, UpdateImageDialogView>
    {
    }

}
