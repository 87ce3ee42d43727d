/*
 * Runs one scripted session against MainClass under Robolectric: init with a built activity, load
 * an ad, show it, load again, then reinitialise with an empty slot ID so that load is refused.
 * Finally it prints the text of every toast shown. Log output goes to stdout, so the game's
 * messages and the download-state lines print in the order they happen.
 */
package com.renbelio.Memories;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Toast;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Plays the Unity game's part: `mvn -q test -Dtest=Example` prints what the game object hears and the toasts. */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void play() throws Exception {
        ShadowLog.stream = System.out;
        // setup() takes the activity through create, start and resume, so it is not finishing when
        // the show runs.
        MainClass.init(Robolectric.buildActivity(Activity.class).setup().get());
        MainClass ads = MainClass.GetInstance();
        ads.InitialAd("player1", "Ads", "OnComplete", "OnReady", "OnLoadFail", "OnShowFail", "OnClose",
                "5001", "Memories", "945001");
        // Printed right after the load; the loader in this build answers at once, so the flag is
        // already set.
        System.out.println("RewardADReady: " + ads.RewardADReady);
        ads.ShowRewardAD();
        ads.LoadRewardAd();
        // The empty slot ID makes the loader answer "no code ID" instead of loading.
        ads.InitialAd("player1", "Ads", "OnComplete", "OnReady", "OnLoadFail", "OnShowFail", "OnClose",
                "5001", "Memories", "");

        // The toast text sits in a private ShadowToast field, so reflection reads it for each
        // shown toast.
        Field text = ShadowToast.class.getDeclaredField("text");
        text.setAccessible(true);
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts())
            System.out.println("toast: " + text.get(Shadow.extract(toast)));
    }
}
