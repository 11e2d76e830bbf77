/*
 * Wraps a UserBean; the no-argument constructor leaves it null, so getUser can return null.
 */
package com.jalvotra.insurance.event;

import com.jalvotra.insurance.bean.UserBean;

public class UserHolder {
    private UserBean user;

    public UserHolder() {}

    public UserHolder(UserBean user) {
        this.user = user;
    }

    public UserBean getUser() {
        return user;
    }
}
