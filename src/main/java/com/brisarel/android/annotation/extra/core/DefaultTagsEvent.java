/*
 * Extends IEventsDefine with four LiveEventBus observable channels: the tags and selected-tag
 * channels carry String values, while the refresh and clear channels carry NULL.
 */
package com.brisarel.android.annotation.extra.core;

import com.brisarel.android.annotation.extra.api.extra.NULL;
import com.brisarel.invoking.message.IEventsDefine;
import com.jeremyliao.liveeventbus.core.Observable;

public interface DefaultTagsEvent extends IEventsDefine {
        Observable<String> getTagsEvent();
        Observable<NULL> getRefreshEvent();
        Observable<NULL> getClearEvent();
        Observable<String> getSelectedTagEvent();
}
