/*
 * Checks the image picker's preview page and where its texts come from. preview starts
 * MultiImagePreviewActivity for one file in the cache dir with a proxy presenter that records the
 * arguments of every call, builds the page from the started intent and gives back the view of its
 * first fragment. The first test reads that view's children and the recorded display call; the
 * second compares PickConstants built from resources with what PConstantsUtil.a answers for null,
 * WeChatPresenter and a presenter that supplies its own object.
 */
package com.ixtaza;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.ixtaza.utils.photo.WeChatPresenter;
import com.ypx.imagepicker.activity.preview.MultiImagePreviewActivity;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.PickConstants;
import com.ypx.imagepicker.presenter.IPickerPresenter;
import com.ypx.imagepicker.utils.PConstantsUtil;
import com.ypx.imagepicker.widget.cropimage.CropImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PreviewTest {

    /**
     * Argument arrays of every presenter call in order; the first entry is expected to be the
     * display call.
     */
    final List<Object[]> displayed = new ArrayList<>();

    /** Opens the preview page of an item as the picker does; answers the page's view */
    ViewGroup preview(String fileName) {
        Context app = RuntimeEnvironment.getApplication();
        IPickerPresenter presenter = (IPickerPresenter) Proxy.newProxyInstance(IPickerPresenter.class.getClassLoader(),
                new Class<?>[]{IPickerPresenter.class}, (proxy, method, args) -> displayed.add(args));
        MultiImagePreviewActivity.start(Robolectric.buildActivity(android.app.Activity.class).setup().get(),
                presenter, new ImageItem(new File(app.getCacheDir(), fileName)));
        // start only records the intent under Robolectric, so the page is built from it by hand.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MultiImagePreviewActivity page = Robolectric.buildActivity(MultiImagePreviewActivity.class, started).setup().get();
        return (ViewGroup) page.getSupportFragmentManager().getFragments().get(0).getView();
    }

    @Test
    public void previewShowsTheItemWithVideoIconOnlyForVideos() {
        ViewGroup image = preview("photo.jpg");
        assertTrue(image.getChildAt(0) instanceof CropImageView);
        // The presenter must receive the page's own CropImageView together with the item for the
        // picked file.
        assertSame(image.getChildAt(0), displayed.get(0)[0]);
        assertTrue(((ImageItem) displayed.get(0)[1]).l.endsWith("photo.jpg"));
        assertEquals(View.GONE, image.getChildAt(1).getVisibility());
        // Only the ".mp4" item makes the second child visible; the ".jpg" item leaves it GONE.
        assertEquals(View.VISIBLE, preview("clip.mp4").getChildAt(1).getVisibility());
    }

    @Test
    public void pickTextsComeFromResourcesUnlessThePresenterGivesThem() {
        Context context = RuntimeEnvironment.getApplication();
        PickConstants texts = new PickConstants(context);
        // Built from resources, s must equal the take-photo string.
        assertEquals(context.getString(com.ypx.imagepicker.R.string.picker_str_take_photo), texts.s);
        assertNotNull(texts.a);
        // With a null presenter or a WeChatPresenter, the answered object carries the same
        // resource text.
        assertEquals(texts.s, PConstantsUtil.a(context, null).s);
        assertEquals(texts.s, PConstantsUtil.a(context, new WeChatPresenter()).s);
        PickConstants own = new PickConstants(context);
        own.s = "拍一张";
        // A proxy whose every method answers own; PConstantsUtil.a must hand back that very
        // object.
        IPickerPresenter giving = (IPickerPresenter) Proxy.newProxyInstance(IPickerPresenter.class.getClassLoader(),
                new Class<?>[]{IPickerPresenter.class}, (proxy, method, args) -> own);
        assertSame(own, PConstantsUtil.a(context, giving));
    }
}
