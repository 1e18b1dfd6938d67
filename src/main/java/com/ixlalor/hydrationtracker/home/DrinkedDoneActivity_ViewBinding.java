/*
 * Connects a DrinkedDoneActivity to its views. It fills the ad layout field and routes the
 * reminder and no buttons to clickReminder and clickNo, and unbind clears every one of these
 * links.
 */
package com.ixlalor.hydrationtracker.home;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlalor.hydrationtracker.R;

public class DrinkedDoneActivity_ViewBinding implements Unbinder {
  public DrinkedDoneActivity target;

  public View buttonReminder;

  public View buttonNo;

  public DrinkedDoneActivity_ViewBinding(final DrinkedDoneActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted description if the id is missing, so a layout
    // without these views fails at bind time.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout_drinked_done, "field 'layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.button_reminder, "method 'clickReminder'");
    buttonReminder = view;
    // Debounced, so a quick double tap runs clickReminder once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickReminder();
      }
    });
    // The local view is reused, and buttonNo keeps its own reference for unbind.
    view = Utils.findRequiredView(source, R.id.button_no, "method 'clickNo'");
    buttonNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickNo();
      }
    });
  }

  @Override
  public void unbind() {
    DrinkedDoneActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;

    // The listeners are removed so the buttons no longer hold the activity.
    buttonReminder.setOnClickListener(null);
    buttonReminder = null;
    buttonNo.setOnClickListener(null);
    buttonNo = null;
  }
}
