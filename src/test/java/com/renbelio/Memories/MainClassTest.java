/*
 * Checks what MainClass tells the game on load, refused load, show, show on a finishing activity
 * and repeated settings, read from the "Unity" log lines and from the toasts Robolectric records.
 * Each test builds a fresh activity and calls init again, while the ad object is the shared
 * instance. The log and toast records start empty for every test, so each expected list holds only
 * that test's own messages, beginning with its own OnReady.
 */
package com.renbelio.Memories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Drives MainClass as a Unity game does; statics live on between tests, so each sets up its own ad. */
@RunWith(RobolectricTestRunner.class)
public class MainClassTest {
    private Activity activity;
    /**
     * Read when the test object is built, which is before setUp calls init for this test.
     */
    private final MainClass ads = MainClass.GetInstance();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // showOnFinishingActivityTellsShowFail relies on the ad being shown on this activity.
        MainClass.init(activity);
    }

    /**
     * Fixes the game object "Ads" and the callback names, so game lines read as
     * "Ads.Method(message)"; only the app ID and slot ID vary between tests.
     */
    private void initialAd(String appId, String slotId) {
        ads.InitialAd("player1", "Ads", "OnComplete", "OnReady", "OnLoadFail", "OnShowFail", "OnClose",
                appId, "Memories", slotId);
    }

    /**
     * Keeps just the message texts for the tag, in logging order, so whole lists can be compared.
     */
    private static List<String> logged(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void initialAdTellsTheGameTheAdIsReady() {
        initialAd("5001", "945001");
        assertEquals(List.of("Ads.OnReady()"), logged("Unity"));
        assertTrue(ads.RewardADReady);
    }

    @Test
    public void refusedLoadTellsLoadFailWithTheSdkMessage() {
        initialAd("5001", "945001");
        initialAd("5001", "");
        // The refused load passes the loader's message "no code ID" through as the OnLoadFail
        // argument, and the ready flag drops.
        assertEquals(List.of("Ads.OnReady()", "Ads.OnLoadFail(no code ID)"), logged("Unity"));
        assertFalse(ads.RewardADReady);
    }

    @Test
    public void showTellsCompleteThenCloseOncePerLoad() throws InterruptedException {
        initialAd("5001", "945001");
        ads.ShowRewardAD();
        // The second show within the same load adds nothing: one OnComplete and one OnClose per
        // loaded ad.
        ads.ShowRewardAD();
        assertEquals(List.of("Ads.OnReady()", "Ads.OnComplete()", "Ads.OnClose()"), logged("Unity"));

        // Unity's own thread calls twice before the UI thread runs the first show.
        ads.LoadRewardAd();
        // Both calls run off the main thread, so anything MainClass posts to the UI thread waits
        // for idle() below. The single expected Complete/Close pair means the second call is
        // turned away even though the first has not run yet.
        Thread game = new Thread(() -> { ads.ShowRewardAD(); ads.ShowRewardAD(); });
        game.start();
        game.join();
        // Runs whatever the game thread posted to the main looper before the log is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Ads.OnReady()", "Ads.OnComplete()", "Ads.OnClose()",
                "Ads.OnReady()", "Ads.OnComplete()", "Ads.OnClose()"), logged("Unity"));
    }

    @Test
    public void showOnFinishingActivityTellsShowFail() {
        initialAd("5001", "945001");
        // After finish(), isFinishing() is true, which sends the ad down its onVideoError path
        // with no download events or OnComplete.
        activity.finish();
        ads.ShowRewardAD();
        assertEquals(List.of("Ads.OnReady()", "Ads.OnShowFail()"), logged("Unity"));
    }

    @Test
    public void showToastsEachDownloadStateAndTheGlobalListenerLogsIt() {
        initialAd("5001", "945001");
        ads.ShowRewardAD();
        // Seven download events yield four toasts: idle adds none, and the three active events add
        // only one between them.
        assertEquals(4, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.showedToast("下载中，点击下载区域暂停"));
        assertTrue(ShadowToast.showedToast("下载暂停，点击下载区域继续"));
        assertTrue(ShadowToast.showedToast("下载完成，点击下载区域安装"));
        assertTrue(ShadowToast.showedToast("安装完成，点击下载区域打开"));
        // The global listener logs all seven events, including idle and each repeated active,
        // unlike the toasts above.
        assertEquals(List.of("idle", "active app 30/100", "active app 60/100", "paused app 60/100",
                "active app 90/100", "finished app app.apk", "installed app"), logged("下载状态"));

        ads.LoadRewardAd();
        ads.ShowRewardAD();
        // A second load and show adds another four, so whatever limits the active toast starts
        // over with each ad.
        assertEquals(8, ShadowToast.shownToastCount());

        // Called directly on the inner listener, because the show sequence never fails a download.
        ads.new myTTAppDownloadListener().onDownloadFailed(100, 40, "app.apk", "app");
        assertEquals("下载失败，点击下载区域重新下载", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sdkSettingsApplyOnce() {
        initialAd("5001", "945001");
        // The empty app ID still loads only because the manager keeps the first call's app ID; an
        // empty one would be refused as "no app ID", so the settings are applied once and not
        // overwritten.
        initialAd("", "945001");
        assertEquals(List.of("Ads.OnReady()", "Ads.OnReady()"), logged("Unity"));
        assertTrue(ads.RewardADReady);
    }
}
