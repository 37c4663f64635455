/*
 * This is the concrete popup that build returns. When the popup asks for its content,
 * createCustomView builds it with the X2C layout class and fires this instance's own notifier,
 * whose listener is this same object. onViewChanged then finds tvContent and tvSure through
 * internalFindViewById, hooks the button to onSureClick and binds the entity.
 */
package com.ixtaza.xpopup;

import android.content.Context;
import android.view.View;

import com.ixtaza.R;
import com.ixtaza.xpopup.x2c.views.ViewWithX2c_View_Xpopup_Tip_Layout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TipKXPopupView_ extends TipKXPopupView implements HasViews, OnViewChangedListener {

    public View contentView_;
    public final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    {
        // Runs before the constructor body, after viewChangedNotifier is assigned.
        // registerOnViewChangedListener adds to whichever notifier is current, so this one is
        // swapped in, this instance is registered on it, and the previous one is restored. That
        // keeps each popup's listener on its own notifier.
        OnViewChangedNotifier oldNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(oldNotifier);
    }

    public TipKXPopupView_(Context context) {
        super(context);
    }

    public static TipKXPopupView build(Context context) {
        return new TipKXPopupView_(context);
    }

    /**
     * The content comes from the X2C builder of view_xpopup_tip_layout, not from inflation.
     */
    @Override
    public View createCustomView() {
        contentView_ = new ViewWithX2c_View_Xpopup_Tip_Layout().createView(getContext());
        // Notifies only after contentView_ is assigned, because onViewChanged finds views through
        // internalFindViewById, which searches contentView_.
        viewChangedNotifier.notifyViewChanged(this);
        return contentView_;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before createCustomView there is no content, so every lookup returns null.
        return contentView_ == null ? null : contentView_.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Null when the built tree has no tvContent; bindEntity then leaves the text alone.
        contentText = hasViews.internalFindViewById(R.id.tvContent);
        View sureButton = hasViews.internalFindViewById(R.id.tvSure);
        if (sureButton != null) {
            sureButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TipKXPopupView_.this.onSureClick();
                }
            });
        }
        bindEntity();
    }
}
