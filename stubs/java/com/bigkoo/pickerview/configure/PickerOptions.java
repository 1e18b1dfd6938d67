/*
 * Stand-in for the picker library's PickerOptions: the settings a picker view is built from, under
 * the (shrunk) field names its callers set. Fields that no picker here reads are only kept.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    /** 1 for an options picker, 2 for a time picker. */
    public final int type;
    public Context Q;
    /** Told the selected options. */
    public OnOptionsSelectListener a;
    /** Told the chosen time. */
    public OnTimeSelectListener b_4;
    /** Binds the custom layout N once it is inflated. */
    public CustomListener f;
    public int N;
    /** Selected, start and end time of a time picker. */
    public Calendar u, v, w;
    /** Which time wheels show: year, month, day, hour, minute, second. */
    public boolean[] t;
    /** Index selected on the first options wheel. */
    public int j;
    public boolean h0, i0, j0;
    public int b0, H, I, J, K, L, M;
    public String B, C, D, E, F, G;

    public PickerOptions(int type) {
        this.type = type;
    }
}
