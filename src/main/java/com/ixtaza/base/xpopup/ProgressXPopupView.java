/*
 * A centered popup that shows a progress layout with a title on a rounded background.
 * createCustomView inflates the layout, applies the background from backgroundBuilder (or from a
 * default builder) to rootView, and stores titleView. titleView is assigned only there, so
 * setTitle and setTitleVisible need createCustomView to have run first.
 */
package com.ixtaza.base.xpopup;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brisarel.andoid.annotation.xpopup.KCenterPopupView;
import com.noober.background.drawable.DrawableCreator;
import com.ixtaza.R;

public class ProgressXPopupView extends KCenterPopupView implements ProgressXPopupInterface {

    public TextView titleView;

    /**
     * Optional style for the background; a builder set before createCustomView runs replaces the
     * default one.
     */
    public DrawableCreator.Builder backgroundBuilder;

    public ProgressXPopupView(Context context) {
        super(context);
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void setTitleVisible(int visibility) {
        titleView.setVisibility(visibility);
    }

    @Override
    public View createCustomView() {
        // Clears the container's own background so that only the rounded drawable set on rootView
        // is visible.
        centerPopupContainer.setBackgroundColor(Color.TRANSPARENT);
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.view_dialog_progress_layout, null);

        View rootView = view.findViewById(R.id.rootView);

        if (this.backgroundBuilder == null) {
            // The default is a stroke width of 1, a light grey fill and a corner radius of 20. It
            // is stored in the field, so a later createCustomView reuses it.
            backgroundBuilder = new DrawableCreator.Builder()
                    .setStrokeWidth(1)//设置矩形的边框粗细
                    .setSolidColor(Color.parseColor("#E9E9E9"))//为背景设置填充
                    .setCornersRadius(20);
        }
        rootView.setBackground(backgroundBuilder.build());
        titleView = view.findViewById(R.id.tvDialogTitle);

        return view;
    }
}
