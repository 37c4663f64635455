package com.ixtaza.utils.photo;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.PickConstants;
import com.ypx.imagepicker.presenter.IPickerPresenter;

/**
 * The app's picker presenter: shows images with Glide and keeps the picker's own texts.
 */
public class WeChatPresenter implements IPickerPresenter {
    @Override
    public PickConstants c(Context context) {
        return null;
    }

    @Override
    public void a(View view, ImageItem item, int size, boolean fullSize) {
        Glide.with(view).load(item.d()).override(fullSize ? Target.SIZE_ORIGINAL : size).into((ImageView) view);
    }
}
