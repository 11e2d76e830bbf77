/*
 * Broadcasts three kinds of change to every registered IndexObserver: the whole content changed,
 * one position changed, or the listeners changed.
 */
package com.jalvotra.insurance.widget.index.observer;

import android.database.Observable;

public class IndexObservable extends Observable<IndexObserver>{

    /**
     * Holds the observer list's lock for the whole pass and walks from last to first. An observer
     * that unregisters itself during its callback therefore does not make the loop skip another
     * one, and observers are called in reverse order of registration.
     */
    public void notifyChanged() {
        synchronized(mObservers) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onChanged();
            }
        }
    }

    public void notifyItemChanged(int position) {
        synchronized(mObservers) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onItemChanged(position);
            }
        }
    }

    public void notifyListenerChanged() {
        synchronized(mObservers) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onListenerChanged();
            }
        }
    }

}
