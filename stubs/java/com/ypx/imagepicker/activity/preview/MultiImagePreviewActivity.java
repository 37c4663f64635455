// Stand-in for ImagePicker's preview page: shows a SinglePreviewFragment for the ImageItem in its
// intent ("key_url"); a tap on the image closes it.
package com.ypx.imagepicker.activity.preview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.presenter.IPickerPresenter;

public class MultiImagePreviewActivity extends FragmentActivity {
    static IPickerPresenter presenter;

    public static void start(Activity activity, IPickerPresenter presenter, ImageItem item) {
        MultiImagePreviewActivity.presenter = presenter;
        activity.startActivity(new Intent(activity, MultiImagePreviewActivity.class).putExtra("key_url", item));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        SinglePreviewFragment fragment = new SinglePreviewFragment();
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
    }

    public IPickerPresenter n() {
        return presenter;
    }

    /** Single tap on an image: closes the preview. */
    public void r() {
        finish();
    }
}
