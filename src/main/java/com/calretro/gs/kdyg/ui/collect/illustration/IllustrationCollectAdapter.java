/*
 * Backs a grid of collected illustrations, where each cell shows one Collect row's image and name,
 * and tapping the cell opens the illustration detail screen. setItems replaces the list and
 * refreshes the grid. When getView inflates a new cell it picks the layout by collect module;
 * otherwise it reuses the holder stored in the view's tag. It sets a module-specific placeholder
 * and failure image before loading the picture.
 */
package com.calretro.gs.kdyg.ui.collect.illustration;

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

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.db.Collect;
import com.calretro.gs.kdyg.ui.illustration.detail.IllustrationDetailActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class IllustrationCollectAdapter extends BaseAdapter {
  private Activity activity;
  private LayoutInflater inflater;
  private List<Collect> items = new ArrayList<>();

  @Inject
  public IllustrationCollectAdapter(LayoutInflater inflater, Activity activity) {
    this.inflater = inflater;
    this.activity = activity;
  }

  /**
   * The caller's list is kept by reference, not copied, so later changes to it appear on the next
   * refresh.
   */
  public void setItems(List<Collect> items) {
    this.items = items;
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return items.size();
  }

  private Collect getItemAt(int position) {
    return items.get(position);
  }

  @Override
  public Object getItem(int position) {
    return getItemAt(position);
  }

  @Override
  public long getItemId(int position) {
    // Positions double as ids, so ids do not stay with an item across setItems calls.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    final Collect collect = getItemAt(position);
    ViewHolder holder;
    if (convertView != null) {
      holder = (ViewHolder) convertView.getTag();
    } else {
      // The "barrier" module gets its own cell layout and every other module uses the prop layout;
      // this choice is made only when a cell is first inflated.
      convertView = inflater.inflate(collect.getCollectModular().equals("barrier") ?
          R.layout.pm_layout_illustration_barrier_item :
          R.layout.pm_layout_illustration_prop_item, null);
      holder = new ViewHolder(convertView);
      convertView.setTag(holder);
    }

    // Zero means the module has no default image, and the view's existing hierarchy is then left
    // as it was.
    int errorResId = 0;
    switch (collect.getCollectModular()) {
      case "pet":
        errorResId = R.drawable.pm_illustration_pet_default;
        break;
      case "barrier":
        errorResId = R.drawable.pm_illustration_barrier_default;
        break;
      case "skill":
        errorResId = R.drawable.pm_illustration_skill_default;
        break;
    }
    if (errorResId != 0) {
      GenericDraweeHierarchy activityHierarchy = new GenericDraweeHierarchyBuilder(activity.getResources()).setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).setPlaceholderImage(activity.getResources().getDrawable(errorResId), ScalingUtils.ScaleType.CENTER_CROP).setFailureImage(activity.getResources().getDrawable(errorResId), ScalingUtils.ScaleType.CENTER_CROP).build();
      holder.ivContent.setHierarchy(activityHierarchy);
    }
    // A null or empty image string clears the image instead of loading one.
    if (!TextUtils.isEmpty(collect.getContentImg())) {
      // URLs already containing "150.150" are used as they are, so the suffix is never added
      // twice.
      if (collect.getCollectModular().equals("pet") && !collect.getContentImg().contains("150.150")) {
        // Pet images load the 150x150 variant: "_150.150" goes before the 4-character extension
        String url = collect.getContentImg();
        // For example, "a/b.png" becomes "a/b_150.150.png".
        String newUrl = url.substring(0, url.length() - 4) + "_150.150" + url.substring(url.length() - 4, url.length());
        holder.ivContent.setImageURI(Uri.parse(newUrl));
      } else {
        holder.ivContent.setImageURI(Uri.parse(collect.getContentImg()));
      }
    } else {
      holder.ivContent.setImageURI(null);
    }
    holder.tvTitle.setText(collect.getContentName());

    // A new listener is set on every bind, so a reused cell always opens the collect it currently
    // shows.
    holder.rlItem.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        IllustrationDetailActivity.start(activity, collect.getContentId(), collect.getContentUrl(), collect.getContentName(), collect.getCollectModular(), collect.getContentImg());
      }
    });
    return convertView;
  }

  /**
   * Holds one cell's views; ButterKnife fills the fields in the constructor from the annotated
   * ids.
   */
  static class ViewHolder {
    @Bind(R.id.ivContent)
    SimpleDraweeView ivContent;
    @Bind(R.id.rlItem)
    RelativeLayout rlItem;
    @Bind(R.id.tvTitle)
    TextView tvTitle;

    ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }
}
