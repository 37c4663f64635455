// Stand-in for ImagePicker's picked media item: a file path and its mime type.
package com.ypx.imagepicker.bean;

import android.net.Uri;

import java.io.File;
import java.io.Serializable;

public class ImageItem implements Serializable {
    /** Path of the file. */
    public String l;
    public String mimeType;

    public ImageItem(File file) {
        l = file.getPath();
        MimeType type = MimeType.of(file);
        mimeType = type == null ? null : type.mimeType;
    }

    public Uri d() {
        return Uri.fromFile(new File(l));
    }

    /** Whether it is a video. */
    public boolean m() {
        return mimeType != null && mimeType.startsWith("video/");
    }
}
