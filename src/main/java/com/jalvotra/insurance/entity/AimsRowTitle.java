package com.jalvotra.insurance.entity;

/**
 * Top header of a column of the team activity table: one visit type.
 */
public class AimsRowTitle {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
