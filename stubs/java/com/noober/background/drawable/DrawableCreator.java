/*
 * Stand-in for BackgroundLibrary's DrawableCreator: builds a rounded, filled, stroked shape.
 */
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class DrawableCreator {

    /**
     * This Builder keeps only a solid colour, one corner radius and a stroke; the library's
     * Builder also offers shapes, gradients, per-corner radii, dashed strokes and state colours.
     */
    public static class Builder {
        private float strokeWidth, cornersRadius;
        private int strokeColor, solidColor;

        public Builder setStrokeWidth(float strokeWidth) {
            this.strokeWidth = strokeWidth;
            return this;
        }

        public Builder setStrokeColor(int strokeColor) {
            this.strokeColor = strokeColor;
            return this;
        }

        public Builder setSolidColor(int solidColor) {
            this.solidColor = solidColor;
            return this;
        }

        public Builder setCornersRadius(float cornersRadius) {
            this.cornersRadius = cornersRadius;
            return this;
        }

        public Drawable build() {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(solidColor);
            drawable.setCornerRadius(cornersRadius);
            if (strokeWidth > 0) {
                drawable.setStroke(Math.round(strokeWidth), strokeColor);
            }
            return drawable;
        }
    }
}
