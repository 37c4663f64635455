// Stand-in for ImagePicker's result callback.
package com.ypx.imagepicker.data;

import com.ypx.imagepicker.bean.ImageItem;

import java.util.ArrayList;

public interface OnImagePickCompleteListener {
    void a(ArrayList<ImageItem> items);
}
