/*
 * Stand-in for the picker library's OnOptionsSelectListener: told the selected index of each of
 * the three wheels.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int option1, int option2, int option3, View view);
}
