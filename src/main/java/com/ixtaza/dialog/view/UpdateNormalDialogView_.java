/*
 * A subclass that builds the layout in code, binds the view fields and wires debounced clicks for
 * the plain update view. create calls onFinishInflate, which builds the children once and notifies
 * this object through its own notifier. onViewChanged then looks up each field by id, attaches
 * listeners to the cancel and sure buttons, and finally calls setupViews. Taps pass through
 * checkClickable, which ignores repeats on the same view within 2000 ms.
 */
package com.ixtaza.dialog.view;

import android.content.Context;
import android.view.View;

import com.ixtaza.R;
import com.ixtaza.dialog.view.x2c.views.ViewWithX2c_View_Dialog_Normal_Layout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.ViewBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UpdateNormalDialogView_ extends UpdateNormalDialogView implements HasViews, OnViewChangedListener {

    public boolean viewsInjected = false;
    public final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    {
        // Runs before the constructor body, registering this object on viewChangedNotifier so that
        // notifyViewChanged in onFinishInflate calls onViewChanged.
        registerNotifier();
    }

    /**
     * Holds the time of the last accepted click for each view, in epoch milliseconds.
     */
    public final Map<View, Long> clickTimestamps = new HashMap<>();

    public UpdateNormalDialogView_(Context context) {
        super(context);
    }

    public static UpdateNormalDialogView create(Context context) {
        UpdateNormalDialogView_ view = new UpdateNormalDialogView_(context);
        // Needed because a view created with new is not inflated, so nothing else triggers
        // onFinishInflate.
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        // Guards against building the children and rebinding the fields a second time if
        // onFinishInflate is called again.
        if (!viewsInjected) {
            viewsInjected = true;
            new ViewWithX2c_View_Dialog_Normal_Layout().createView(this);
            viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void registerNotifier() {
        // Temporarily makes viewChangedNotifier the current notifier so the registration lands on
        // it, then restores the previous one.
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
        titleText = hasViews.internalFindViewById(R.id.tvTitle);
        contentText = hasViews.internalFindViewById(R.id.tvContent);
        cancelButton = hasViews.internalFindViewById(R.id.tvCancel);
        sureButton = hasViews.internalFindViewById(R.id.tvSure);
        lineView = hasViews.internalFindViewById(R.id.viewLine);
        titleLine = hasViews.internalFindViewById(R.id.viewTitleLine);
        // A null check leaves the button without a handler if the layout has no such id.
        if (cancelButton!= null) {
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Debounces taps: within 2000 ms of the last accepted tap, the click is
                    // ignored.
                    if (checkClickable(view, 2000)) {
                        UpdateNormalDialogView_.this.onCancelClick();
                    }
                }
            });
        }
        if (sureButton!= null) {
            sureButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (checkClickable(view, 2000)) {
                        UpdateNormalDialogView_.this.onSureClick();
                    }
                }
            });
        }
        // Called last so the fields it styles are already bound; if the layout lacks titleText,
        // cancelButton or sureButton, it throws.
        setupViews();
    }

    /**
     * Check if an interval of time between the last time the view was clicked and now is larger than millis
     */
    public final boolean checkClickable(View view, long millis) {
        // A view never clicked before counts from time 0, so its first tap is always accepted.
        long lastClickTime;
        if (clickTimestamps.containsKey(view)) {
            lastClickTime = clickTimestamps.get(view);
        } else {
            lastClickTime = 0;
        }
        long currentTime = System.currentTimeMillis();
        // For example, with a tap accepted at 5000, a tap at 6999 gives 1999 and is dropped
        // without updating the map. A tap at 7001 gives 2001, so it is accepted and 7001 becomes
        // the new reference.
        if ((currentTime - lastClickTime) > millis) {
            clickTimestamps.put(view, currentTime);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builder type bound to this class and UpdateNormalDialogView, with no members of its own.
     */
    public static class ViewBuilder_
        extends ViewBuilder<UpdateNormalDialogView_.ViewBuilder_, UpdateNormalDialogView>
    {
    }

}
