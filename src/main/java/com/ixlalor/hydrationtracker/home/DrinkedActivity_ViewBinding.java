/*
 * Connects a DrinkedActivity to its inflated views. The constructor fills the tips text and ad
 * layout fields and routes got-it clicks to clickGotIt, and unbind undoes all of it once.
 */
package com.ixlalor.hydrationtracker.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlalor.hydrationtracker.R;

public class DrinkedActivity_ViewBinding implements Unbinder {
  public DrinkedActivity target;

  public View buttonGotIt;

  public DrinkedActivity_ViewBinding(final DrinkedActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw an exception naming the field if the id is absent or of another type,
    // rather than leaving a null field.
    target.mCompleteTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mCompleteTips'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout_drinked, "field 'layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.button_got_it, "method 'clickGotIt'");
    buttonGotIt = view;
    // A debouncing listener, so a fast double tap calls clickGotIt once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickGotIt();
      }
    });
  }

  @Override
  public void unbind() {
    DrinkedActivity target = this.target;
    // A second unbind throws, since target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCompleteTips = null;
    target.layout = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    buttonGotIt.setOnClickListener(null);
    buttonGotIt = null;
  }
}
