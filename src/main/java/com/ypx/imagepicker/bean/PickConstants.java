/*
 * Holds the picker's user-facing strings. The constructor reads each one from string resources, so
 * the values follow the context's locale at that moment and do not change later. The fields are
 * grouped as permission messages, titles, hints and capture-screen labels.
 */
package com.ypx.imagepicker.bean;

import android.content.Context;

import com.ypx.imagepicker.R;

public class PickConstants {
    //权限
    public String a;
    public String b;

    //标题
    public String c;
    public String d;
    public String e;
    public String f;

    //提示
    public String g;
    public String h;
    public String i;
    public String j;
    public String k;
    public String l;
    public String m;
    public String n;
    public String o;
    public String p;
    public String q;
    //拍照界面
    public String r;
    public String s;

    /**
     * Every field is set here. A missing string id makes getString throw
     * Resources.NotFoundException, so the context must carry the picker's resources.
     */
    public PickConstants(Context context){
        //权限
        a = context.getResources().getString(R.string.picker_str_camera_permission);
        b = context.getResources().getString(R.string.picker_str_storage_permission);
        //标题
        c = context.getResources().getString(R.string.picker_str_multi_title);
        d = context.getResources().getString(R.string.picker_str_multi_title_video);
        e = context.getResources().getString(R.string.picker_str_multi_title_image);
        f = context.getResources().getString(R.string.picker_str_crop_title);
        //提示
        g = context.getResources().getString(R.string.picker_str_full);
        h = context.getResources().getString(R.string.picker_str_gap);
        i = context.getResources().getString(R.string.picker_str_shield);
        j = context.getResources().getString(R.string.picker_str_wait_for_load);
        k = context.getResources().getString(R.string.picker_str_loading);
        l = context.getResources().getString(R.string.picker_str_video_error);
        m = context.getResources().getString(R.string.picker_str_media_not_found);
        // n and o say that only images or only videos may be picked; p and q reject videos longer
        // than the maximum or shorter than the minimum duration.
        n = context.getResources().getString(R.string.picker_str_only_select_image);
        o = context.getResources().getString(R.string.picker_str_only_select_video);
        p = context.getResources().getString(R.string.picker_str_video_over_max_duration);
        q = context.getResources().getString(R.string.picker_str_video_less_min_duration);
        //拍摄界面
        r = context.getResources().getString(R.string.picker_str_take_video);
        s = context.getResources().getString(R.string.picker_str_take_photo);
    }

}
