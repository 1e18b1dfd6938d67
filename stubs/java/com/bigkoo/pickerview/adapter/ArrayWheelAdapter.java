/*
 * Stand-in for the picker library's ArrayWheelAdapter: the items of a wheel, read from the list
 * it was given each time they are asked for.
 */
package com.bigkoo.pickerview.adapter;

import java.util.List;

public class ArrayWheelAdapter<T> {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.size();
    }

    /**
     * Throws when out of range; the library's adapter returns an empty string instead.
     */
    public T getItem(int index) {
        return items.get(index);
    }
}
