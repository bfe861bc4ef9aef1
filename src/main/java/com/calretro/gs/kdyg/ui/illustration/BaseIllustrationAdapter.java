/*
 * Supplies a list of illustrations to an AdapterView, one row per item showing its name and image.
 * setItems swaps in a new list and notifies observers. getView inflates a row only when no
 * recycled view is given, and otherwise reuses the holder stored in that view's tag.
 */
package com.calretro.gs.kdyg.ui.illustration;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.db.Illustration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 描述：插图适配器
 */
public final class BaseIllustrationAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Activity activity;
    private List<Illustration> items = new ArrayList<>();

    @Inject
    public BaseIllustrationAdapter(LayoutInflater inflater, Activity activity) {
        this.inflater = inflater;
        this.activity = activity;
    }

    public void setItems(List<Illustration> items) {
        // The list is kept as given, not copied, so the caller's later changes appear on the next
        // redraw; a null list makes getCount throw.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return getItemAt(position);
    }

    private Illustration getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are just positions, so they change whenever items move or setItems replaces the
        // list.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so the layout parameters on the row's root element are
            // not applied.
            convertView = inflater.inflate(R.layout.pm_layout_illustration_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries the holder made when it was inflated, so no id
            // lookups are repeated.
            holder = (ViewHolder) convertView.getTag();
        }
        Illustration illustration = getItemAt(position);
        holder.tvTitle.setText(illustration.getName());
        // An empty image clears the picture, so a recycled row does not keep the previous one.
        String img = illustration.getImg();
        holder.ivContent.setImageURI(TextUtils.isEmpty(img) ? null : Uri.parse(img));
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.rlItem)
        RelativeLayout rlItem;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.ivContent)
        SimpleDraweeView ivContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
