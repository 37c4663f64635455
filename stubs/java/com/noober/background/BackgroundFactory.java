/*
 * Stand-in for BackgroundLibrary's BackgroundFactory: turns a layout element's bl_* attributes
 * into the view's background.
 */
package com.noober.background;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.noober.background.drawable.DrawableCreator;

public class BackgroundFactory {

    /** Sets a shape (pressed/unpressed states when those colours are given); no bl_* attribute, no change. */
    public static void setViewBackground(Context context, AttributeSet attrs, View view) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.background);
        try {
            if (a.getIndexCount() == 0) {
                return;
            }
            // Only the solid, pressed and unpressed solid colours, one corner radius and the
            // stroke are read here; the library's other bl_* attributes, such as gradients,
            // per-corner radii and ripple, change nothing in this stub.
            int solid = a.getColor(R.styleable.background_bl_solid_color, 0);
            Drawable background = shape(a, solid);
            if (a.hasValue(R.styleable.background_bl_pressed_solid_color) || a.hasValue(R.styleable.background_bl_unPressed_solid_color)) {
                StateListDrawable states = new StateListDrawable();
                states.addState(new int[]{android.R.attr.state_pressed}, shape(a, a.getColor(R.styleable.background_bl_pressed_solid_color, solid)));
                states.addState(new int[0], shape(a, a.getColor(R.styleable.background_bl_unPressed_solid_color, solid)));
                background = states;
            }
            view.setBackground(background);
        } finally {
            a.recycle();
        }
    }

    private static Drawable shape(TypedArray a, int color) {
        return new DrawableCreator.Builder()
                .setSolidColor(color)
                .setCornersRadius(a.getDimension(R.styleable.background_bl_corners_radius, 0))
                .setStrokeWidth(a.getDimension(R.styleable.background_bl_stroke_width, 0))
                .setStrokeColor(a.getColor(R.styleable.background_bl_stroke_color, 0))
                .build();
    }
}
