package com.jalvotra.insurance.entity;

/**
 * One body cell of the team activity table: the figure already formatted as text.
 */
public class AimsCell {
    private String title;

    public AimsCell(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
