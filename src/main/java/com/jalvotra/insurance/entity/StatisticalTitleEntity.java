package com.jalvotra.insurance.entity;

/**
 * Section title row of the statistics list.
 */
public class StatisticalTitleEntity {
    private String title;

    public StatisticalTitleEntity(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
