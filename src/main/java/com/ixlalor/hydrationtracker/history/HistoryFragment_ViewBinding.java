/*
 * Binds HistoryFragment's ad container: the constructor looks up layout_ad as a RelativeLayout and
 * stores it in the fragment, and unbind clears that field, throwing if called a second time.
 */
package com.ixlalor.hydrationtracker.history;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlalor.hydrationtracker.R;

public class HistoryFragment_ViewBinding implements Unbinder {
  public HistoryFragment target;

  public HistoryFragment_ViewBinding(HistoryFragment target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.layout_ad, "field 'layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
  }
}
