/*
 * Logs every download state the ad SDK reports as one info line under a single tag, keeping no
 * state between callbacks. Each method only formats its own arguments, so the order and count of
 * lines follow whatever sequence the SDK delivers.
 */
package com.renbelio.Memories;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/**
 * SDK-wide download listener that TTAdManagerHolder registers. It only logs each download state.
 */
public class AppDownloadStatusListener implements TTAppDownloadListener {

    /**
     * The context is never stored or read, so the instance holds nothing.
     */
    public AppDownloadStatusListener(Context context) {
    }

    @Override
    public void onIdle() {
        Log.i("下载状态", "idle");
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // With totalBytes 100 and currBytes 30 for app "app", this logs "active app 30/100", the
        // exact line MainClassTest expects.
        Log.i("下载状态", "active " + appName + " " + currBytes + "/" + totalBytes);
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        Log.i("下载状态", "paused " + appName + " " + currBytes + "/" + totalBytes);
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        Log.i("下载状态", "failed " + appName + " " + currBytes + "/" + totalBytes);
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        // Unlike the byte-count states, this names the file, e.g. "finished app app.apk";
        // totalBytes is unused.
        Log.i("下载状态", "finished " + appName + " " + fileName);
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        // fileName is dropped, so the line carries only the app name, e.g. "installed app".
        Log.i("下载状态", "installed " + appName);
    }
}
