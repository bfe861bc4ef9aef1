/*
 * Feeds a GridView of pets. Each cell shows a Fresco-loaded thumbnail and the pet name, and
 * tapping the cell opens the detail screen for that pet. setPets swaps in a new list and asks the
 * grid to redraw. getCount, getItem and getView all read that list by position. Cell views are
 * recycled, with each one carrying its ViewHolder in its tag.
 */
package com.calretro.gs.kdyg.ui.illustration.pet;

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
import com.calretro.gs.kdyg.db.Pet;
import com.calretro.gs.kdyg.ui.illustration.detail.IllustrationDetailActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class PetIllustrationAdapter extends BaseAdapter {
  /**
   * Starts as an empty list so getCount is 0 before the first setPets call. setPets then keeps the
   * caller's list object itself.
   */
  private List<Pet> pets = new ArrayList<>();
  private LayoutInflater inflater;
  private Activity activity;

  public final Object getItem(int i) {
    return getPet(i);
  }

  @Inject
  public PetIllustrationAdapter(LayoutInflater layoutInflater, Activity activity) {
    this.inflater = layoutInflater;
    this.activity = activity;
  }

  public final void setPets(List<Pet> pets) {
    this.pets = pets;
    notifyDataSetChanged();
  }

  public final int getCount() {
    return this.pets.size();
  }

  private Pet getPet(int position) {
    return this.pets.get(position);
  }

  public final long getItemId(int position) {
    // The position doubles as the id, so a given pet's id changes whenever setPets reorders or
    // replaces the list.
    return position;
  }

  public final View getView(final int position, View convertView, ViewGroup parent) {
    ViewHolder holder;
    // A recycled view already holds its ViewHolder in the tag. Only a fresh view is inflated and
    // given a new holder, which is stored in its tag for next time.
    if (convertView != null) {
      holder = (ViewHolder) convertView.getTag();
    } else {
      convertView = this.inflater.inflate(R.layout.pm_layout_illustration_item, null);
      holder = new ViewHolder(convertView);
      convertView.setTag(holder);
    }
    final Pet pet = getPet(position);
    try {
      // A new hierarchy is built on every bind. The default pet drawable serves as both the
      // placeholder and the failure image, and everything is center-cropped.
      com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy = new com.facebook.drawee.generic.GenericDraweeHierarchyBuilder(this.activity.getResources()).setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).setPlaceholderImage(this.activity.getResources().getDrawable(R.drawable.pm_illustration_pet_default), ScalingUtils.ScaleType.CENTER_CROP).setFailureImage(this.activity.getResources().getDrawable(R.drawable.pm_illustration_pet_default), ScalingUtils.ScaleType.CENTER_CROP).build();
      holder.ivContent.setHierarchy(hierarchy);
      // A null or empty image path sets no URI, so the placeholder stays. A path such as "a/p.png"
      // is requested as "a/p_150.150.png".
      if (!TextUtils.isEmpty(pet.getImg())) {
        String html = pet.getImg();
        // Insert the "_150.150" size suffix in front of the 4-character file extension
        holder.ivContent.setImageURI(Uri.parse(html.substring(0, pet.getImg().length() - 4) + "_150.150" + html.substring(html.length() - 4, html.length())));
      }
    } catch (OutOfMemoryError e) {
      // An OutOfMemoryError while building the hierarchy or loading the image is printed and
      // swallowed, so the cell still gets its title and click listener.
      e.printStackTrace();
    }
    holder.tvTitle.setText(pet.getName());
    // The listener is replaced on every bind and captures the pet for this position, so a recycled
    // cell opens the pet it now shows.
    holder.rlItem.setOnClickListener(new View.OnClickListener() {
      public final void onClick(View v) {
        // Passes the original image path from getImg, not the resized "_150.150" one, together
        // with the type string "pet".
        IllustrationDetailActivity.start(PetIllustrationAdapter.this.activity, pet.getId().intValue(), pet.getUrl(), pet.getName(), "pet", pet.getImg());
      }
    });
    return convertView;
  }

  static class ViewHolder {
    @Bind({R.id.ivContent}) SimpleDraweeView ivContent;
    @Bind({R.id.rlItem}) RelativeLayout rlItem;
    @Bind({R.id.tvTitle}) TextView tvTitle;

    ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }
}
