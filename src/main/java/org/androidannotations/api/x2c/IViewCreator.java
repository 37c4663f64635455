/*
 * Builds a view from either a plain context or a parent group.
 */
package org.androidannotations.api.x2c;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface IViewCreator {

    View createView(Context context);

    View createView(ViewGroup group);

}
