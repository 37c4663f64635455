// Stand-in for ImagePicker's result callback that also hears failures.
package com.ypx.imagepicker.data;

import com.ypx.imagepicker.bean.PickerError;

public interface OnImagePickCompleteListener2 extends OnImagePickCompleteListener {
    void a(PickerError error);
}
