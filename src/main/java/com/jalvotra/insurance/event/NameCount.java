/*
 * Pairs a name with a count; both fields are public and mutable.
 */
package com.jalvotra.insurance.event;

public class NameCount {
    public String name;
    public int count;
    public NameCount(String name, int count) {
        this.name = name;
        this.count = count;
    }
}
