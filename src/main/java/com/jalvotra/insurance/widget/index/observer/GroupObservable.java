package com.jalvotra.insurance.widget.index.observer;

import android.database.Observable;

/**
 * An Android Observable over raw Group observers, with no notify methods of its own.
 */
public class GroupObservable extends Observable<Group> {
}
