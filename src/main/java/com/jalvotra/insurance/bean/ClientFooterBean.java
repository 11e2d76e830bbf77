package com.jalvotra.insurance.bean;

/**
 * The client list's footer: how many clients the list holds.
 */
public class ClientFooterBean {
    private int count;

    public ClientFooterBean(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
