/*
 * Stand-in for XPopup's BasePopupView: a full-window layer over the host Activity's content,
 * holding the popup's content container.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.ActivityThread;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {

    public PopupInfo b = new PopupInfo();
    private FrameLayout content;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
    }

    /** For popup types made without a context: built on the application, shown on the Builder's host. */
    protected BasePopupView() {
        this(ActivityThread.currentApplication());
    }

    /** Adds the content container (the one r() fills and outside touches are measured against). */
    protected FrameLayout addContainer(int width, int height, int gravity) {
        content = new FrameLayout(getContext());
        addView(content, new LayoutParams(width, height, gravity));
        return content;
    }

    /** Override to name a layout that r() inflates into the container. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Adds the implementation content into the container. */
    public void r() {
        if (getImplLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), content, true);
        }
    }

    /** Shades the window behind the content. */
    public void n() {
        setBackgroundColor(0x80000000);
    }

    /** Builds the content once. */
    public void createContent() {
        if (!created) {
            created = true;
            r();
        }
    }

    /** Does its window work on the main thread, whatever thread calls it. */
    public BasePopupView show() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(this::show);
        } else if (getParent() == null) {
            createContent();
            n();
            Context c = b.host != null ? b.host : getContext();
            while (!(c instanceof Activity) && c instanceof ContextWrapper) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            ViewGroup decor = (ViewGroup) ((Activity) c).getWindow().getDecorView();
            decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return this;
    }

    public void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public boolean isShow() {
        return getParent() != null;
    }

    /** Touches that no child takes end here; one outside the content dismisses when b.e allows. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && b.e) {
            int x = (int) event.getX(), y = (int) event.getY();
            if (content == null || x < content.getLeft() || x >= content.getRight()
                    || y < content.getTop() || y >= content.getBottom()) {
                dismiss();
            }
        }
        return true;
    }
}
