/*
 * Wraps the WeChat open SDK for sharing images through a lazily created singleton that holds one
 * IWXAPI. Whichever of register, isInstalled or getApi runs first creates that API. isWxAvailable
 * combines the install check with a minimum supported API level. shareImage builds an image
 * message with a 100x100 PNG thumbnail and sends it from a background thread.
 */
package com.jalvotra.insurance.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * Job：微信分享
 */

public class WeChatShare {
    private IWXAPI api;
    /**
     * Static, so getInstance can fill in the default id before the constructor runs.
     */
    private static String appId;
    private static WeChatShare instance;

    private WeChatShare(String appId){
        this.appId = appId;
    }
    public static WeChatShare getInstance(){
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both saw null from creating two instances.
        if (instance == null){
            synchronized (WeChatShare.class){
                if (instance == null){
                    if (appId == null){
                        appId = "YOUR_WECHAT_APP_ID";
                    }
                    instance = new WeChatShare(appId);
                }
            }
        }
        return instance;
    }
    public static byte[] bitmapToBytes(Bitmap bitmap, boolean shouldRecycle){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 has no effect on lossless PNG. The bitmap is recycled only after compress
        // has written it, so with shouldRecycle true the caller must not use the bitmap
        // afterwards.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        if (shouldRecycle) {
            bitmap.recycle();
        }
        byte[] bytes = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }

    /**
     * 判断是否可以使用微信
     * @param context
     * @return
     */
    public boolean isWxAvailable(Context context){
        boolean b = false;

        if (isInstalled(context)){
            int subApi = getApi(context).getWXAppSupportAPI();// 获取微信支持的Api

            // True only when WeChat is installed and its reported API level reaches this
            // threshold; otherwise false is returned.
            if (subApi >= 553779201){// 规定版本不能小于 553779201
                return true;
            }
        }

        return b;
    }


    /**
     * 创建动作
     */
    public String createTransaction(String type){
        // For example, "img" yields "img" followed by the current millisecond count; null yields
        // the count alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis())
                : type + System.currentTimeMillis();
    }



    public void register(Context context){
        if (api == null){
            // If isInstalled or getApi ran first, their API is kept and only registerApp runs.
            api = WXAPIFactory.createWXAPI(context, appId, false);
        }

        api.registerApp(appId);
    }

    /**
     * 分享图片
     * @param context
     * @param bitmap
     * @param title
     * @param description  描述
     * @param scene   分享的对象
     */
    public void shareImage(final Context context, final Bitmap bitmap, final String title, String description, final int scene){
        WXImageObject imgObj = new WXImageObject(bitmap);
        final WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        msg.title = title;
        msg.description = description;
        // The one-element array lets the thread replace the thumbnail while the variable stays
        // final; this first scaled copy is kept if rescaling throws.
        final Bitmap[] thumBmp = {Bitmap.createScaledBitmap(bitmap, 100, 100, true)};

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    thumBmp[0] = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Only the thumbnail is recycled, never the caller's bitmap.
                msg.thumbData = WeChatShare.bitmapToBytes(thumBmp[0], true);

                SendMessageToWX.Req req = new SendMessageToWX.Req();

                req.transaction = createTransaction("img");
                req.message = msg;
                req.scene = scene;
                getApi(context).sendReq(req);
            }
        }).start();
    }

    /**
     * 检查微信是否安装
     */
    public boolean isInstalled(Context context){
        if (api == null){
            api = WXAPIFactory.createWXAPI(context, appId);
        }

        if (api.isWXAppInstalled()){
            return true;
        }

        return false;
    }

    /**
     * 获取IWXAPI实例
     */
    public IWXAPI getApi(Context context) {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context, appId);
        }
        return api;
    }
}
