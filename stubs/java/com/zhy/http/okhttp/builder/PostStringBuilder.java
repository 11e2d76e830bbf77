/*
 * Stand-in for okhttputils' PostStringBuilder (com.zhy:okhttputils 2.6.x), which no registry here
 * serves: a POST of one string body (text/plain unless mediaType is given).
 */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostStringBuilder {
    private static final MediaType MEDIA_TYPE_PLAIN = MediaType.parse("text/plain;charset=utf-8");

    private String url;
    private String content;
    private MediaType mediaType;

    public PostStringBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public RequestCall build() {
        RequestBody body = RequestBody.create(mediaType != null ? mediaType : MEDIA_TYPE_PLAIN, content);
        return new RequestCall(new Request.Builder().url(url).post(body).build());
    }
}
