// Stand-in for ImagePicker's zoomable crop view: a plain ImageView keeping its settings (no gestures).
package com.ypx.imagepicker.widget.cropimage;

import android.content.Context;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    public boolean scaleEnabled, showImageRectLine, canShowTouchLine;
    public float maxScale = 1f;

    public CropImageView(Context context) {
        super(context);
    }

    /** Enables scaling. */
    public void b() {
        scaleEnabled = true;
    }

    public void setShowImageRectLine(boolean show) {
        showImageRectLine = show;
    }

    public void setCanShowTouchLine(boolean show) {
        canShowTouchLine = show;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }
}
