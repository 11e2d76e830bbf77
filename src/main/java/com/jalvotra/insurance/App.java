/*
 * Runs once when the process starts. It stores itself for getInstance, installs the shared OkHttp
 * client with the offline interceptor and 10-second connect and read timeouts, starts the crash
 * and upgrade library, and registers the network change receiver at runtime.
 */
package com.jalvotra.insurance;

import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.jalvotra.insurance.network.OfflineInterceptor;
import com.jalvotra.insurance.receiver.NetworkChangeReceiver;
import com.tencent.bugly.Bugly;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Job：应用入口，初始化网络请求、升级检查和网络状态监听
 */
public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else, so getInstance works for any code that runs after this line.
        instance = this;
        OkHttpUtils.initClient(new OkHttpClient.Builder()
                .addInterceptor(new OfflineInterceptor())
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build());
        Bugly.init(this, "YOUR_BUGLY_APP_ID", false);
        // 静态注册的 CONNECTIVITY_ACTION 在 Android 7.0 以上收不到，这里动态注册
        registerReceiver(new NetworkChangeReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
