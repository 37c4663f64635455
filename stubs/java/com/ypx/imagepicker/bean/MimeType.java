// Stand-in for ImagePicker's media types, matched by file extension.
package com.ypx.imagepicker.bean;

import java.io.File;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public enum MimeType {
    JPEG("image/jpeg", "jpg", "jpeg"), PNG("image/png", "png"), GIF("image/gif", "gif"),
    /**
     * Video here is only MP4; the library also lists MPEG, QuickTime, 3GPP and more.
     */
    BMP("image/bmp", "bmp"), WEBP("image/webp", "webp"), MP4("video/mp4", "mp4");

    public final String mimeType;
    final List<String> extensions;

    MimeType(String mimeType, String... extensions) {
        this.mimeType = mimeType;
        this.extensions = Arrays.asList(extensions);
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }

    /** The type of a file by its extension, or null. */
    public static MimeType of(File file) {
        String name = file.getName();
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        for (MimeType t : values()) {
            if (t.extensions.contains(ext)) return t;
        }
        return null;
    }
}
