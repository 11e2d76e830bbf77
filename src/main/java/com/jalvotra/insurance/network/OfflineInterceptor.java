/*
 * OkHttp interceptor that sends requests on only while NetworkUtil reports a connection. When
 * offline it builds a local 200 response whose JSON body is a BaseResponse with a fixed response
 * number and the no-network message, so callers handle it like a server reply and no network call
 * is made.
 */
package com.jalvotra.insurance.network;

import com.google.gson.Gson;
import com.jalvotra.insurance.App;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.bean.BaseResponse;
import com.jalvotra.insurance.util.NetworkUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 当处于离线状态时，不发出请求，直接返回无网络的响应
 */
public class OfflineInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        Response response;
        if (NetworkUtil.isConnected()) {
            response = chain.proceed(request);
        } else {
            // Because the HTTP code is 200, the reply takes the normal success path, and callers
            // notice the offline case only through the response number and message.
            BaseResponse baseResponse = new BaseResponse();
            baseResponse.setResponseNum("999999");
            baseResponse.setResponseMsg(App.getInstance().getString(R.string.error_not_network));
            Gson jsonParser = new Gson();
            String json = jsonParser.toJson(baseResponse);
            MediaType mediaType = MediaType.parse("application/json");
            response = new Response.Builder()
                    .protocol(Protocol.HTTP_1_1)
                    .message("network is not working")
                    .code(200)
                    .addHeader("Content-Type", "application/json; charset=utf-8")
                    .request(request)
                    .body(ResponseBody.create(mediaType, json))
                    .build();
        }

        return response;
    }
}
