// Stand-in for the ad SDK's loader: the ad service is not rebuilt; a load answers at once.
package com.bytedance.sdk.openadsdk;

import android.text.TextUtils;

public class TTAdNative {
    private final TTAdManager manager;

    TTAdNative(TTAdManager manager) { this.manager = manager; }

    public interface RewardVideoAdListener {
        void onError(int code, String message);
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
        void onRewardVideoCached();
    }

    /**
     * Calls back at once on this thread, unlike the real SDK's network load.
     */
    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        String missing = TextUtils.isEmpty(manager.appId) ? "app ID"
                : TextUtils.isEmpty(slot.codeId) ? "code ID" : TextUtils.isEmpty(slot.userId) ? "user ID" : null;
        if (missing != null) {
            listener.onError(40001, "no " + missing);
            return;
        }
        listener.onRewardVideoAdLoad(new TTRewardVideoAd(manager, slot));
        listener.onRewardVideoCached();
    }
}
