/*
 * Wraps one text string in a public field that any code can reassign.
 */
package com.jalvotra.insurance.event;

public class NamedValue {
    public String text;

    public NamedValue(String text) {
        this.text = text;
    }
}
