/*
 * A FrameLayout that keeps the React context it was built with. After each layout request, it
 * posts a task that measures and lays itself out again at its current width and height.
 */
package com.ixtaza.rn.ad.view;

import android.widget.FrameLayout;

import com.facebook.react.bridge.ReactContext;

public class ADViewGroup extends FrameLayout {

    public ReactContext reactContext;

    public ADViewGroup(ReactContext context) {
        super(context);
        this.reactContext = context;
    }

    public ReactContext getReactContext() {
        return reactContext;
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
        // The extra pass runs later on the view's message queue, after the current request
        // returns, and uses whatever size the view has by then.
        post(relayoutTask);
    }

    // Measures and lays out this view again at its current size
    public final Runnable relayoutTask = new Runnable() {

        @Override
        public void run() {
            measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
            layout(getLeft() + getPaddingLeft(), getTop() + getPaddingTop(), getRight() - getPaddingRight(),
                    getBottom() - getPaddingBottom());
        }
    };

}
