/*
 * Turns a list of IllustrationItem into grid rows for search results, using one row layout whose
 * views a ViewHolder caches in the row's tag. The numeric itemType, set by the owning screen,
 * decides three things: the placeholder image, whether pet images get a thumbnail suffix, and what
 * a tap opens. Types 1 and 3 open a detail screen and type 2 opens a dialog. setItems swaps the
 * list and asks the grid to redraw, and getView then reads items by position.
 */
package com.calretro.gs.kdyg.ui.search.result.illustration;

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
import com.facebook.drawee.view.SimpleDraweeView;
import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.bean.IllustrationItem;
import com.calretro.gs.kdyg.ui.illustration.detail.IllustrationDetailActivity;
import com.calretro.gs.kdyg.widget.PropIllustrationDetailDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class SearchIllustrationAdapter
  extends BaseAdapter
{
  /**
   * Category code shared with the presenter: 1 pet, 2 prop, 3 skill. It is 0 until setItemType
   * runs, which gives rows with no placeholder and taps that do nothing.
   */
  private int itemType;
  private List<IllustrationItem> items = new ArrayList();
  private LayoutInflater inflater;
  private Activity activity;

  static class ViewHolder
  {
    @Bind(R.id.ivContent)
    SimpleDraweeView ivContent;
    @Bind(R.id.rlItem)
    RelativeLayout rlItem;
    @Bind(R.id.tvTitle)
    TextView tvTitle;

    ViewHolder(View view)
    {
      ButterKnife.bind(this, view);
    }
  }

  @Override
  public final Object getItem(int position)
  {
    return getItemAt(position);
  }

  @Inject
  public SearchIllustrationAdapter(LayoutInflater inflater, Activity activity)
  {
    this.inflater = inflater;
    this.activity = activity;
  }

  /**
   * Stores the caller's list reference as it is, then notifies so the grid calls getCount and
   * getView again.
   */
  public final void setItems(List<IllustrationItem> arrayList)
  {
    this.items = arrayList;
    this.notifyDataSetChanged();
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  private IllustrationItem getItemAt(int position)
  {
    return this.items.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    // The position doubles as the id, so ids only match items until the list is replaced.
    return position;
  }

  @Override
  public final View getView(final int i, View view, ViewGroup viewGroup)
  {
    SearchIllustrationAdapter.ViewHolder holder = null;
    // A recycled row already carries its ViewHolder in the tag; a new row is inflated and given
    // one, so view lookups happen once per row.
    if (view != null)
      holder = (SearchIllustrationAdapter.ViewHolder)view.getTag();
    else {
      view = this.inflater.inflate(R.layout.pm_layout_illustration_prop_item, null);
      holder = new SearchIllustrationAdapter.ViewHolder(view);
      view.setTag(holder);
    }
    final IllustrationItem item = getItemAt(i);
    // The id stays 0 for any itemType other than 1 to 3, and the view's existing hierarchy is then left
    // as it is.
    int placeholderId = 0;
    switch (this.itemType) {
    case 1:
      placeholderId = R.drawable.pm_illustration_pet_default;
      break;
    case 2:
      placeholderId = R.drawable.pm_illustration_prop_default;
      break;
    case 3:
      placeholderId = R.drawable.pm_illustration_skill_default;
    }

    if (placeholderId != 0) {
      // The placeholder and the failure image are the same category drawable, both center-cropped,
      // and a fresh hierarchy is built on every bind.
      com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy = new com.facebook.drawee.generic.GenericDraweeHierarchyBuilder(this.activity.getResources()).setPlaceholderImage(this.activity.getResources().getDrawable(placeholderId), ScalingUtils.ScaleType.CENTER_CROP).setFailureImage(this.activity.getResources().getDrawable(placeholderId), ScalingUtils.ScaleType.CENTER_CROP).build();

      holder.ivContent.setHierarchy(hierarchy);
    }

    // With an empty image string the URI is cleared, so a recycled row shows the placeholder.
    if (!TextUtils.isEmpty(item.getImg())) {
      if (this.itemType == 1) {
        // pets use the 150x150 thumbnail: insert the size suffix before the 4-char extension
        String str = item.getImg();
        // Example: "img/cat.png" becomes "img/cat_150.150.png".
        str = str.substring(0, str.length() - 4) + "_150.150" + str.substring(str.length() - 4, str.length());
        holder.ivContent.setImageURI(Uri.parse(str));
      } else {
        holder.ivContent.setImageURI(Uri.parse(item.getImg()));
      }
    } else {
      holder.ivContent.setImageURI((Uri) null);
    }
    holder.tvTitle.setText(item.getName());
    // The listener is replaced on each bind so that a recycled row opens its current item;
    // itemType is read at tap time, not at bind time.
    holder.rlItem.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View clickedView)
      {
        if (SearchIllustrationAdapter.this.itemType == 1)
          IllustrationDetailActivity.start(SearchIllustrationAdapter.this.activity, item.getId(), item.getUrl(), item.getName(), "pet", item.getImg());
        else if (SearchIllustrationAdapter.this.itemType == 3)
          IllustrationDetailActivity.start(SearchIllustrationAdapter.this.activity, item.getId(), item.getUrl(), item.getName(), "skill", item.getImg());
        else if (SearchIllustrationAdapter.this.itemType == 2)
          new PropIllustrationDetailDialog(SearchIllustrationAdapter.this.activity).showIllustrationItem(item).show();
      }
    });
    return view;
  }

  /**
   * Should be set before rows are drawn; a later change affects placeholders only on the next
   * getView, but affects click targets at once.
   */
  public final void setItemType(int type)
  {
    this.itemType = type;
  }
}
