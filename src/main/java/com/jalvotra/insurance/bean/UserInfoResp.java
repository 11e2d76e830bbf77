package com.jalvotra.insurance.bean;

/**
 * Reply of user/selectUserById.do and of a login: the user record and this month's targets.
 */
public class UserInfoResp extends BaseResponse {
    private UserBean user;
    private AimsBean aims;

    public UserBean getUser() {
        return user;
    }

    public AimsBean getAims() {
        return aims;
    }
}
