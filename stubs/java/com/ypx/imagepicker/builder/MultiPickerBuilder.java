// Stand-in for ImagePicker's gallery builder: offers the newest file of the asked types in Pictures.
package com.ypx.imagepicker.builder;

import android.app.Activity;
import android.os.Environment;

import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MultiPickerBuilder {
    public final IPickerPresenter presenter;
    public final CropConfig cropConfig = new CropConfig();
    public Set<MimeType> mimeTypes = MimeType.ofImage();
    public List<MimeType> filteredOut = Collections.emptyList();
    public boolean flagA;
    public int intA, intB, intC;

    public MultiPickerBuilder(IPickerPresenter presenter) {
        this.presenter = presenter;
    }

    public MultiPickerBuilder b(Set<MimeType> mimeTypes) {
        this.mimeTypes = mimeTypes;
        return this;
    }

    /** Mime types filtered out. */
    public MultiPickerBuilder a(MimeType[] filteredOut) {
        this.filteredOut = Arrays.asList(filteredOut);
        return this;
    }

    public MultiPickerBuilder a(boolean v) {
        flagA = v;
        return this;
    }

    public MultiPickerBuilder a(int v) {
        intA = v;
        return this;
    }

    public MultiPickerBuilder b(int v) {
        intB = v;
        return this;
    }

    public MultiPickerBuilder c(int v) {
        intC = v;
        return this;
    }

    /** Crop as a circle. */
    public MultiPickerBuilder b() {
        cropConfig.g(true);
        return this;
    }

    /** Crop ratio. */
    public MultiPickerBuilder a(int x, int y) {
        cropConfig.a(x, y);
        return this;
    }

    /** Picks from the gallery. */
    public void b(Activity activity, OnImagePickCompleteListener listener) {
        // Unlike the library, which shows its gallery for the user to choose, this opens no screen
        // and ignores the activity, handing over the newest match; the stored counts, flags and
        // crop settings are never read.
        Set<MimeType> types = new HashSet<>(mimeTypes);
        types.removeAll(filteredOut);
        ArrayList<ImageItem> items = ImagePicker.newest(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), types);
        ImagePicker.onMain(() -> listener.a(items));
    }

    /** Picks, then crops: the stand-in's crop keeps the image as it is. */
    public void a(Activity activity, OnImagePickCompleteListener listener) {
        b(activity, listener);
    }
}
