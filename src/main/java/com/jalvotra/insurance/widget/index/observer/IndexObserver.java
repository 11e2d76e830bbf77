package com.jalvotra.insurance.widget.index.observer;

/**
 * Base observer with empty callbacks; subclasses override only the ones they need.
 */
public class IndexObserver {
    public void onChanged() {
        // Do nothing
    }

    public void onItemChanged(int position) {
        // Do nothing
    }

    public void onListenerChanged() {
        // Do nothing
    }
}
