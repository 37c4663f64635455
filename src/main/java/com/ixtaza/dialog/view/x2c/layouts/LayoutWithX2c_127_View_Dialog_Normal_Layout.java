/*
 * Builds the normal dialog's view tree in Java inside a FrameLayout the caller supplies. The tree
 * is a RelativeLayout card holding a title, a divider, a content text, a second divider and a
 * horizontal row of two text buttons split by a thin line. An XmlResourceParser over the matching
 * layout resource moves forward one start tag per element. rootAttrs is a view over that same
 * parser, so it gives generateLayoutParams and the background library the attributes of whichever
 * tag the parser is on. Sizes, ids, colors and texts are then set in code, and most dimensions
 * pass through DensityConfig.toPx before they are used as pixels.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.noober.background.BackgroundFactory;
import com.ixtaza.R;

import org.androidannotations.api.x2c.DensityConfig;
import org.androidannotations.api.x2c.IViewCreator;

public class LayoutWithX2c_127_View_Dialog_Normal_Layout implements IViewCreator {

	/**
	 * Uses root itself as the outer FrameLayout and returns it filled. If root is not a
	 * FrameLayout the cast throws, and the catch turns that into a null return, as it does for any
	 * failure while parsing or building.
	 */
	@Override
	public View createView(ViewGroup root) {
		Context context = root.getContext();
		Resources resources = context.getResources();
		XmlResourceParser parser = resources.getLayout(R.layout.view_dialog_normal_layout);
		AttributeSet rootAttrs = Xml.asAttributeSet(parser);
		try {
			int nextTag;
			// advance the parser to the next start tag before reading each element's attributes
			do {
				// The loop stops at END_DOCUMENT, so it ends even when the resource has no more
				// elements. End tags are skipped without tracking depth, so the code below chooses
				// each element's parent, not the XML nesting.
				nextTag = parser.next();
			} while (!(nextTag == XmlResourceParser.START_TAG || nextTag == XmlResourceParser.END_DOCUMENT));
			FrameLayout view = (FrameLayout) root;
			// The params are generated from the first tag's attributes, and then width and height
			// are overwritten, so those two XML values never take effect.
			FrameLayout.LayoutParams params = view.generateLayoutParams(rootAttrs);
			{
				params.width = FrameLayout.LayoutParams.MATCH_PARENT;
				params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
				view.setLayoutParams(params);
			}
			do {
				nextTag = parser.next();
			} while (!(nextTag == XmlResourceParser.START_TAG || nextTag == XmlResourceParser.END_DOCUMENT));
			RelativeLayout view1 = new RelativeLayout(context);
			// Each child's LayoutParams come from its future parent's generateLayoutParams, so the
			// params class matches the container it is added to; here that container is the root
			// FrameLayout.
			FrameLayout.LayoutParams params1 = view.generateLayoutParams(rootAttrs);
			{
				params1.width = FrameLayout.LayoutParams.MATCH_PARENT;
				params1.height = FrameLayout.LayoutParams.WRAP_CONTENT;
				// The background library reads drawable attributes from the tag the parser is on,
				// so this call has to run before the parser moves to the next element.
				BackgroundFactory.setViewBackground(context, rootAttrs, view1);
				view1.setLayoutParams(params1);
			}
			view.addView(view1);
			do {
				nextTag = parser.next();
			} while (!(nextTag == XmlResourceParser.START_TAG || nextTag == XmlResourceParser.END_DOCUMENT));
			AppCompatTextView view2 = new AppCompatTextView(context);
			RelativeLayout.LayoutParams params2 = view1.generateLayoutParams(rootAttrs);
			{
				params2.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
				params2.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
				(view2).setId(R.id.tvTitle);
				params2.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
				{
					// Top margin of 30 units, converted by DensityConfig; the other three sides
					// are passed through unchanged from params2.
					int value = DensityConfig.getInstance().toPx(context, 30);
					if (value > 0) {
						value = Math.max(value, 1);
					}
					params2.setMargins(params2.leftMargin, value, params2.rightMargin, params2.bottomMargin);
				}
				{
					// Gap between the title text and any compound drawables.
					int value = DensityConfig.getInstance().toPx(context, 20);
					if (value > 0) {
						value = Math.max(value, 1);
					}
					(view2).setCompoundDrawablePadding(value);
				}
				(view2).setTextColor(Color.parseColor("#49B3E2"));
				{
					// The text size is applied in raw pixels, so the system font scale is not
					// applied again on top of the converted value.
					int value = DensityConfig.getInstance().toPx(context, 40);
					if (value > 0) {
						value = Math.max(value, 1);
					}
					(view2).setTextSize(TypedValue.COMPLEX_UNIT_PX, value);
				}
				view2.setLayoutParams(params2);
			}
			// The title's id is set before later siblings refer to it through BELOW rules, and all
			// of them live in the same RelativeLayout.
			view1.addView(view2);
			do {
				nextTag = parser.next();
			} while (!(nextTag == XmlResourceParser.START_TAG || nextTag == XmlResourceParser.END_DOCUMENT));
			View view3 = new View(context);
			RelativeLayout.LayoutParams params3 = view1.generateLayoutParams(rootAttrs);
			{
				params3.width = RelativeLayout.LayoutParams.MATCH_PARENT;
				{
					// The divider is one unit tall after conversion.
					int value = DensityConfig.getInstance().toPx(context, 1);
					if (value > 0) {
						value = Math.max(value, 1);
					}
					params3.height = value;
				}
				(view3).setId(R.id.viewTitleLine);
				// Places the divider under the title by the id set above. RelativeLayout resolves
				// this rule among its own children at layout time.
				params3.addRule(RelativeLayout.BELOW, R.id.tvTitle);
				{
					int value = DensityConfig.getInstance().toPx(context, 30);
					if (value > 0) {
						value = Math.max(value, 1);
					}
					params3.setMargins(params3.leftMargin, value, params3.rightMargin, params3.bottomMargin);
				}
				(view3).setBackgroundColor(Color.parseColor("#eaebed"));
				view3.setLayoutParams(params3);
			}
			view1.addView(view3);
			do {
				nextTag = parser.next();
			} while (!(nextTag == XmlResourceParser.START_TAG || nextTag == XmlResourceParser.END_DOCUMENT));
			AppCompatTextView view4 = new AppCompatTextView(context);
			RelativeLayout.LayoutParams params4 = view1.generateLayoutParams(rootAttrs);
			{
				params4.width = RelativeLayout.LayoutParams.MATCH_PARENT;
				params4.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
				(view4).setId(R.id.tvContent);
				// The content is anchored to the title rather than to the divider, so both the
				// divider (30 units down) and the content (35 units down) measure from the title's
				// bottom edge.
				params4.addRule(RelativeLayout.BELOW, R.id.tvTitle);
				{
					int value = DensityConfig.getInstance().toPx(context, 36);
					if (value > 0) {
						value = Math.max(value, 1);
					}
					// setMargins replaces all four sides, so each of these three blocks passes the
					// current values through for the sides it leaves alone. In order they set left
					// 36, top 35 and right 36 units, and the bottom keeps its generated value.
					params4.setMargins(value, params4.topMargin, params4.rightMargin, params4.bottomMargin);
				}
				{
					int value = DensityConfig.getInstance().toPx(context, 35);
					if (value > 0) {
						value = Math.max(value, 1);
					}
					params4.setMargins(params4.leftMargin, value, params4.rightMargin, params4.bottomMargin);
				}
				{
					int value = DensityConfig.getInstance().toPx(context, 36);
					if (value > 0) {
						value = Math.max(value, 1);
					}
					params4.setMargins(params4.leftMargin, params4.topMargin, value, params4.bottomMargin);
				}
				{
					// Top and bottom padding of 20 units each, set in two steps that read back the
					// current padding for the untouched sides.
					int value = DensityConfig.getInstance().toPx(context, 20);
					if (value > 0) {
						value = Math.max(value, 1);
					}
					(view4).setPadding((view4).getPaddingLeft(), value, (view4).getPaddingRight(), (view4).getPaddingBottom());
				}
				{
					int value = DensityConfig.getInstance().toPx(context, 20);
					if (value > 0) {
						value = Math.max(value, 1);
					}
					(view4).setPadding((view4).getPaddingLeft(), (view4).getPaddingTop(), (view4).getPaddingRight(), value);
				}
				(view4).setTextColor(Color.parseColor("#808080"));
				{
					int value = DensityConfig.getInstance().toPx(context, 35);
					if (value > 0) {
						value = Math.max(value, 1);
					}
					(view4).setTextSize(TypedValue.COMPLEX_UNIT_PX, value);
				}
				view4.setLayoutParams(params4);
			}
			view1.addView(view4);
			do {
				nextTag = parser.next();
			} while (!(nextTag == XmlResourceParser.START_TAG || nextTag == XmlResourceParser.END_DOCUMENT));
			View view5 = new View(context);
			RelativeLayout.LayoutParams params5 = view1.generateLayoutParams(rootAttrs);
			{
				params5.width = RelativeLayout.LayoutParams.MATCH_PARENT;
				{
					int value = DensityConfig.getInstance().toPx(context, 1);
					if (value > 0) {
						value = Math.max(value, 1);
					}
					params5.height = value;
				}
				// This divider and the button row both hang from tvContent with the same 35-unit
				// top margin, so their top edges line up.
				params5.addRule(RelativeLayout.BELOW, R.id.tvContent);
				{
					int value = DensityConfig.getInstance().toPx(context, 35);
					if (value > 0) {
						value = Math.max(value, 1);
					}
					params5.setMargins(params5.leftMargin, value, params5.rightMargin, params5.bottomMargin);
				}
				(view5).setBackgroundColor(Color.parseColor("#eaebed"));
				view5.setLayoutParams(params5);
			}
			view1.addView(view5);
			do {
				nextTag = parser.next();
			} while (!(nextTag == XmlResourceParser.START_TAG || nextTag == XmlResourceParser.END_DOCUMENT));
			LinearLayout view6 = new LinearLayout(context);
			RelativeLayout.LayoutParams params6 = view1.generateLayoutParams(rootAttrs);
			{
				params6.width = RelativeLayout.LayoutParams.MATCH_PARENT;
				{
					// The button row has a fixed height of 100 units after conversion.
					int value = DensityConfig.getInstance().toPx(context, 100);
					if (value > 0) {
						value = Math.max(value, 1);
					}
					params6.height = value;
				}
				params6.addRule(RelativeLayout.BELOW, R.id.tvContent);
				{
					int value = DensityConfig.getInstance().toPx(context, 35);
					if (value > 0) {
						value = Math.max(value, 1);
					}
					params6.setMargins(params6.leftMargin, value, params6.rightMargin, params6.bottomMargin);
				}
				(view6).setOrientation(LinearLayout.HORIZONTAL);
				view6.setLayoutParams(params6);
			}
			view1.addView(view6);
			do {
				nextTag = parser.next();
			} while (!(nextTag == XmlResourceParser.START_TAG || nextTag == XmlResourceParser.END_DOCUMENT));
			TextView view7 = new AppCompatTextView(context);
			LinearLayout.LayoutParams params7 = view6.generateLayoutParams(rootAttrs);
			{
				params7.width = LinearLayout.LayoutParams.MATCH_PARENT;
				params7.height = LinearLayout.LayoutParams.MATCH_PARENT;
				(view7).setId(R.id.tvCancel);
				// Both buttons have MATCH_PARENT width and weight 1, and the line between them has
				// no weight set in code. The horizontal row therefore gives the two buttons equal
				// shares of the width around the line.
				params7.weight = 1f;
				(view7).setGravity(Gravity.CENTER);
				(view7).setText("取消");
				(view7).setTextColor(Color.parseColor("#49B3E2"));
				view7.setLayoutParams(params7);
			}
			view6.addView(view7);
			do {
				nextTag = parser.next();
			} while (!(nextTag == XmlResourceParser.START_TAG || nextTag == XmlResourceParser.END_DOCUMENT));
			View view8 = new View(context);
			LinearLayout.LayoutParams params8 = view6.generateLayoutParams(rootAttrs);
			{
				{
					int value = DensityConfig.getInstance().toPx(context, 1);
					if (value > 0) {
						value = Math.max(value, 1);
					}
					// The separator is one unit wide after conversion.
					params8.width = value;
				}
				params8.height = LinearLayout.LayoutParams.MATCH_PARENT;
				(view8).setId(R.id.viewLine);
				{
					// Unlike the other dimensions, this 5dp top margin uses the platform display
					// metrics and is truncated by the cast. At a density of 2.75 it becomes 13.75,
					// then 13 pixels.
					int value = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, resources.getDisplayMetrics());
					params8.setMargins(params8.leftMargin, value, params8.rightMargin, params8.bottomMargin);
				}
				(view8).setBackgroundColor(Color.parseColor("#eaebed"));
				view8.setLayoutParams(params8);
			}
			view6.addView(view8);
			do {
				nextTag = parser.next();
			} while (!(nextTag == XmlResourceParser.START_TAG || nextTag == XmlResourceParser.END_DOCUMENT));
			TextView view9 = new AppCompatTextView(context);
			LinearLayout.LayoutParams params9 = view6.generateLayoutParams(rootAttrs);
			{
				params9.width = LinearLayout.LayoutParams.MATCH_PARENT;
				params9.height = LinearLayout.LayoutParams.MATCH_PARENT;
				(view9).setId(R.id.tvSure);
				params9.weight = 1f;
				(view9).setGravity(Gravity.CENTER);
				(view9).setText("确定");
				(view9).setTextColor(Color.parseColor("#49B3E2"));
				view9.setLayoutParams(params9);
			}
			view6.addView(view9);
			// Returns the root that was passed in, now holding the card, not the card itself.
			return view;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			// Closes the parser on every path, including the null return after an exception.
			parser.close();
		}
	}

	@Override
	public View createView(Context context) {
		// This creator builds nothing without a parent; a caller that passes only a Context gets
		// null.
		return null;
	}
}
