package com.teldania.nekso.views;

import java.util.List;

/**
 * Implemented by lists that take loaded items.
 */
public interface IAddItems<T> {
    void addItems(List<T> items);
}
