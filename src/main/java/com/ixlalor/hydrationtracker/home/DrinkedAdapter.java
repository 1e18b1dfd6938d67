/*
 * Binds each DrinkedWater to a list row that shows its formatted time and its volume with the
 * millilitre suffix. The adapter keeps the same list it was given so each row can tell whether it
 * is the last one.
 */
package com.ixlalor.hydrationtracker.home;

import app.shared.lib.utils.DateUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixlalor.hydrationtracker.R;

import java.util.List;

public class DrinkedAdapter extends BaseQuickAdapter<DrinkedWater, BaseViewHolder> {

    public List<DrinkedWater> waters;

    public DrinkedAdapter(int layoutResId, List<DrinkedWater> data) {
        super(layoutResId, data);
        waters = data;
        // the edit icon of each row reaches the item child click listener
        addChildClickViewIds(R.id.image_edit);
    }

    @Override
    public void convert(BaseViewHolder helper, DrinkedWater item) {
        // view_bottom shows on every row but the last. With 3 items, positions 0 and 1 show it and
        // position 2 hides it.
        helper.setText(R.id.text_time, DateUtils.formatTime(item.time))
                .setText(R.id.text_volume, item.volume + helper.itemView.getContext().getString(R.string.ml))
                .setVisible(R.id.view_bottom, helper.getLayoutPosition() != waters.size() - 1);
    }
}
