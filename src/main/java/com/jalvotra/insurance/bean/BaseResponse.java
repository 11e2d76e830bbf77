/*
 * Base type for the response beans, holding a message and a number, both as Strings. The number is
 * never parsed here.
 */
package com.jalvotra.insurance.bean;

public class BaseResponse {
    private String responseMsg;
    private String responseNum;

    public String getResponseMsg() {
        return responseMsg;
    }

    public String getResponseNum() {
        return responseNum;
    }

    public void setResponseMsg(String responseMsg) {
        this.responseMsg = responseMsg;
    }

    public void setResponseNum(String responseNum) {
        this.responseNum = responseNum;
    }
}
