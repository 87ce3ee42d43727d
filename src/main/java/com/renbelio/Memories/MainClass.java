/*
 * Bridges Unity to a reward-video ad SDK. Unity first calls init with its activity, then calls
 * InitialAd on the shared GetInstance object; that stores the IDs and callback names, builds the
 * ad loader and requests the first ad. Load results reach myRewardVideoAdListener, which keeps the
 * ad and attaches the interaction and download listeners. Events go back to Unity through
 * UnitySendMessage to the configured object and methods. ShowRewardAD uses up the stored ad, so
 * LoadRewardAd must run before each later show.
 */
package com.renbelio.Memories;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.unity3d.player.UnityPlayer;

public class MainClass {
    /**
     * Ad slot code ID from InitialAd, sent with every load request.
     */
    private String SlotID;
    private TTAdNative mTTAdNative;
    private String _UserID;
    /**
     * The loaded ad waiting to be shown; onRewardVideoAdLoad sets it and ShowRewardAD clears it.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    /**
     * Stops the download-active toast from repeating until onIdle resets this flag.
     */
    private boolean mHasShowDownloadActive = false;
    private static Activity     unityActivity;
    private static Context      unityContext;
    private static MainClass instance = null;
    /**
     * True only after the video material is cached; each load and each show set it false, so Unity
     * can poll it.
     */
    public  boolean          RewardADReady;

    /**
     * Unity object that gets every callback message; the method-name fields below choose which of
     * its methods handles each event.
     */
    private String ADCallbackGameObjectName;
    private String ADCompleteCallbackMethodName;
    private String ADReadyCallbackMethodName;
    private String ADLoadFailCallbackMethodName;
    private String ADShowFailCallbackMethodName;
    private String ADShowCloseCallbackMethodName;
    private String AppID;
    private String AppName;

    /**
     * Creates the single instance on the first call; later calls return the same object, which
     * holds all ad state.
     */
    public static MainClass GetInstance() {
        if (instance == null)
            instance = new MainClass();

        return instance;
    }


    /**
     * Must run before InitialAd, because the static context and activity set here are used for SDK
     * setup, toasts and showing ads; passing a Context that is not an Activity throws
     * ClassCastException at the cast.
     */
    public static void init(Context _context) {

        //これでActivityを保持して好きなタイミングでUIスレッドで処理などができる。

        unityContext = _context.getApplicationContext();

         unityActivity= (Activity)_context;

    }

    /**
     * Stores the IDs and Unity callback names that later SDK events need, then starts the first
     * load.
     */
    public void  InitialAd(String UserID,String _CallbackGameObjectName,
                                  String _ADCompleteCallbackMethodName,String _ADReadyCallbackMethodName,
                                  String _ADLoadFailCallbackMethodName,String _ADShowFailCallbackMethodName,String _ADShowCloseCallbackMethodName,
                                  String _AppID,String _AppName,String _SlotID)
    {
        AppID=_AppID;
        AppName=_AppName;
        SlotID=_SlotID;
        _UserID = UserID;
        ADCallbackGameObjectName=_CallbackGameObjectName;
        ADCompleteCallbackMethodName=_ADCompleteCallbackMethodName;
        ADReadyCallbackMethodName=_ADReadyCallbackMethodName;
        ADLoadFailCallbackMethodName=_ADLoadFailCallbackMethodName;
        ADShowFailCallbackMethodName=_ADShowFailCallbackMethodName;
        ADShowCloseCallbackMethodName = _ADShowCloseCallbackMethodName;
        // The holder configures the SDK only on its first call, so a repeated InitialAd reuses the
        // first AppID and AppName.
        TTAdManager ttAdManager= TTAdManagerHolder.getInstance(unityContext,AppID,AppName);
        //必须调用
        ttAdManager.requestPermissionIfNecessary(unityContext);


        mTTAdNative = ttAdManager.createAdNative(unityContext);

        LoadRewardAd();
    }

    /**
     * Clears the ready flag before requesting, so Unity sees not-ready until the new ad's video is
     * cached.
     */
    public void LoadRewardAd() {

        RewardADReady = false;
        loadRewardAd(SlotID, 2);
    }


    public void ShowRewardAD() {

        if (mttRewardVideoAd != null) {
            // Each loaded ad is shown once. LoadRewardAd must be called again before the next
            // show, so the ad is taken here and a second call before the UI thread runs finds none.
            final TTRewardVideoAd ad = mttRewardVideoAd;
            mttRewardVideoAd = null;
            RewardADReady = false;
        Runnable myRunnable = new Runnable(){
            public void run(){
                ad.showRewardVideoAd(unityActivity);
            } // これはRunnableインターフェースのメソッド。  実行する処理を記述します。
        };

            unityActivity.runOnUiThread(myRunnable);
        }
    }
    /**
     * Builds a request with a fixed reward of 3 and the stored user ID; each load gets a new
     * listener.
     */
    private void loadRewardAd(String codeId, int orientation) {
        //创建广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 1136)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setUserID(_UserID)//用户id,必传参数
                .setOrientation(orientation)//设置广告的方向
                .build();
        //请求广告，对请求回调的广告作一些处理
        mTTAdNative.loadRewardVideoAd(adSlot, new myRewardVideoAdListener());
    }

    public class myRewardVideoAdListener implements TTAdNative.RewardVideoAdListener  {

        @Override
        public void onError(int code, String message) {
            // Only the SDK's message string goes to Unity; the error code is just logged.
            Log.i("回调信息", "获取失败，code " + code);
            UnityPlayer.UnitySendMessage(ADCallbackGameObjectName,ADLoadFailCallbackMethodName,message);
        }

        @Override
        //视频素材加载完毕，比如初次打开app 第一次展现
        public void onRewardVideoCached() {

            // Set in this callback rather than at load, since it marks the point when the video
            // material has finished loading.
            RewardADReady = true;
            UnityPlayer.UnitySendMessage(ADCallbackGameObjectName,ADReadyCallbackMethodName,"");
        }

        @Override
        public void onRewardVideoAdLoad(TTRewardVideoAd ad) {


            // ShowRewardAD checks this field, not RewardADReady.
            mttRewardVideoAd = ad;

            // Listeners are attached to each new ad, so its playback and download events reach
            // Unity and the toasts.
            mttRewardVideoAd.setRewardAdInteractionListener(new myRewardAdInteractionListener());
            mttRewardVideoAd.setDownloadListener(new myTTAppDownloadListener());

        }
    }

    public class myRewardAdInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {

        @Override
        public void onAdShow() {
            Log.i("回调信息", "rewardVideoAd show");
        }

        @Override
        public void onAdVideoBarClick() {
            Log.i("回调信息", "rewardVideoAd bar click");
        }

        @Override
        public void onAdClose() {
            // Close is reported apart from completion, so after a full watch Unity gets both the
            // complete and the close messages.
            UnityPlayer.UnitySendMessage(ADCallbackGameObjectName,ADShowCloseCallbackMethodName,"");
            Log.i("回调信息", "rewardVideoAd close");
        }

        //视频播放完成回调
        @Override
        public void onVideoComplete() {
            UnityPlayer.UnitySendMessage(ADCallbackGameObjectName,ADCompleteCallbackMethodName,"");
            Log.i("回调信息", "rewardVideoAd complete");
        }

        @Override
        public void onVideoError() {

            // A playback error goes to the show-fail method with an empty payload.
            UnityPlayer.UnitySendMessage(ADCallbackGameObjectName,ADShowFailCallbackMethodName,"");
            Log.i("回调信息", "rewardVideoAd error");
        }

        //视频播放完成后，奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励梳理，rewardName：奖励名称
        @Override
        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
            // Reward verification is only logged; the completion callback is the one that sends a
            // Unity message.
            Log.i("回调信息", "回调成功，获得" + rewardName + rewardAmount + "个");
        }
    }

    public class myTTAppDownloadListener implements TTAppDownloadListener {
        @Override
        public void onIdle() {
            // Reset, so the next active download shows its toast again.
            mHasShowDownloadActive = false;
        }

        @Override
        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            // Progress callbacks can repeat, so the toast is shown only on the first one.
            if (!mHasShowDownloadActive) {
                mHasShowDownloadActive = true;
                TToast.show(unityContext, "下载中，点击下载区域暂停", Toast.LENGTH_LONG);
            }
        }

        @Override
        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            TToast.show(unityContext, "下载暂停，点击下载区域继续", Toast.LENGTH_LONG);
        }

        @Override
        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            TToast.show(unityContext, "下载失败，点击下载区域重新下载", Toast.LENGTH_LONG);
        }

        @Override
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            TToast.show(unityContext, "下载完成，点击下载区域安装", Toast.LENGTH_LONG);
        }

        @Override
        public void onInstalled(String fileName, String appName) {
            TToast.show(unityContext, "安装完成，点击下载区域打开", Toast.LENGTH_LONG);
        }
    }

}
