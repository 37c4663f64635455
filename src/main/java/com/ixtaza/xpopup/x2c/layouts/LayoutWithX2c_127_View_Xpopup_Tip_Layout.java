/*
 * Creates the tip popup's views in code: a vertical LinearLayout root holding a full-width
 * tvContent text view and a full-width tvSure button. One XmlResourceParser over the compiled
 * layout serves as the AttributeSet for every element. Before each view it is advanced to the next
 * start tag, so generateLayoutParams and BackgroundFactory read that element's attributes. Widths,
 * heights, padding and text sizes go through DensityConfig.toPx. createView(ViewGroup) wraps
 * createView(Context) to attach the result.
 */
package com.ixtaza.xpopup.x2c.layouts;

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
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixtaza.R;
import com.noober.background.BackgroundFactory;

import org.androidannotations.api.x2c.DensityConfig;
import org.androidannotations.api.x2c.IViewCreator;

/**
 * Builds the tip popup's content instead of inflating view_xpopup_tip_layout. Views are created
 * in the order of the layout's elements, so the shared attribute set is on the matching element.
 */
public class LayoutWithX2c_127_View_Xpopup_Tip_Layout implements IViewCreator {

	/**
	 * Builds a detached tree and returns its root, or null if any step throws.
	 */
	@Override
	public View createView(Context context) {
		Resources resources = context.getResources();
		XmlResourceParser parser = resources.getLayout(R.layout.view_xpopup_tip_layout);
		// The set reads from the parser at its current position, so it follows each later
		// parser.next instead of holding the root's attributes.
		AttributeSet rootAttrs = Xml.asAttributeSet(parser);
		try {
			int nextTag;
			// Skips the prolog to the first start tag, the root element; stopping at END_DOCUMENT
			// keeps the loop finite when no further element exists.
			do {
				nextTag = parser.next();
			} while (!(nextTag == XmlResourceParser.START_TAG || nextTag == XmlResourceParser.END_DOCUMENT));
			LinearLayout view = new LinearLayout(context);
			// The root element's layout attributes are read first; width and height are then
			// overwritten in code.
			LinearLayout.LayoutParams params = view.generateLayoutParams(rootAttrs);
			{
				// 560 goes through DensityConfig.toPx like every other size here, so the width
				// follows that scaling, not the XML value.
				params.width = DensityConfig.getInstance().toPx(context, 560);
				params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
				(view).setOrientation(LinearLayout.VERTICAL);
				BackgroundFactory.setViewBackground(context, rootAttrs, view);
				view.setLayoutParams(params);
			}
			// Advances to the second start tag, the content text element.
			do {
				nextTag = parser.next();
			} while (!(nextTag == XmlResourceParser.START_TAG || nextTag == XmlResourceParser.END_DOCUMENT));
			AppCompatTextView view1 = new AppCompatTextView(context);
			// Built by the root so the params are LinearLayout.LayoutParams fit for its child,
			// read from the current element.
			LinearLayout.LayoutParams params1 = view.generateLayoutParams(rootAttrs);
			{
				params1.width = LinearLayout.LayoutParams.MATCH_PARENT;
				params1.height = LinearLayout.LayoutParams.WRAP_CONTENT;
				(view1).setId(R.id.tvContent);
				// One converted value pads all four sides, and the text size below is already in
				// pixels, hence COMPLEX_UNIT_PX.
				int padding = DensityConfig.getInstance().toPx(context, 40);
				(view1).setPadding(padding, padding, padding, padding);
				(view1).setGravity(Gravity.CENTER);
				(view1).setTextColor(Color.parseColor("#333333"));
				(view1).setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityConfig.getInstance().toPx(context, 32));
				view1.setLayoutParams(params1);
			}
			view.addView(view1);
			// Advances to the third start tag, the button element, whose attributes the background
			// call below reads.
			do {
				nextTag = parser.next();
			} while (!(nextTag == XmlResourceParser.START_TAG || nextTag == XmlResourceParser.END_DOCUMENT));
			AppCompatTextView view2 = new AppCompatTextView(context);
			LinearLayout.LayoutParams params2 = view.generateLayoutParams(rootAttrs);
			{
				params2.width = LinearLayout.LayoutParams.MATCH_PARENT;
				// Fixed at 88 converted units, while the content text view wraps its text.
				params2.height = DensityConfig.getInstance().toPx(context, 88);
				(view2).setId(R.id.tvSure);
				(view2).setGravity(Gravity.CENTER);
				(view2).setText("确定");
				(view2).setTextColor(Color.WHITE);
				(view2).setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityConfig.getInstance().toPx(context, 32));
				// Reads the button's pressed and normal colours from its element.
				BackgroundFactory.setViewBackground(context, rootAttrs, view2);
				view2.setLayoutParams(params2);
			}
			view.addView(view2);
			return view;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			// Runs on every path, including the returns above.
			parser.close();
		}
	}

	/**
	 * Builds the tree and adds it to root, returning root.
	 */
	@Override
	public View createView(ViewGroup root) {
		// On null, root is left unchanged and null is returned.
		View view = createView(root.getContext());
		if (view == null) {
			return null;
		}
		root.addView(view);
		// Returns root, not the built view, so callers reach tvContent and tvSure through root.
		return root;
	}
}
