/*
 * Lists illustration categories by name and highlights at most one of them. setCategories replaces
 * the list and setCheckedPosition picks the highlighted row; both notify observers so visible rows
 * are rebound. getView reuses recycled rows through the holder in their tag, and bindView restyles
 * each row on every bind.
 */
package com.calretro.gs.kdyg.ui.illustration;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.di2.ContextQualifier;
import com.calretro.gs.kdyg.db.Cate;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 描述：插图分类适配器
 */
public final class IllustrationCategoryAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private List<Cate> categories = new ArrayList<>();
    /**
     * -1 means no category is highlighted. Any other value is compared with row positions, so one
     * outside the list highlights nothing.
     */
    private int checkedPosition = -1;

    @Inject
    public IllustrationCategoryAdapter(LayoutInflater inflater, @ContextQualifier(name = "Application") Context context) {
        this.inflater = inflater;
        this.context = context;
    }

    /**
     * 设置数据
     *
     * @param categories 分类列表
     */

    public final void setCategories(List<Cate> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    /**
     * 设置选中
     *
     * @param checkedPosition 位置
     */
    public final void setCheckedPosition(int checkedPosition) {
        // Only the position is stored, so the highlight stays on that index and does not follow a
        // category when setCategories replaces the list.
        this.checkedPosition = checkedPosition;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return categories.size();
    }

    @Override
    public final Object getItem(int position) {
        return getCategory(position);
    }

    private Cate getCategory(int position) {
        return categories.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Positions double as ids, so an id is only valid for the current list.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.pm_layout_illustration_category_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindView(position, holder);
        return convertView;
    }

    private void bindView(int position, ViewHolder holder) {
        Cate category = getCategory(position);
        holder.tvName.setText(category.getName());
        // Every path sets both text color and background, because a recycled row may still carry
        // the checked style. With checkedPosition 2, row 2 gets colorPrimary and the check
        // background while rows 0, 1 and 3 get the uncheck color and background. With -1, every
        // row takes the uncheck style.
        if (checkedPosition != -1) {
            if (checkedPosition == position) {
                holder.tvName.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                holder.tvName.setBackgroundResource(R.drawable.pm_illustration_category_check_bg);
            } else {
                holder.tvName.setTextColor(context.getResources().getColor(R.color.pm_illustration_category_uncheck));
                holder.tvName.setBackgroundResource(R.drawable.pm_illustration_category_uncheck_bg);
            }
        } else {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.pm_illustration_category_uncheck));
            holder.tvName.setBackgroundResource(R.drawable.pm_illustration_category_uncheck_bg);
        }
    }

    static class ViewHolder {
        @Bind(R.id.tvName)
        TextView tvName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
