/*
 * Drives the shared DefaultTagsEvent bus against a launched SVCActivity and checks what each event
 * does to the screen. A clear event opens the progress popup, a selected-tag event retitles that
 * same popup, a refresh event dismisses it, and a tags event shows a toast. Each post is followed
 * by AppHost.idle() before anything is checked.
 */
package com.ixtaza;

import android.view.View;

import com.brisarel.android.annotation.extra.api.extra.NULL;
import com.brisarel.android.annotation.extra.core.DefaultTagsEvent;
import com.brisarel.invoking.message.core.InvokingMessage;
import com.ixtaza.base.SVCActivity;
import com.ixtaza.base.xpopup.ProgressXPopupView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProgressEventsTest {

    @Test
    public void eventsShowRetitleDismissProgressAndToast() throws Exception {
        SVCActivity activity = (SVCActivity) new AppHost().launch();
        DefaultTagsEvent events = InvokingMessage.getInstance().get(DefaultTagsEvent.class);

        // A NULL payload opens the popup with its title hidden, so a progress popup with no text
        // is the starting state.
        events.getClearEvent().post(new NULL());
        AppHost.idle();
        ProgressXPopupView popup = (ProgressXPopupView) activity.progressPopup;
        assertTrue(popup.isShow());
        assertFalse(popup.b.e);
        assertEquals(View.GONE, popup.titleView.getVisibility());

        // The title arrives on the popup that is already open rather than on a new one, and giving
        // it text makes the title visible.
        events.getSelectedTagEvent().post("上传中");
        AppHost.idle();
        assertSame(popup, activity.progressPopup);
        assertEquals("上传中", popup.titleView.getText().toString());
        assertEquals(View.VISIBLE, popup.titleView.getVisibility());

        // Dismissing both hides the popup and clears activity.progressPopup. The old reference is
        // kept so the test can still check that it is hidden.
        events.getRefreshEvent().post(new NULL());
        AppHost.idle();
        assertNull(activity.progressPopup);
        assertFalse(popup.isShow());

        // The string posted here becomes the text of the latest toast unchanged.
        events.getTagsEvent().post("已保存");
        AppHost.idle();
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
    }
}
