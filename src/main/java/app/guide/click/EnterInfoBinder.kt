/*
 * Wires the add and cancel buttons of a custom picker layout to the activity's timePickerView, and
 * hands the layout's title view to the activity.
 */
package app.guide.click

import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.listener.CustomListener
import com.ixlalor.hydrationtracker.R
import com.ixlalor.hydrationtracker.guide.EnterInfoActivity

class EnterInfoBinder(val activity: EnterInfoActivity) : CustomListener {
    override fun customLayout(view: View) {
        val tv_add = view.findViewById<View>(R.id.tv_add) as TextView
        val tv_cancel = view.findViewById<View>(R.id.tv_cancel) as TextView
        // The title view is stored on the activity so it can change the title text after the
        // layout is built, and it is only set once customLayout has run.
        activity.timePickerTitle = view.findViewById<View>(R.id.tv_title) as TextView
        // Code 0 (add) calls returnData() and then dismiss() on the picker. Code 1 (cancel) only calls dismiss().
        tv_add.setOnClickListener(EnterInfoClickListener(0, this))
        tv_cancel.setOnClickListener(EnterInfoClickListener(1, this))
    }

    /**
     * Keeps only its binder and reaches the picker through binder.activity on each click, so a
     * click acts on whatever timePickerView the activity holds at that moment.
     */
    private class EnterInfoClickListener internal constructor(private val method: Int, val binder: EnterInfoBinder) : View.OnClickListener {
        override fun onClick(view: View) {
            // Codes outside 0 and 1 throw a NullPointerException.
            when (this.method) {
                0 -> {
                    binder.activity.timePickerView.returnData()
                    binder.activity.timePickerView.dismiss()
                }
                1 -> binder.activity.timePickerView.dismiss()
                else -> throw NullPointerException()
            }
        }
    }
}
