// Stand-in for ImagePicker's preview loader: shows the item in the view through the presenter.
package com.ypx.imagepicker.helper;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.presenter.IPickerPresenter;
import com.ypx.imagepicker.widget.cropimage.CropImageView;

public class DetailImageLoadHelper {
    public static void a(Activity activity, CropImageView view, IPickerPresenter presenter, ImageItem item) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        if (presenter != null) presenter.a(view, item, Math.max(dm.widthPixels, dm.heightPixels), true);
        else view.setImageBitmap(BitmapFactory.decodeFile(item.l));
    }
}
