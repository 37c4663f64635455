/*
 * Builds the update-prompt dialog's view tree in Java. The outer FrameLayout has a fixed height
 * and holds a vertically centered FrameLayout, which stacks a content card and a header image. The
 * card is a vertical LinearLayout with a title, a scrollable content text and a row of two
 * buttons. An XmlResourceParser is stepped one start tag per element, and rootAttrs, backed by
 * that parser, feeds the current tag's attributes to generateLayoutParams, the NestedScrollView
 * constructor and the background library. The Context overload does the building, and the
 * ViewGroup overload wraps it.
 */
package com.ixtaza.dialog.view.x2c.layouts;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.util.Xml;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import com.noober.background.BackgroundFactory;
import com.ixtaza.R;

import org.androidannotations.api.x2c.DensityConfig;
import org.androidannotations.api.x2c.IViewCreator;

public class LayoutWithX2c_127_View_Dialog_Update_Image_Layout implements IViewCreator {

	/**
	 * Attaches the new tree to root and returns root rather than the new view. If building fails
	 * and returns null, the addView call throws instead of passing the null on.
	 */
	@Override
	public View createView(ViewGroup root) {
		View view = createView(root.getContext());
		root.addView(view);
		return root;
	}

	@Override
	public View createView(Context context) {
		Resources resources = context.getResources();
		XmlResourceParser parser = resources.getLayout(R.layout.view_dialog_update_image_layout);
		AttributeSet rootAttrs = Xml.asAttributeSet(parser);
		try {
			int nextTag;
			// advance the parser to the next start tag before reading each element's attributes
			do {
				// The loop stops at END_DOCUMENT, so it stays finite once the resource runs out of
				// tags. End tags are skipped without tracking depth, so the code, not the XML
				// nesting, decides which container each element joins.
				nextTag = parser.next();
			} while (!(nextTag == XmlResourceParser.START_TAG || nextTag == XmlResourceParser.END_DOCUMENT));
			FrameLayout view = new FrameLayout(context);
			// The outer layout has no parent yet, so it generates FrameLayout params for itself
			// from the first tag. Its height is then pinned to 900 units whatever the XML says.
			FrameLayout.LayoutParams params = view.generateLayoutParams(rootAttrs);
			{
				params.width = FrameLayout.LayoutParams.MATCH_PARENT;
				{
					int value = DensityConfig.getInstance().toPx(context, 900);
					if (value > 0) {
						value = Math.max(value, 1);
					}
					params.height = value;
				}
				view.setLayoutParams(params);
			}
			do {
				nextTag = parser.next();
			} while (!(nextTag == XmlResourceParser.START_TAG || nextTag == XmlResourceParser.END_DOCUMENT));
			FrameLayout view1 = new FrameLayout(context);
			FrameLayout.LayoutParams params1 = view.generateLayoutParams(rootAttrs);
			{
				params1.width = FrameLayout.LayoutParams.MATCH_PARENT;
				params1.height = FrameLayout.LayoutParams.WRAP_CONTENT;
				// CENTER gravity centers this wrap-content container inside the 900-unit outer
				// frame, and both the card and the image sit in it.
				params1.gravity = Gravity.CENTER;
				view1.setLayoutParams(params1);
			}
			view.addView(view1);
			do {
				nextTag = parser.next();
			} while (!(nextTag == XmlResourceParser.START_TAG || nextTag == XmlResourceParser.END_DOCUMENT));
			LinearLayout view2 = new LinearLayout(context);
			FrameLayout.LayoutParams params2 = view1.generateLayoutParams(rootAttrs);
			{
				{
					// The card is 580 units wide and centered horizontally inside view1.
					int value = DensityConfig.getInstance().toPx(context, 580);
					if (value > 0) {
						value = Math.max(value, 1);
					}
					params2.width = value;
				}
				params2.height = FrameLayout.LayoutParams.WRAP_CONTENT;
				(view2).setId(R.id.arlContent);
				params2.gravity = Gravity.CENTER_HORIZONTAL;
				{
					int value = DensityConfig.getInstance().toPx(context, 60);
					if (value > 0) {
						value = Math.max(value, 1);
					}
					// setMargins overwrites all four sides, so each of these three blocks carries
					// the current values forward. In order they give left 60, top 220 and right 60
					// units. The 220-unit top margin starts the card below view1's top edge, where
					// the header image added last is anchored.
					params2.setMargins(value, params2.topMargin, params2.rightMargin, params2.bottomMargin);
				}
				{
					int value = DensityConfig.getInstance().toPx(context, 220);
					if (value > 0) {
						value = Math.max(value, 1);
					}
					params2.setMargins(params2.leftMargin, value, params2.rightMargin, params2.bottomMargin);
				}
				{
					int value = DensityConfig.getInstance().toPx(context, 60);
					if (value > 0) {
						value = Math.max(value, 1);
					}
					params2.setMargins(params2.leftMargin, params2.topMargin, value, params2.bottomMargin);
				}
				(view2).setOrientation(LinearLayout.VERTICAL);
				// The card's background attributes are read while the parser still rests on the
				// card's tag.
				BackgroundFactory.setViewBackground(context, rootAttrs, view2);
				view2.setLayoutParams(params2);
			}
			view1.addView(view2);
			do {
				nextTag = parser.next();
			} while (!(nextTag == XmlResourceParser.START_TAG || nextTag == XmlResourceParser.END_DOCUMENT));
			AppCompatTextView view3 = new AppCompatTextView(context);
			LinearLayout.LayoutParams params3 = view2.generateLayoutParams(rootAttrs);
			{
				params3.width = LinearLayout.LayoutParams.WRAP_CONTENT;
				params3.height = LinearLayout.LayoutParams.WRAP_CONTENT;
				(view3).setId(R.id.tvTitle);
				params3.gravity = Gravity.CENTER_HORIZONTAL;
				{
					// The title gets a 180-unit top margin inside the card.
					int value = DensityConfig.getInstance().toPx(context, 180);
					if (value > 0) {
						value = Math.max(value, 1);
					}
					params3.setMargins(params3.leftMargin, value, params3.rightMargin, params3.bottomMargin);
				}
				(view3).setText("有新版本可更新");
				(view3).setTextColor(Color.parseColor("#ff27a8ff"));
				{
					// The text size is applied in raw pixels, so the system font scale is not
					// applied again on top of the converted value.
					int value = DensityConfig.getInstance().toPx(context, 46);
					if (value > 0) {
						value = Math.max(value, 1);
					}
					(view3).setTextSize(TypedValue.COMPLEX_UNIT_PX, value);
				}
				view3.setLayoutParams(params3);
			}
			view2.addView(view3);
			do {
				nextTag = parser.next();
			} while (!(nextTag == XmlResourceParser.START_TAG || nextTag == XmlResourceParser.END_DOCUMENT));
			// Unlike the other views, the scroll view is built with the current tag's attributes,
			// so its constructor also applies the XML attributes it recognizes.
			NestedScrollView view4 = new NestedScrollView(context, rootAttrs);
			LinearLayout.LayoutParams params4 = view2.generateLayoutParams(rootAttrs);
			{
				params4.width = LinearLayout.LayoutParams.MATCH_PARENT;
				params4.height = LinearLayout.LayoutParams.WRAP_CONTENT;
				(view4).setId(R.id.scroll);
				{
					int value = DensityConfig.getInstance().toPx(context, 35);
					if (value > 0) {
						value = Math.max(value, 1);
					}
					params4.setMargins(params4.leftMargin, value, params4.rightMargin, params4.bottomMargin);
				}
				// The scroll view is the only child of the card that gets a weight in code, so it
				// takes part in weight distribution when the card's height is split.
				params4.weight = 1f;
				view4.setLayoutParams(params4);
			}
			view2.addView(view4);
			do {
				nextTag = parser.next();
			} while (!(nextTag == XmlResourceParser.START_TAG || nextTag == XmlResourceParser.END_DOCUMENT));
			AppCompatTextView view5 = new AppCompatTextView(context);
			// NestedScrollView extends FrameLayout, so its generateLayoutParams gives FrameLayout
			// params to the text it scrolls.
			FrameLayout.LayoutParams params5 = view4.generateLayoutParams(rootAttrs);
			{
				params5.width = FrameLayout.LayoutParams.MATCH_PARENT;
				params5.height = FrameLayout.LayoutParams.WRAP_CONTENT;
				(view5).setId(R.id.tvContent);
				{
					// Left and right margins of 60 units each; the top and bottom margins keep the
					// values generated from the tag.
					int value = DensityConfig.getInstance().toPx(context, 60);
					if (value > 0) {
						value = Math.max(value, 1);
					}
					params5.setMargins(value, params5.topMargin, params5.rightMargin, params5.bottomMargin);
				}
				{
					int value = DensityConfig.getInstance().toPx(context, 60);
					if (value > 0) {
						value = Math.max(value, 1);
					}
					params5.setMargins(params5.leftMargin, params5.topMargin, value, params5.bottomMargin);
				}
				(view5).setTextColor(Color.parseColor("#545454"));
				{
					int value = DensityConfig.getInstance().toPx(context, 28);
					if (value > 0) {
						value = Math.max(value, 1);
					}
					(view5).setTextSize(TypedValue.COMPLEX_UNIT_PX, value);
				}
				view5.setLayoutParams(params5);
			}
			view4.addView(view5);
			do {
				nextTag = parser.next();
			} while (!(nextTag == XmlResourceParser.START_TAG || nextTag == XmlResourceParser.END_DOCUMENT));
			LinearLayout view6 = new LinearLayout(context);
			LinearLayout.LayoutParams params6 = view2.generateLayoutParams(rootAttrs);
			{
				params6.width = LinearLayout.LayoutParams.MATCH_PARENT;
				params6.height = LinearLayout.LayoutParams.WRAP_CONTENT;
				{
					// The button row sits 35 units below the scroll view and leaves 60 units free
					// at the card's bottom.
					int value = DensityConfig.getInstance().toPx(context, 35);
					if (value > 0) {
						value = Math.max(value, 1);
					}
					params6.setMargins(params6.leftMargin, value, params6.rightMargin, params6.bottomMargin);
				}
				{
					int value = DensityConfig.getInstance().toPx(context, 60);
					if (value > 0) {
						value = Math.max(value, 1);
					}
					params6.setMargins(params6.leftMargin, params6.topMargin, params6.rightMargin, value);
				}
				(view6).setOrientation(LinearLayout.HORIZONTAL);
				view6.setLayoutParams(params6);
			}
			view2.addView(view6);
			do {
				nextTag = parser.next();
			} while (!(nextTag == XmlResourceParser.START_TAG || nextTag == XmlResourceParser.END_DOCUMENT));
			AppCompatTextView view7 = new AppCompatTextView(context);
			LinearLayout.LayoutParams params7 = view6.generateLayoutParams(rootAttrs);
			{
				params7.width = LinearLayout.LayoutParams.MATCH_PARENT;
				params7.height = LinearLayout.LayoutParams.WRAP_CONTENT;
				(view7).setId(R.id.tvCancel);
				{
					// The two buttons mirror each other: cancel gets 60 units left and 30 right,
					// confirm gets 30 left and 60 right. Both outer edges sit 60 units in, and the
					// gap between the buttons is 30 + 30 = 60 units.
					int value = DensityConfig.getInstance().toPx(context, 60);
					if (value > 0) {
						value = Math.max(value, 1);
					}
					params7.setMargins(value, params7.topMargin, params7.rightMargin, params7.bottomMargin);
				}
				{
					int value = DensityConfig.getInstance().toPx(context, 30);
					if (value > 0) {
						value = Math.max(value, 1);
					}
					params7.setMargins(params7.leftMargin, params7.topMargin, value, params7.bottomMargin);
				}
				// Both buttons have MATCH_PARENT width, weight 1 and equal total horizontal
				// margins, so the row splits its width between them equally.
				params7.weight = 1f;
				(view7).setGravity(Gravity.CENTER);
				{
					// Top and bottom padding of 15 units each, set in two steps that read back the
					// padding for the sides left alone.
					int value = DensityConfig.getInstance().toPx(context, 15);
					if (value > 0) {
						value = Math.max(value, 1);
					}
					(view7).setPadding((view7).getPaddingLeft(), value, (view7).getPaddingRight(), (view7).getPaddingBottom());
				}
				{
					int value = DensityConfig.getInstance().toPx(context, 15);
					if (value > 0) {
						value = Math.max(value, 1);
					}
					(view7).setPadding((view7).getPaddingLeft(), (view7).getPaddingTop(), (view7).getPaddingRight(), value);
				}
				(view7).setText("取消");
				(view7).setTextColor(resources.getColor(android.R.color.white));
				{
					int value = DensityConfig.getInstance().toPx(context, 32);
					if (value > 0) {
						value = Math.max(value, 1);
					}
					(view7).setTextSize(TypedValue.COMPLEX_UNIT_PX, value);
				}
				// This button's background is built from its own tag, so the call has to run
				// before the parser advances to the confirm button.
				BackgroundFactory.setViewBackground(context, rootAttrs, view7);
				view7.setLayoutParams(params7);
			}
			view6.addView(view7);
			do {
				nextTag = parser.next();
			} while (!(nextTag == XmlResourceParser.START_TAG || nextTag == XmlResourceParser.END_DOCUMENT));
			AppCompatTextView view8 = new AppCompatTextView(context);
			LinearLayout.LayoutParams params8 = view6.generateLayoutParams(rootAttrs);
			{
				params8.width = LinearLayout.LayoutParams.MATCH_PARENT;
				params8.height = LinearLayout.LayoutParams.WRAP_CONTENT;
				(view8).setId(R.id.tvSure);
				{
					int value = DensityConfig.getInstance().toPx(context, 30);
					if (value > 0) {
						value = Math.max(value, 1);
					}
					params8.setMargins(value, params8.topMargin, params8.rightMargin, params8.bottomMargin);
				}
				{
					int value = DensityConfig.getInstance().toPx(context, 60);
					if (value > 0) {
						value = Math.max(value, 1);
					}
					params8.setMargins(params8.leftMargin, params8.topMargin, value, params8.bottomMargin);
				}
				params8.weight = 1f;
				(view8).setGravity(Gravity.CENTER);
				{
					int value = DensityConfig.getInstance().toPx(context, 15);
					if (value > 0) {
						value = Math.max(value, 1);
					}
					(view8).setPadding((view8).getPaddingLeft(), value, (view8).getPaddingRight(), (view8).getPaddingBottom());
				}
				{
					int value = DensityConfig.getInstance().toPx(context, 15);
					if (value > 0) {
						value = Math.max(value, 1);
					}
					(view8).setPadding((view8).getPaddingLeft(), (view8).getPaddingTop(), (view8).getPaddingRight(), value);
				}
				(view8).setText("立即更新");
				(view8).setTextColor(resources.getColor(android.R.color.white));
				{
					int value = DensityConfig.getInstance().toPx(context, 32);
					if (value > 0) {
						value = Math.max(value, 1);
					}
					(view8).setTextSize(TypedValue.COMPLEX_UNIT_PX, value);
				}
				// The confirm button's background is read from its tag before the parser moves on
				// to the image.
				BackgroundFactory.setViewBackground(context, rootAttrs, view8);
				view8.setLayoutParams(params8);
			}
			view6.addView(view8);
			do {
				nextTag = parser.next();
			} while (!(nextTag == XmlResourceParser.START_TAG || nextTag == XmlResourceParser.END_DOCUMENT));
			AppCompatImageView view9 = new AppCompatImageView(context);
			// The image is a child of view1, not of the card, so its params come from view1 even
			// though the parser reaches its tag after the card's buttons.
			FrameLayout.LayoutParams params9 = view1.generateLayoutParams(rootAttrs);
			{
				{
					int value = DensityConfig.getInstance().toPx(context, 450);
					if (value > 0) {
						value = Math.max(value, 1);
					}
					params9.width = value;
				}
				params9.height = FrameLayout.LayoutParams.WRAP_CONTENT;
				(view9).setId(R.id.imgHead);
				params9.gravity = Gravity.CENTER_HORIZONTAL;
				// adjustViewBounds lets the wrap-content height follow the drawable's aspect ratio
				// within the 450-unit width.
				view9.setAdjustViewBounds(true);
				(view9).setScaleType(ImageView.ScaleType.CENTER_INSIDE);
				view9.setImageResource(R.mipmap.bg_dialog_update_img);
				view9.setLayoutParams(params9);
			}
			// The image is added after the card, so FrameLayout draws it over the card wherever
			// they overlap.
			view1.addView(view9);
			return view;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			parser.close();
		}
	}
}
