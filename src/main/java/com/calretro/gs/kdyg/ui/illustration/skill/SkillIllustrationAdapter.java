/*
 * List adapter for skill rows. Each row view is reused through a ViewHolder stored in its tag,
 * gets its image through a Fresco drawee with a default placeholder, and shows the skill name.
 * Tapping the row opens the illustration detail screen with the skill's id, url, name, image and
 * the type "skill".
 */
package com.calretro.gs.kdyg.ui.illustration.skill;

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
import com.calretro.gs.kdyg.db.Skill;
import com.calretro.gs.kdyg.ui.illustration.detail.IllustrationDetailActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class SkillIllustrationAdapter extends BaseAdapter {
  /**
   * Starts empty so getCount is 0 before setSkills is called.
   */
  private List<Skill> skills = new ArrayList<Skill>();
  private LayoutInflater inflater;
  private Activity activity;

  @Inject public SkillIllustrationAdapter(LayoutInflater inflater, Activity activity) {
    this.inflater = inflater;
    this.activity = activity;
  }

  /**
   * Keeps the given list itself rather than a copy, so later changes to it show up on the next
   * redraw; a null list would make getCount throw.
   */
  public final void setSkills(List<Skill> skills) {
    this.skills = skills;
    notifyDataSetChanged();
  }

  @Override public final int getCount() {
    return skills.size();
  }

  @Override public final Object getItem(int position) {
    return getSkill(position);
  }

  private Skill getSkill(int position) {
    return skills.get(position);
  }

  @Override public final long getItemId(int position) {
    return position;
  }

  @Override public final View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;
    // A recycled row carries its ViewHolder in its tag, so findViewById lookups happen only once
    // per inflated row.
    if (convertView != null) {
      holder = (ViewHolder) convertView.getTag();
    } else {
      convertView = inflater.inflate(R.layout.pm_layout_illustration_item, null);
      holder = new ViewHolder(convertView);
      convertView.setTag(holder);
    }

    final Skill skill = getSkill(position);
    // A new hierarchy is built on every bind; an OutOfMemoryError here only skips the image, and
    // the title and click handler are still set.
    try {
      GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(activity.getResources())
          .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
          .setPlaceholderImage(activity.getResources().getDrawable(R.drawable.pm_illustration_skill_default), ScalingUtils.ScaleType.CENTER_CROP)
          .setFailureImage(activity.getResources().getDrawable(R.drawable.pm_illustration_skill_default),
              ScalingUtils.ScaleType.CENTER_CROP)
          .build();
      holder.ivContent.setHierarchy(hierarchy);
      if (!TextUtils.isEmpty(skill.getImg())) {
        holder.ivContent.setImageURI(Uri.parse(skill.getImg()));
      } else {
        // Clearing the URI keeps a recycled row from showing the previous skill's image.
        holder.ivContent.setImageURI(null);
      }
    } catch (OutOfMemoryError e) {
      e.printStackTrace();
    }
    holder.tvTitle.setText(skill.getName());
    // A fresh listener on each bind captures this position's skill, so a reused row never opens
    // the skill it showed before.
    holder.rlItem.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // A skill with a null id throws here when tapped.
        IllustrationDetailActivity.start(activity, skill.getId().intValue(), skill.getUrl(), skill.getName(), "skill", skill.getImg());
      }
    });
    return convertView;
  }

  /**
   * Caches a row's three views after ButterKnife binds them from the row layout.
   */
  static class ViewHolder {
    @Bind(R.id.ivContent) SimpleDraweeView ivContent;
    @Bind(R.id.tvTitle) TextView tvTitle;
    @Bind(R.id.rlItem) RelativeLayout rlItem;

    ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }
}
