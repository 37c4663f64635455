/*
 * A subclass that keeps the context in context_, offers a static create factory and calls an empty
 * init_ hook after construction.
 */
package com.ixtaza.dialog;

import android.content.Context;

public final class UpdateImageDialog_
    extends UpdateImageDialog
{

    public Context context_;

    public UpdateImageDialog_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    public static UpdateImageDialog_ create(Context context) {
        return new UpdateImageDialog_(context);
    }

    public final void init_() {
    }

}
