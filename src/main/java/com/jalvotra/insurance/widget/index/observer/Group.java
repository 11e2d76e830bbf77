/*
 * An empty generic type that serves only as the observer type of GroupObservable, which uses it
 * raw.
 */
package com.jalvotra.insurance.widget.index.observer;

public class Group<T> {
}
