/*
 * Stand-in for Pangle's AdSlot: the request parameters of one ad load.
 */
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    private String codeId, rewardName, userID;
    private boolean supportDeepLink;
    private int adCount = 1, imgWidth, imgHeight, rewardAmount, orientation;
    private float expressWidth, expressHeight;

    public String getCodeId() { return codeId; }
    public int getAdCount() { return adCount; }
    public int getImgAcceptedWidth() { return imgWidth; }
    public int getImgAcceptedHeight() { return imgHeight; }
    public float getExpressViewAcceptedWidth() { return expressWidth; }
    public float getExpressViewAcceptedHeight() { return expressHeight; }
    public String getRewardName() { return rewardName; }
    public int getRewardAmount() { return rewardAmount; }

    public static class Builder {
        private final AdSlot s = new AdSlot();

        public Builder setCodeId(String codeId) { s.codeId = codeId; return this; }
        public Builder setSupportDeepLink(boolean support) { s.supportDeepLink = support; return this; }
        public Builder setAdCount(int count) { s.adCount = count; return this; }
        /** Image size in px. */
        public Builder setImageAcceptedSize(int width, int height) { s.imgWidth = width; s.imgHeight = height; return this; }
        /** Express (template) view size in dp. */
        public Builder setExpressViewAcceptedSize(float width, float height) { s.expressWidth = width; s.expressHeight = height; return this; }
        public Builder setRewardName(String name) { s.rewardName = name; return this; }
        public Builder setRewardAmount(int amount) { s.rewardAmount = amount; return this; }
        public Builder setUserID(String userId) { s.userID = userId; return this; }
        public Builder setOrientation(int orientation) { s.orientation = orientation; return this; }
        public AdSlot build() { return s; }
    }
}
