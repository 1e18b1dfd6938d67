/*
 * Stand-in for the picker library's base picker view: a dialog at the bottom of the screen holding
 * the custom layout of the options, bound once through their layout listener, with a row of
 * wheels added below it.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

public abstract class BasePickerView {
    public PickerOptions pickerOptions;
    protected final ViewGroup root;
    private final LinearLayout wheels;
    private Dialog dialog;

    protected BasePickerView(PickerOptions options) {
        pickerOptions = options;
        root = (ViewGroup) LayoutInflater.from(options.context).inflate(options.layoutRes, null);
        wheels = new LinearLayout(options.context);
        root.addView(wheels, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (options.customListener != null) {
            options.customListener.customLayout(root);
        }
    }

    /** Adds a wheel to the row, sharing its width with the others. */
    protected WheelView addWheel() {
        WheelView wheel = new WheelView(pickerOptions.context);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /**
     * Always opens a dialog, ignoring isDialog; the library shows a non-dialog picker inside the
     * activity's decor view instead.
     */
    public void show() {
        if (dialog == null) {
            dialog = new Dialog(pickerOptions.context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(root);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
