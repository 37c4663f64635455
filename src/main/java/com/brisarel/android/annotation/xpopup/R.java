package com.brisarel.android.annotation.xpopup;

public final class R {
  public static final class attr {
    public static final int bl_activated_textColor = 0x7f030043;

    public static final int bl_active_textColor = 0x7f030044;

    public static final int bl_anim_auto_start = 0x7f030045;

    public static final int bl_checkable_drawable = 0x7f030046;

    public static final int bl_checkable_solid_color = 0x7f030047;

    public static final int bl_checkable_stroke_color = 0x7f030048;

    public static final int bl_checkable_textColor = 0x7f030049;

    public static final int bl_checked_button_drawable = 0x7f03004a;

    public static final int bl_checked_drawable = 0x7f03004b;

    public static final int bl_checked_solid_color = 0x7f03004c;

    public static final int bl_checked_stroke_color = 0x7f03004d;

    public static final int bl_checked_textColor = 0x7f03004e;

    public static final int bl_corners_bottomLeftRadius = 0x7f03004f;

    public static final int bl_corners_bottomRightRadius = 0x7f030050;

    public static final int bl_corners_radius = 0x7f030051;

    public static final int bl_corners_topLeftRadius = 0x7f030052;

    public static final int bl_corners_topRightRadius = 0x7f030053;

    public static final int bl_duration = 0x7f030054;

    public static final int bl_duration_item0 = 0x7f030055;

    public static final int bl_duration_item1 = 0x7f030056;

    public static final int bl_duration_item10 = 0x7f030057;

    public static final int bl_duration_item11 = 0x7f030058;

    public static final int bl_duration_item12 = 0x7f030059;

    public static final int bl_duration_item13 = 0x7f03005a;

    public static final int bl_duration_item14 = 0x7f03005b;

    public static final int bl_duration_item2 = 0x7f03005c;

    public static final int bl_duration_item3 = 0x7f03005d;

    public static final int bl_duration_item4 = 0x7f03005e;

    public static final int bl_duration_item5 = 0x7f03005f;

    public static final int bl_duration_item6 = 0x7f030060;

    public static final int bl_duration_item7 = 0x7f030061;

    public static final int bl_duration_item8 = 0x7f030062;

    public static final int bl_duration_item9 = 0x7f030063;

    public static final int bl_enabled_drawable = 0x7f030064;

    public static final int bl_enabled_solid_color = 0x7f030065;

    public static final int bl_enabled_stroke_color = 0x7f030066;

    public static final int bl_enabled_textColor = 0x7f030067;

    public static final int bl_expanded_textColor = 0x7f030068;

    public static final int bl_focused_activated = 0x7f030069;

    public static final int bl_focused_drawable = 0x7f03006a;

    public static final int bl_focused_hovered = 0x7f03006b;

    public static final int bl_focused_solid_color = 0x7f03006c;

    public static final int bl_focused_stroke_color = 0x7f03006d;

    public static final int bl_focused_textColor = 0x7f03006e;

    public static final int bl_frame_drawable_item0 = 0x7f03006f;

    public static final int bl_frame_drawable_item1 = 0x7f030070;

    public static final int bl_frame_drawable_item10 = 0x7f030071;

    public static final int bl_frame_drawable_item11 = 0x7f030072;

    public static final int bl_frame_drawable_item12 = 0x7f030073;

    public static final int bl_frame_drawable_item13 = 0x7f030074;

    public static final int bl_frame_drawable_item14 = 0x7f030075;

    public static final int bl_frame_drawable_item2 = 0x7f030076;

    public static final int bl_frame_drawable_item3 = 0x7f030077;

    public static final int bl_frame_drawable_item4 = 0x7f030078;

    public static final int bl_frame_drawable_item5 = 0x7f030079;

    public static final int bl_frame_drawable_item6 = 0x7f03007a;

    public static final int bl_frame_drawable_item7 = 0x7f03007b;

    public static final int bl_frame_drawable_item8 = 0x7f03007c;

    public static final int bl_frame_drawable_item9 = 0x7f03007d;

    public static final int bl_gradient_angle = 0x7f03007e;

    public static final int bl_gradient_centerColor = 0x7f03007f;

    public static final int bl_gradient_centerX = 0x7f030080;

    public static final int bl_gradient_centerY = 0x7f030081;

    public static final int bl_gradient_endColor = 0x7f030082;

    public static final int bl_gradient_gradientRadius = 0x7f030083;

    public static final int bl_gradient_startColor = 0x7f030084;

    public static final int bl_gradient_type = 0x7f030085;

    public static final int bl_gradient_useLevel = 0x7f030086;

    public static final int bl_multi_selector1 = 0x7f030087;

    public static final int bl_multi_selector2 = 0x7f030088;

    public static final int bl_multi_selector3 = 0x7f030089;

    public static final int bl_multi_selector4 = 0x7f03008a;

    public static final int bl_multi_selector5 = 0x7f03008b;

    public static final int bl_multi_selector6 = 0x7f03008c;

    public static final int bl_multi_text_selector1 = 0x7f03008d;

    public static final int bl_multi_text_selector2 = 0x7f03008e;

    public static final int bl_multi_text_selector3 = 0x7f03008f;

    public static final int bl_multi_text_selector4 = 0x7f030090;

    public static final int bl_multi_text_selector5 = 0x7f030091;

    public static final int bl_multi_text_selector6 = 0x7f030092;

    public static final int bl_oneshot = 0x7f030093;

    public static final int bl_padding_bottom = 0x7f030094;

    public static final int bl_padding_left = 0x7f030095;

    public static final int bl_padding_right = 0x7f030096;

    public static final int bl_padding_top = 0x7f030097;

    public static final int bl_position = 0x7f030098;

    public static final int bl_pressed_color = 0x7f030099;

    public static final int bl_pressed_drawable = 0x7f03009a;

    public static final int bl_pressed_solid_color = 0x7f03009b;

    public static final int bl_pressed_stroke_color = 0x7f03009c;

    public static final int bl_pressed_textColor = 0x7f03009d;

    public static final int bl_ripple_color = 0x7f03009e;

    public static final int bl_ripple_enable = 0x7f03009f;

    public static final int bl_selected_drawable = 0x7f0300a0;

    public static final int bl_selected_solid_color = 0x7f0300a1;

    public static final int bl_selected_stroke_color = 0x7f0300a2;

    public static final int bl_selected_textColor = 0x7f0300a3;

    public static final int bl_shape = 0x7f0300a4;

    public static final int bl_size_height = 0x7f0300a5;

    public static final int bl_size_width = 0x7f0300a6;

    public static final int bl_solid_color = 0x7f0300a7;

    public static final int bl_stroke_color = 0x7f0300a8;

    public static final int bl_stroke_dashGap = 0x7f0300a9;

    public static final int bl_stroke_dashWidth = 0x7f0300aa;

    public static final int bl_stroke_position = 0x7f0300ab;

    public static final int bl_stroke_width = 0x7f0300ac;

    public static final int bl_unActivated_textColor = 0x7f0300ad;

    public static final int bl_unActive_textColor = 0x7f0300ae;

    public static final int bl_unCheckable_drawable = 0x7f0300af;

    public static final int bl_unCheckable_solid_color = 0x7f0300b0;

    public static final int bl_unCheckable_stroke_color = 0x7f0300b1;

    public static final int bl_unCheckable_textColor = 0x7f0300b2;

    public static final int bl_unChecked_button_drawable = 0x7f0300b3;

    public static final int bl_unChecked_drawable = 0x7f0300b4;

    public static final int bl_unChecked_solid_color = 0x7f0300b5;

    public static final int bl_unChecked_stroke_color = 0x7f0300b6;

    public static final int bl_unChecked_textColor = 0x7f0300b7;

    public static final int bl_unEnabled_drawable = 0x7f0300b8;

    public static final int bl_unEnabled_solid_color = 0x7f0300b9;

    public static final int bl_unEnabled_stroke_color = 0x7f0300ba;

    public static final int bl_unEnabled_textColor = 0x7f0300bb;

    public static final int bl_unExpanded_textColor = 0x7f0300bc;

    public static final int bl_unFocused_activated = 0x7f0300bd;

    public static final int bl_unFocused_drawable = 0x7f0300be;

    public static final int bl_unFocused_hovered = 0x7f0300bf;

    public static final int bl_unFocused_solid_color = 0x7f0300c0;

    public static final int bl_unFocused_stroke_color = 0x7f0300c1;

    public static final int bl_unFocused_textColor = 0x7f0300c2;

    public static final int bl_unPressed_drawable = 0x7f0300c3;

    public static final int bl_unPressed_solid_color = 0x7f0300c4;

    public static final int bl_unPressed_stroke_color = 0x7f0300c5;

    public static final int bl_unPressed_textColor = 0x7f0300c6;

    public static final int bl_unSelected_drawable = 0x7f0300c7;

    public static final int bl_unSelected_solid_color = 0x7f0300c8;

    public static final int bl_unSelected_stroke_color = 0x7f0300c9;

    public static final int bl_unSelected_textColor = 0x7f0300ca;

    public static final int bl_unpressed_color = 0x7f0300cb;

    public static final int layout_auto_base_height = 0x7f0301ad;

    public static final int layout_auto_base_width = 0x7f0301ae;

    public static final int layout_auto_parent_view = 0x7f0301af;
  }

  public static final class color {
    public static final int _xpopup_content_color = 0x7f050000;

    public static final int _xpopup_list_divider = 0x7f050001;

    public static final int _xpopup_title_color = 0x7f050002;
  }

  public static final class drawable {
    public static final int _xpopup_round3_bg = 0x7f070006;

    public static final int _xpopup_round3_dark_bg = 0x7f070007;

    public static final int _xpopup_shadow = 0x7f070008;
  }

  public static final class id {
    public static final int FrameLayout = 0x7f080003;

    public static final int LinearLayout = 0x7f080004;

    public static final int RelativeLayout = 0x7f080006;

    public static final int attachPopupContainer = 0x7f08005a;

    public static final int bottom = 0x7f080062;

    public static final int bottomPopupContainer = 0x7f080064;

    public static final int centerPopupContainer = 0x7f080070;

    public static final int check_view = 0x7f080074;

    public static final int container = 0x7f08007d;

    public static final int drawerContentContainer = 0x7f080091;

    public static final int drawerLayout = 0x7f080092;

    public static final int et_input = 0x7f080097;

    public static final int height = 0x7f0800b2;

    public static final int iv_image = 0x7f0800d3;

    public static final int left = 0x7f0800db;

    public static final int line = 0x7f0800dc;

    public static final int linear = 0x7f0800df;

    public static final int margin = 0x7f08010a;

    public static final int marginBottom = 0x7f08010b;

    public static final int marginLeft = 0x7f08010c;

    public static final int marginRight = 0x7f08010d;

    public static final int marginTop = 0x7f08010e;

    public static final int match_parent = 0x7f080110;

    public static final int maxHeight = 0x7f080111;

    public static final int maxWidth = 0x7f080112;

    public static final int minHeight = 0x7f080117;

    public static final int minWidth = 0x7f080118;

    public static final int oval = 0x7f080129;

    public static final int padding = 0x7f08012b;

    public static final int paddingBottom = 0x7f08012c;

    public static final int paddingLeft = 0x7f08012d;

    public static final int paddingRight = 0x7f08012e;

    public static final int paddingTop = 0x7f08012f;

    public static final int pager = 0x7f080130;

    public static final int photoViewContainer = 0x7f080137;

    public static final int placeholderView = 0x7f08013d;

    public static final int radial = 0x7f080153;

    public static final int rectangle = 0x7f080156;

    public static final int recyclerView = 0x7f080157;

    public static final int right = 0x7f08015a;

    public static final int ring = 0x7f08015d;

    public static final int sweep = 0x7f080198;

    public static final int textSize = 0x7f0801a6;

    public static final int top = 0x7f0801be;

    public static final int tv_cancel = 0x7f080265;

    public static final int tv_confirm = 0x7f080266;

    public static final int tv_content = 0x7f080267;

    public static final int tv_pager_indicator = 0x7f08026e;

    public static final int tv_save = 0x7f080270;

    public static final int tv_text = 0x7f080272;

    public static final int tv_title = 0x7f080274;

    public static final int width = 0x7f080287;

    public static final int wrap_content = 0x7f08028a;

    public static final int xpopup_divider = 0x7f08028c;
  }

  public static final class layout {
    public static final int _xpopup_adapter_text = 0x7f0b0000;

    public static final int _xpopup_attach_impl_list = 0x7f0b0001;

    public static final int _xpopup_attach_popup_view = 0x7f0b0002;

    public static final int _xpopup_bottom_popup_view = 0x7f0b0003;

    public static final int _xpopup_center_impl_confirm = 0x7f0b0004;

    public static final int _xpopup_center_impl_list = 0x7f0b0005;

    public static final int _xpopup_center_impl_loading = 0x7f0b0006;

    public static final int _xpopup_center_popup_view = 0x7f0b0007;

    public static final int _xpopup_divider = 0x7f0b0008;

    public static final int _xpopup_drawer_popup_view = 0x7f0b0009;

    public static final int _xpopup_image_viewer_popup_view = 0x7f0b000a;

    public static final int _xpopup_part_shadow_popup_view = 0x7f0b000b;
  }

  public static final class string {
    public static final int app_name = 0x7f0f001c;

    public static final int cancel = 0x7f0f0049;

    public static final int ok = 0x7f0f007c;

    public static final int save = 0x7f0f00a0;
  }

  public static final class style {
    public static final int XPopupTitle = 0x7f100211;
  }

  public static final class styleable {
    public static final int[] AutoLayout_Layout = new int[] {
      0x7f0301ad, 0x7f0301ae, 0x7f0301af
    };

    public static final int AutoLayout_Layout_layout_auto_base_height = 0;

    public static final int AutoLayout_Layout_layout_auto_base_width = 1;

    public static final int AutoLayout_Layout_layout_auto_parent_view = 2;

    public static final int[] background = new int[] {
      0x7f030047, 0x7f030048, 0x7f03004c, 0x7f03004d, 0x7f03004f, 0x7f030050, 0x7f030051, 0x7f030052,
      0x7f030053, 0x7f030065, 0x7f030066, 0x7f03006c, 0x7f03006d, 0x7f03007e, 0x7f03007f, 0x7f030080,
      0x7f030081, 0x7f030082, 0x7f030083, 0x7f030084, 0x7f030085, 0x7f030086, 0x7f030094, 0x7f030095,
      0x7f030096, 0x7f030097, 0x7f03009b, 0x7f03009c, 0x7f03009e, 0x7f03009f, 0x7f0300a1, 0x7f0300a2,
      0x7f0300a4, 0x7f0300a5, 0x7f0300a6, 0x7f0300a7, 0x7f0300a8, 0x7f0300a9, 0x7f0300aa, 0x7f0300ab,
      0x7f0300ac, 0x7f0300b0, 0x7f0300b1, 0x7f0300b5, 0x7f0300b6, 0x7f0300b9, 0x7f0300ba, 0x7f0300c0,
      0x7f0300c1, 0x7f0300c4, 0x7f0300c5, 0x7f0300c8, 0x7f0300c9
    };

    public static final int[] background_button_drawable = new int[] {
      0x7f03004a, 0x7f0300b3
    };

    public static final int[] background_multi_selector = new int[] {
      0x7f030087, 0x7f030088, 0x7f030089, 0x7f03008a, 0x7f03008b, 0x7f03008c
    };

    public static final int[] background_multi_selector_text = new int[] {
      0x7f03008d, 0x7f03008e, 0x7f03008f, 0x7f030090, 0x7f030091, 0x7f030092
    };

    public static final int[] background_press = new int[] {
      0x7f030099, 0x7f0300cb
    };

    public static final int[] background_selector = new int[] {
      0x7f030046, 0x7f03004b, 0x7f030064, 0x7f030069, 0x7f03006a, 0x7f03006b, 0x7f03009a, 0x7f0300a0,
      0x7f0300af, 0x7f0300b4, 0x7f0300b8, 0x7f0300bd, 0x7f0300be, 0x7f0300bf, 0x7f0300c3, 0x7f0300c7
    };

    public static final int[] bl_anim = new int[] {
      0x7f030045, 0x7f030054, 0x7f030055, 0x7f030056, 0x7f030057, 0x7f030058, 0x7f030059, 0x7f03005a,
      0x7f03005b, 0x7f03005c, 0x7f03005d, 0x7f03005e, 0x7f03005f, 0x7f030060, 0x7f030061, 0x7f030062,
      0x7f030063, 0x7f03006f, 0x7f030070, 0x7f030071, 0x7f030072, 0x7f030073, 0x7f030074, 0x7f030075,
      0x7f030076, 0x7f030077, 0x7f030078, 0x7f030079, 0x7f03007a, 0x7f03007b, 0x7f03007c, 0x7f03007d,
      0x7f030093
    };

    public static final int[] bl_other = new int[] {
      0x7f030098
    };

    public static final int[] text_selector = new int[] {
      0x7f030043, 0x7f030044, 0x7f030049, 0x7f03004e, 0x7f030067, 0x7f030068, 0x7f03006e, 0x7f03009d,
      0x7f0300a3, 0x7f0300ad, 0x7f0300ae, 0x7f0300b2, 0x7f0300b7, 0x7f0300bb, 0x7f0300bc, 0x7f0300c2,
      0x7f0300c6, 0x7f0300ca
    };

    public static final int background_bl_checkable_solid_color = 0;

    public static final int background_bl_checkable_stroke_color = 1;

    public static final int background_bl_checked_solid_color = 2;

    public static final int background_bl_checked_stroke_color = 3;

    public static final int background_bl_corners_bottomLeftRadius = 4;

    public static final int background_bl_corners_bottomRightRadius = 5;

    public static final int background_bl_corners_radius = 6;

    public static final int background_bl_corners_topLeftRadius = 7;

    public static final int background_bl_corners_topRightRadius = 8;

    public static final int background_bl_enabled_solid_color = 9;

    public static final int background_bl_enabled_stroke_color = 10;

    public static final int background_bl_focused_solid_color = 11;

    public static final int background_bl_focused_stroke_color = 12;

    public static final int background_bl_gradient_angle = 13;

    public static final int background_bl_gradient_centerColor = 14;

    public static final int background_bl_gradient_centerX = 15;

    public static final int background_bl_gradient_centerY = 16;

    public static final int background_bl_gradient_endColor = 17;

    public static final int background_bl_gradient_gradientRadius = 18;

    public static final int background_bl_gradient_startColor = 19;

    public static final int background_bl_gradient_type = 20;

    public static final int background_bl_gradient_useLevel = 21;

    public static final int background_bl_padding_bottom = 22;

    public static final int background_bl_padding_left = 23;

    public static final int background_bl_padding_right = 24;

    public static final int background_bl_padding_top = 25;

    public static final int background_bl_pressed_solid_color = 26;

    public static final int background_bl_pressed_stroke_color = 27;

    public static final int background_bl_ripple_color = 28;

    public static final int background_bl_ripple_enable = 29;

    public static final int background_bl_selected_solid_color = 30;

    public static final int background_bl_selected_stroke_color = 31;

    public static final int background_bl_shape = 32;

    public static final int background_bl_size_height = 33;

    public static final int background_bl_size_width = 34;

    public static final int background_bl_solid_color = 35;

    public static final int background_bl_stroke_color = 36;

    public static final int background_bl_stroke_dashGap = 37;

    public static final int background_bl_stroke_dashWidth = 38;

    public static final int background_bl_stroke_position = 39;

    public static final int background_bl_stroke_width = 40;

    public static final int background_bl_unCheckable_solid_color = 41;

    public static final int background_bl_unCheckable_stroke_color = 42;

    public static final int background_bl_unChecked_solid_color = 43;

    public static final int background_bl_unChecked_stroke_color = 44;

    public static final int background_bl_unEnabled_solid_color = 45;

    public static final int background_bl_unEnabled_stroke_color = 46;

    public static final int background_bl_unFocused_solid_color = 47;

    public static final int background_bl_unFocused_stroke_color = 48;

    public static final int background_bl_unPressed_solid_color = 49;

    public static final int background_bl_unPressed_stroke_color = 50;

    public static final int background_bl_unSelected_solid_color = 51;

    public static final int background_bl_unSelected_stroke_color = 52;

    public static final int background_button_drawable_bl_checked_button_drawable = 0;

    public static final int background_button_drawable_bl_unChecked_button_drawable = 1;

    public static final int background_multi_selector_bl_multi_selector1 = 0;

    public static final int background_multi_selector_bl_multi_selector2 = 1;

    public static final int background_multi_selector_bl_multi_selector3 = 2;

    public static final int background_multi_selector_bl_multi_selector4 = 3;

    public static final int background_multi_selector_bl_multi_selector5 = 4;

    public static final int background_multi_selector_bl_multi_selector6 = 5;

    public static final int background_multi_selector_text_bl_multi_text_selector1 = 0;

    public static final int background_multi_selector_text_bl_multi_text_selector2 = 1;

    public static final int background_multi_selector_text_bl_multi_text_selector3 = 2;

    public static final int background_multi_selector_text_bl_multi_text_selector4 = 3;

    public static final int background_multi_selector_text_bl_multi_text_selector5 = 4;

    public static final int background_multi_selector_text_bl_multi_text_selector6 = 5;

    public static final int background_press_bl_pressed_color = 0;

    public static final int background_press_bl_unpressed_color = 1;

    public static final int background_selector_bl_checkable_drawable = 0;

    public static final int background_selector_bl_checked_drawable = 1;

    public static final int background_selector_bl_enabled_drawable = 2;

    public static final int background_selector_bl_focused_activated = 3;

    public static final int background_selector_bl_focused_drawable = 4;

    public static final int background_selector_bl_focused_hovered = 5;

    public static final int background_selector_bl_pressed_drawable = 6;

    public static final int background_selector_bl_selected_drawable = 7;

    public static final int background_selector_bl_unCheckable_drawable = 8;

    public static final int background_selector_bl_unChecked_drawable = 9;

    public static final int background_selector_bl_unEnabled_drawable = 10;

    public static final int background_selector_bl_unFocused_activated = 11;

    public static final int background_selector_bl_unFocused_drawable = 12;

    public static final int background_selector_bl_unFocused_hovered = 13;

    public static final int background_selector_bl_unPressed_drawable = 14;

    public static final int background_selector_bl_unSelected_drawable = 15;

    public static final int bl_anim_bl_anim_auto_start = 0;

    public static final int bl_anim_bl_duration = 1;

    public static final int bl_anim_bl_duration_item0 = 2;

    public static final int bl_anim_bl_duration_item1 = 3;

    public static final int bl_anim_bl_duration_item10 = 4;

    public static final int bl_anim_bl_duration_item11 = 5;

    public static final int bl_anim_bl_duration_item12 = 6;

    public static final int bl_anim_bl_duration_item13 = 7;

    public static final int bl_anim_bl_duration_item14 = 8;

    public static final int bl_anim_bl_duration_item2 = 9;

    public static final int bl_anim_bl_duration_item3 = 10;

    public static final int bl_anim_bl_duration_item4 = 11;

    public static final int bl_anim_bl_duration_item5 = 12;

    public static final int bl_anim_bl_duration_item6 = 13;

    public static final int bl_anim_bl_duration_item7 = 14;

    public static final int bl_anim_bl_duration_item8 = 15;

    public static final int bl_anim_bl_duration_item9 = 16;

    public static final int bl_anim_bl_frame_drawable_item0 = 17;

    public static final int bl_anim_bl_frame_drawable_item1 = 18;

    public static final int bl_anim_bl_frame_drawable_item10 = 19;

    public static final int bl_anim_bl_frame_drawable_item11 = 20;

    public static final int bl_anim_bl_frame_drawable_item12 = 21;

    public static final int bl_anim_bl_frame_drawable_item13 = 22;

    public static final int bl_anim_bl_frame_drawable_item14 = 23;

    public static final int bl_anim_bl_frame_drawable_item2 = 24;

    public static final int bl_anim_bl_frame_drawable_item3 = 25;

    public static final int bl_anim_bl_frame_drawable_item4 = 26;

    public static final int bl_anim_bl_frame_drawable_item5 = 27;

    public static final int bl_anim_bl_frame_drawable_item6 = 28;

    public static final int bl_anim_bl_frame_drawable_item7 = 29;

    public static final int bl_anim_bl_frame_drawable_item8 = 30;

    public static final int bl_anim_bl_frame_drawable_item9 = 31;

    public static final int bl_anim_bl_oneshot = 32;

    public static final int bl_other_bl_position = 0;

    public static final int text_selector_bl_activated_textColor = 0;

    public static final int text_selector_bl_active_textColor = 1;

    public static final int text_selector_bl_checkable_textColor = 2;

    public static final int text_selector_bl_checked_textColor = 3;

    public static final int text_selector_bl_enabled_textColor = 4;

    public static final int text_selector_bl_expanded_textColor = 5;

    public static final int text_selector_bl_focused_textColor = 6;

    public static final int text_selector_bl_pressed_textColor = 7;

    public static final int text_selector_bl_selected_textColor = 8;

    public static final int text_selector_bl_unActivated_textColor = 9;

    public static final int text_selector_bl_unActive_textColor = 10;

    public static final int text_selector_bl_unCheckable_textColor = 11;

    public static final int text_selector_bl_unChecked_textColor = 12;

    public static final int text_selector_bl_unEnabled_textColor = 13;

    public static final int text_selector_bl_unExpanded_textColor = 14;

    public static final int text_selector_bl_unFocused_textColor = 15;

    public static final int text_selector_bl_unPressed_textColor = 16;

    public static final int text_selector_bl_unSelected_textColor = 17;
  }
}
