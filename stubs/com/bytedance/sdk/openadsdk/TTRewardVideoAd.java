// Stand-in for the ad SDK's reward video: a show plays out at once, the player taps the bar and the
// advertised app downloads and installs, told to the ad's and the manager's download listeners.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import java.util.function.Consumer;

public class TTRewardVideoAd {
    private final TTAdManager manager;
    private final AdSlot slot;
    private RewardAdInteractionListener interactionListener;
    private TTAppDownloadListener downloadListener;

    TTRewardVideoAd(TTAdManager manager, AdSlot slot) {
        this.manager = manager;
        this.slot = slot;
    }

    public interface RewardAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onVideoError();
        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) { interactionListener = listener; }

    public void setDownloadListener(TTAppDownloadListener listener) { downloadListener = listener; }

    /**
     * Fires every callback at once in fixed order without user input, unlike the real SDK's
     * full-screen player, which reports events as the user acts.
     */
    public void showRewardVideoAd(Activity activity) {
        if (activity.isFinishing()) {
            interactionListener.onVideoError();
            return;
        }
        interactionListener.onAdShow();
        interactionListener.onAdVideoBarClick();
        String file = "app.apk", app = "app";
        download(l -> l.onIdle());
        download(l -> l.onDownloadActive(100, 30, file, app));
        download(l -> l.onDownloadActive(100, 60, file, app));
        download(l -> l.onDownloadPaused(100, 60, file, app));
        download(l -> l.onDownloadActive(100, 90, file, app));
        download(l -> l.onDownloadFinished(100, file, app));
        download(l -> l.onInstalled(file, app));
        interactionListener.onVideoComplete();
        // Reward is always verified here; the real SDK can report false.
        interactionListener.onRewardVerify(true, slot.rewardAmount, slot.rewardName);
        interactionListener.onAdClose();
    }

    private void download(Consumer<TTAppDownloadListener> event) {
        for (TTAppDownloadListener listener : new TTAppDownloadListener[] {downloadListener, manager.globalDownloadListener})
            if (listener != null) event.accept(listener);
    }
}
