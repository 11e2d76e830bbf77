/*
 * An empty type that serves only as the observer type of ChildObservable.
 */
package com.jalvotra.insurance.widget.index.observer;

public class Child {
}
