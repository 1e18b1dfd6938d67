/*
 * Stand-in for the picker library's CustomListener: binds the views of a picker's own layout once
 * it is inflated.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View view);
}
