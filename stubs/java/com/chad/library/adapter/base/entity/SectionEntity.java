/*
 * Stand-in for BaseRecyclerViewAdapterHelper's SectionEntity (com.github.CymChad:
 * BaseRecyclerViewAdapterHelper 2.x), which no registry here serves: a row of a section list,
 * either a header with its title or an item holding t.
 */
package com.chad.library.adapter.base.entity;

public abstract class SectionEntity<T> {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.t = t;
    }
}
