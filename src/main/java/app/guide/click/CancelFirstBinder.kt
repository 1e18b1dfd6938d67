/*
 * Wires the two buttons of a custom picker layout to the activity's weightPicker. Cancel only
 * closes the picker, while add first commits the chosen value through returnData() and then closes
 * it.
 */
package app.guide.click

import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.listener.CustomListener
import com.ixlalor.hydrationtracker.R
import com.ixlalor.hydrationtracker.guide.EnterInfoActivity

class CancelFirstBinder(val activity: EnterInfoActivity) : CustomListener {
    override fun customLayout(view: View) {
        val tv_cancel = view.findViewById<View>(R.id.tv_cancel) as TextView
        val tv_add = view.findViewById<View>(R.id.tv_add) as TextView
        // Here code 0 means cancel and code 1 means add, which is the reverse of the numbering
        // EnterInfoBinder uses.
        tv_cancel.setOnClickListener(CancelFirstClickListener(0, this))
        tv_add.setOnClickListener(CancelFirstClickListener(1, this))
    }

    private class CancelFirstClickListener internal constructor(private val method: Int, val binder: CancelFirstBinder) : View.OnClickListener {
        override fun onClick(view: View) {
            // Any code other than 0 or 1 throws, so only the two values passed in customLayout are
            // valid.
            when (this.method) {
                0 -> binder.activity.weightPicker.dismiss()
                // Add calls returnData() before dismiss(). Cancel only calls dismiss().
                1 -> {
                    binder.activity.weightPicker.returnData()
                    binder.activity.weightPicker.dismiss()
                }
                else -> throw NullPointerException()
            }
        }
    }
}
