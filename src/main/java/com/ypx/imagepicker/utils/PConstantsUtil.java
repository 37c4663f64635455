/*
 * Chooses the picker's string set: the presenter's own set from c(context) when it gives one,
 * otherwise resource defaults, which are also used when presenter is null.
 */
package com.ypx.imagepicker.utils;

import android.content.Context;

import com.ypx.imagepicker.bean.PickConstants;
import com.ypx.imagepicker.presenter.IPickerPresenter;

public class PConstantsUtil {

    public static PickConstants a(Context context, IPickerPresenter presenter){
        if(presenter == null){
            return new PickConstants(context);
        }
        PickConstants pickConstants = presenter.c(context);
        return pickConstants == null ? new PickConstants(context) : pickConstants;
    }

}
