/*
 * Configures the ad SDK manager once and returns the factory's manager on every call. The sInit
 * flag is checked before and again inside a lock on the class, so concurrent first calls run
 * doInit only once. The appID and appName of later calls are ignored.
 */
package com.renbelio.Memories;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdManagerFactory;

public class TTAdManagerHolder {

    private static boolean sInit;

    public static TTAdManager getInstance(Context context, String appID, String appName){
        TTAdManager ttAdManager= TTAdManagerFactory.getInstance(context);
        if (!sInit) {
            synchronized (TTAdManagerHolder.class)
            {
                // Second check: another thread may have finished setup while this one waited for
                // the lock.
                if (!sInit) {
                    doInit(ttAdManager,context,appID,appName);
                    sInit = true;
                }
            }
        }
        return ttAdManager;
    }

    private static void doInit(TTAdManager ttAdManager,Context context,String appID,String appName){
        ttAdManager.setAppId(appID)
                .isUseTextureView(false)// 默认使用SurfaceView播放视频广告,当有SurfaceView冲突的场景，可以使用TextureView
                .setName(appName)
                .setTitleBarTheme(1)//落地页主题
                .setAllowShowNotifiFromSDK(true)//是否允许sdk展示通知栏提示
                .setAllowLandingPageShowWhenScreenLock(true)//是否在锁屏场景支持展示广告落地页
                .openDebugMode() //保存需要关闭
                .setGlobalAppDownloadListener(new AppDownloadStatusListener(context))//下载状态监听
                .setDirectDownloadNetworkType(4, 3, 5);//允许直接下载的网络状态集合

    }
}
