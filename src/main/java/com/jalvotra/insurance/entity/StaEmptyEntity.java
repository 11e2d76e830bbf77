package com.jalvotra.insurance.entity;

/**
 * Placeholder row of the statistics list, shown when a section has nothing to list.
 */
public class StaEmptyEntity {
    private String msg;

    public StaEmptyEntity(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
