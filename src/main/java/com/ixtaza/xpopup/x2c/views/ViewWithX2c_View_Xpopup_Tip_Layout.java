/*
 * Adapts the tip popup's layout class to IViewCreator. Each createView overload builds a new
 * layout object per call and returns the view it makes, from either a context or a parent group.
 */
package com.ixtaza.xpopup.x2c.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ixtaza.xpopup.x2c.layouts.LayoutWithX2c_127_View_Xpopup_Tip_Layout;

import org.androidannotations.api.x2c.IViewCreator;

public class ViewWithX2c_View_Xpopup_Tip_Layout implements IViewCreator {

    @Override
    public View createView(Context context) {
        return new LayoutWithX2c_127_View_Xpopup_Tip_Layout().createView(context);
    }

    @Override
    public View createView(ViewGroup viewGroup) {
        return new LayoutWithX2c_127_View_Xpopup_Tip_Layout().createView(viewGroup);
    }
}
