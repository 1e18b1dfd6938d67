/*
 * Connects a HomeFragment to its inflated view: each bound field is looked up by id in source and
 * assigned, and the left image, the drink area and the right image get click listeners that call
 * onClickLeft, clickDrink and onClickRight. unbind reverses this by nulling the fragment's view
 * fields and removing the listeners, which is why the fragment's animator callbacks check those
 * fields for null. The description strings name the field or method in the error raised when a
 * required view is missing.
 */
package com.ixlalor.hydrationtracker.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlalor.hydrationtracker.R;

import net.qiujuer.genius.ui.widget.Loading;

public class HomeFragment_ViewBinding implements Unbinder {
  public HomeFragment target;

  /**
   * Kept so unbind can detach the listeners from these same views.
   */
  public View viewImageWaterLeft;

  public View viewLayoutDrink;

  public View viewImageWaterRight;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerViewDrinked = Utils.findRequiredViewAsType(source, R.id.recycler_drinked, "field 'recyclerViewDrinked'", RecyclerView.class);
    // The left image is both a bound field and a click target, so it is found once and then cast
    // rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.image_water_left, "field 'imageViewLeft' and method 'onClickLeft'");
    target.imageViewLeft = Utils.castView(view, R.id.image_water_left, "field 'imageViewLeft'", ImageView.class);
    viewImageWaterLeft = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling through to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeft();
      }
    });
    target.textViewPrevious = Utils.findRequiredViewAsType(source, R.id.text_water_previous, "field 'textViewPrevious'", TextView.class);
    target.textViewCurrent = Utils.findRequiredViewAsType(source, R.id.text_water_current, "field 'textViewCurrent'", TextView.class);
    target.textViewNext = Utils.findRequiredViewAsType(source, R.id.text_water_next, "field 'textViewNext'", TextView.class);
    target.textViewDrinked = Utils.findRequiredViewAsType(source, R.id.text_home_drinked, "field 'textViewDrinked'", TextView.class);
    target.textViewTotal = Utils.findRequiredViewAsType(source, R.id.text_home_total, "field 'textViewTotal'", TextView.class);
    target.loadingDrinked = Utils.findRequiredViewAsType(source, R.id.progress_drinked, "field 'loadingDrinked'", Loading.class);
    target.textViewNextTime = Utils.findRequiredViewAsType(source, R.id.text_next_time, "field 'textViewNextTime'", TextView.class);
    target.layoutAd = Utils.findRequiredViewAsType(source, R.id.layout_ad, "field 'layoutAd'", RelativeLayout.class);
    // The drink area and the right image are only click targets, so no fragment field receives
    // them.
    view = Utils.findRequiredView(source, R.id.layout_drink, "method 'clickDrink'");
    viewLayoutDrink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDrink();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_water_right, "method 'onClickRight'");
    viewImageWaterRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRight();
      }
    });
  }

  /**
   * A second call throws because target is cleared first; detaching the listeners stops the views
   * from holding references to the fragment.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewDrinked = null;
    target.imageViewLeft = null;
    target.textViewPrevious = null;
    target.textViewCurrent = null;
    target.textViewNext = null;
    target.textViewDrinked = null;
    target.textViewTotal = null;
    target.loadingDrinked = null;
    target.textViewNextTime = null;
    target.layoutAd = null;

    viewImageWaterLeft.setOnClickListener(null);
    viewImageWaterLeft = null;
    viewLayoutDrink.setOnClickListener(null);
    viewLayoutDrink = null;
    viewImageWaterRight.setOnClickListener(null);
    viewImageWaterRight = null;
  }
}
