// Stand-in for ImagePicker's presenter: the app's texts and image display.
package com.ypx.imagepicker.presenter;

import android.content.Context;
import android.view.View;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.PickConstants;

public interface IPickerPresenter {
    /** The app's own texts, or null for the library's. */
    PickConstants c(Context context);

    /** Shows the item's image in view, at size px unless fullSize. */
    void a(View view, ImageItem item, int size, boolean fullSize);
}
