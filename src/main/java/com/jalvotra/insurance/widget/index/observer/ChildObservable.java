/*
 * An Android Observable whose registered observers are of the empty Child type; it adds no notify
 * methods of its own.
 */
package com.jalvotra.insurance.widget.index.observer;

import android.database.Observable;

public class ChildObservable extends Observable<Child> {
}
