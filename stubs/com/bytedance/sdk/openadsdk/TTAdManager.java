// Stand-in for the ad SDK's manager: keeps the app ID and the global download listener, drops the
// other settings.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    String appId;
    TTAppDownloadListener globalDownloadListener;

    public TTAdManager setAppId(String appId) { this.appId = appId; return this; }
    public TTAdManager isUseTextureView(boolean use) { return this; }
    public TTAdManager setName(String name) { return this; }
    public TTAdManager setTitleBarTheme(int theme) { return this; }
    public TTAdManager setAllowShowNotifiFromSDK(boolean allow) { return this; }
    public TTAdManager setAllowLandingPageShowWhenScreenLock(boolean allow) { return this; }
    public TTAdManager openDebugMode() { return this; }
    public TTAdManager setDirectDownloadNetworkType(int... types) { return this; }

    public TTAdManager setGlobalAppDownloadListener(TTAppDownloadListener listener) {
        globalDownloadListener = listener;
        return this;
    }

    // The stand-in asks for no permission.
    public void requestPermissionIfNecessary(Context context) { }

    public TTAdNative createAdNative(Context context) { return new TTAdNative(this); }
}
