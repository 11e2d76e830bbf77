/*
 * Wraps an int, zero unless given; classes in the same package can write it.
 */
package com.jalvotra.insurance.event;

public class Counter {
    int value = 0;

    public Counter() {}

    public Counter(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
