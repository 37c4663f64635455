/*
 * Stand-in for GDT's NativeExpressAD2: loads the asked number of express ads of the set size.
 */
package com.qq.e.ads.nativ.express2;

import android.content.Context;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.AdStandIn;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD2 {
    private final Context context;
    private final String posId;
    private final AdLoadListener listener;
    private int width, height;

    public NativeExpressAD2(Context context, String posId, AdLoadListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public interface AdLoadListener {
        void onLoadSuccess(List<NativeExpressADData2> ads);

        void onNoAD(AdError error);
    }

    /** Size in dp; unset fills the parent. */
    public void setAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** On the main thread: count ads (at least one), or onNoAD. */
    public void loadAd(int count) {
        AdStandIn.post(() -> {
            AdError error = AdStandIn.check(posId);
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            List<NativeExpressADData2> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, count); i++) ads.add(new NativeExpressADData2(context, width, height));
            listener.onLoadSuccess(ads);
        }, 0);
    }
}
