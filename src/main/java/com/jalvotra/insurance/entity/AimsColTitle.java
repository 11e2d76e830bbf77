package com.jalvotra.insurance.entity;

/**
 * Left header of a row of the team activity table: "总数", "平均" or a member's name.
 */
public class AimsColTitle {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
