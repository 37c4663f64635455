// Stand-in for ImagePicker's entry points. Camera and gallery are devices: the camera "takes" the
// newest image in DCIM/Camera, the gallery offers the newest matching file in Pictures.
package com.ypx.imagepicker;

import android.app.Activity;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;
import com.ypx.imagepicker.builder.MultiPickerBuilder;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;
import com.ypx.imagepicker.presenter.IPickerPresenter;
import com.ypx.imagepicker.utils.PConstantsUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Set;

public class ImagePicker {
    /** Takes a photo. */
    public static void a(Activity activity, OnImagePickCompleteListener2 listener) {
        takePhoto(activity, null, listener);
    }

    /** Takes a photo, then crops it: the stand-in's crop keeps the photo as it is. */
    public static void a(Activity activity, IPickerPresenter presenter, CropConfig cropConfig, OnImagePickCompleteListener2 listener) {
        takePhoto(activity, presenter, listener);
    }

    public static MultiPickerBuilder b(IPickerPresenter presenter) {
        return new MultiPickerBuilder(presenter);
    }

    static void takePhoto(Activity activity, IPickerPresenter presenter, OnImagePickCompleteListener2 listener) {
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        ArrayList<ImageItem> items = newest(camera, MimeType.ofImage());
        String notFound = PConstantsUtil.a(activity, presenter).m;
        onMain(() -> {
            if (items.isEmpty()) listener.a(new PickerError(notFound));
            else listener.a(items);
        });
    }

    /** The newest file in dir of one of the types, as a one-item list (empty when there is none). */
    public static ArrayList<ImageItem> newest(File dir, Set<MimeType> types) {
        File best = null;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isFile() && types.contains(MimeType.of(f)) && (best == null || f.lastModified() > best.lastModified())) best = f;
            }
        }
        ArrayList<ImageItem> items = new ArrayList<>();
        if (best != null) items.add(new ImageItem(best));
        return items;
    }

    public static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
