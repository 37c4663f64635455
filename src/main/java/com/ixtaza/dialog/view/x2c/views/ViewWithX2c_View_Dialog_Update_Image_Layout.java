/*
 * Adapts the update-image dialog layout to IViewCreator by delegating both the Context and the
 * ViewGroup overloads to LayoutWithX2c_127_View_Dialog_Update_Image_Layout.
 */
package com.ixtaza.dialog.view.x2c.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ixtaza.dialog.view.x2c.layouts.LayoutWithX2c_127_View_Dialog_Update_Image_Layout;

import org.androidannotations.api.x2c.IViewCreator;

public class ViewWithX2c_View_Dialog_Update_Image_Layout implements IViewCreator {
    @Override
    public View createView(Context root) {
        // Each call builds a new layout object, so nothing is cached or shared between created
        // views.
        return new LayoutWithX2c_127_View_Dialog_Update_Image_Layout().createView(root);
    }

    @Override
    public View createView(ViewGroup root) {
        return new LayoutWithX2c_127_View_Dialog_Update_Image_Layout().createView(root);
    }
}
