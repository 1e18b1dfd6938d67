/*
 * Stand-in for the contrarywind WheelView: a NumberPicker showing its adapter's items. Like a wheel
 * that reads its adapter when it draws, it reads the adapter each time it is shown, so items added
 * to the adapter's list after setAdapter() still appear.
 */
package com.contrarywind.view;

import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

public class WheelView extends NumberPicker {
    /** Told the index of the item the wheel was turned to. */
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private ArrayWheelAdapter<?> adapter;
    private int currentItem;
    private boolean isOptions;
    private OnItemSelectedListener listener;

    public WheelView(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        // Fires for every value the picker passes while turning; the library's wheel tells its
        // listener once, after it stops on an item.
        setOnValueChangedListener((picker, oldValue, newValue) -> {
            currentItem = newValue;
            if (listener != null) {
                listener.onItemSelected(newValue);
            }
        });
    }

    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        if (isAttachedToWindow()) {
            refresh();
        }
    }

    public void setCurrentItem(int index) {
        currentItem = index;
        if (isAttachedToWindow()) {
            refresh();
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setIsOptions(boolean isOptions) {
        this.isOptions = isOptions;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        refresh();
    }

    /** Shows the adapter's items as they are now, keeping the current item within them. */
    private void refresh() {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        String[] labels = new String[Math.max(count, 1)];
        labels[0] = "";
        for (int i = 0; i < count; i++) {
            labels[i] = String.valueOf(adapter.getItem(i));
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(labels.length - 1);
        setDisplayedValues(labels);
        currentItem = Math.max(0, Math.min(currentItem, labels.length - 1));
        setValue(currentItem);
    }
}
