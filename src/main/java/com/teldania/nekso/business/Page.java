package com.teldania.nekso.business;

import java.util.List;

/**
 * One page of a longer list: its items and the length of the whole list.
 */
public class Page<T> {

    private final long mTotal;
    private final List<T> mData;

    public Page(final long total, final List<T> data) {
        mTotal = total;
        mData = data;
    }

    public long getTotal() {
        return mTotal;
    }

    public List<T> getData() {
        return mData;
    }
}
