/*
 * Lists the barriers in one category by name. setInfos replaces the list and redraws. getView
 * reuses rows through a tagged holder, sets the title, and makes a tap open the shared
 * illustration detail screen for that barrier. The list starts empty, so no rows appear until
 * setInfos is called.
 */
package com.calretro.gs.kdyg.ui.illustration.barrier;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.bean.BarrierInfo;
import com.calretro.gs.kdyg.ui.illustration.detail.IllustrationDetailActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class BarrierIllustrationDetailAdapter extends BaseAdapter {

    @Inject
    public BarrierIllustrationDetailAdapter(LayoutInflater inflater, Activity activity) {
        this.inflater = inflater;
        this.activity = activity;
    }


    @Override
    public final int getCount() {
        return infos.size();
    }

    @Override
    public final Object getItem(int position) {
        return getInfo(position);
    }

    public final void setInfos(List<BarrierInfo> infos) {
        // The caller's list is kept as passed, not copied, and notifyDataSetChanged makes the view
        // re-read it.
        this.infos = infos;
        notifyDataSetChanged();
    }

    private BarrierInfo getInfo(int position) {
        return infos.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // Rows are inflated without a parent. The holder is stored in the tag so a recycled
            // row skips the view lookups.
            convertView = inflater.inflate(R.layout.pm_layout_illustration_barrier_detail_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        final BarrierInfo info = getInfo(position);
        holder.tvTitle.setText(info.Name);
        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the barrier's id, url, name and image, along with the literal type
                // barrier. info is captured per bind, so the tap opens the barrier the row shows
                // now.
                IllustrationDetailActivity.start(activity, info.Id, info.Url, info.Name, "barrier", info.Img);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.rlItem)
        RelativeLayout rlItem;
    }

    private Activity activity;
    private LayoutInflater inflater;

    private List<BarrierInfo> infos = new ArrayList<>();
}
