/*
 * Stand-in for Pangle's TTAdDislike: the callback of an express ad's dislike choice.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();

        void onRefuse();
    }
}
