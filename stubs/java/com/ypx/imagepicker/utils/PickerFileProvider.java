// Stand-in for ImagePicker's file provider helper: a content Uri from the app's "<package>.fileprovider".
package com.ypx.imagepicker.utils;

import android.app.Activity;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class PickerFileProvider {
    public static Uri a(Activity activity, File file) {
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
    }
}
