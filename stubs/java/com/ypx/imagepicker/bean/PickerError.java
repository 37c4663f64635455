// Stand-in for ImagePicker's failure report.
package com.ypx.imagepicker.bean;

public class PickerError {
    public final String message;

    public PickerError(String message) {
        this.message = message;
    }
}
