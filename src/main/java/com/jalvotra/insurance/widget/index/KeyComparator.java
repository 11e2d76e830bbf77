/*
 * Orders IndexItem rows by the natural order of their keys; the raw Comparator casts each
 * argument, so an element that is not an IndexItem throws ClassCastException.
 */
package com.jalvotra.insurance.widget.index;

import java.util.Comparator;

class KeyComparator<T extends IndexData> implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        return compareByKey((IndexItem<T>) o1, (IndexItem<T>) o2);
    }

    public int compareByKey(IndexItem<T> indexItem1, IndexItem<T> indexItem2) {
        return indexItem1.getKey().compareTo(indexItem2.getKey());
    }
}
