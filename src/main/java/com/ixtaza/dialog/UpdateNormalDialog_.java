/*
 * A subclass that stores the context in context_, adds a static create factory, and calls an empty
 * init_ hook after construction.
 */
package com.ixtaza.dialog;

import android.content.Context;

public final class UpdateNormalDialog_
    extends UpdateNormalDialog
{

    public Context context_;

    public UpdateNormalDialog_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    public static UpdateNormalDialog_ create(Context context) {
        return new UpdateNormalDialog_(context);
    }

    public final void init_() {
    }

}
