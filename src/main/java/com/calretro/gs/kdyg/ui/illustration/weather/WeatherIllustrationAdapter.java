/*
 * Feeds Weather records to a grid. setWeathers swaps in a list and notifies observers, and getView
 * fills one row per record with its picture, name and a tap that opens the detail screen. Rows are
 * recycled through a ViewHolder kept as the view's tag. The inflater and activity arrive by
 * injection after construction and must be set before getView runs.
 */
package com.calretro.gs.kdyg.ui.illustration.weather;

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
import com.calretro.gs.kdyg.db.Weather;
import com.calretro.gs.kdyg.ui.illustration.detail.IllustrationDetailActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class WeatherIllustrationAdapter extends BaseAdapter {

    static class ViewHolder {
        @Bind(R.id.ivContent) SimpleDraweeView ivContent;
        @Bind(R.id.tvTitle) TextView tvTitle;
        @Bind(R.id.rlItem) RelativeLayout rlItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Inject
    LayoutInflater layoutInflater;
    @Inject
    Activity activity;

    private List<Weather> weathers = new ArrayList<>();

    @Inject
    public WeatherIllustrationAdapter() {
    }

    /**
     * The caller's list is kept as given, not copied, and must not be null, since getCount calls
     * size on it.
     */
    public void setWeathers(List<Weather> weathers) {
        this.weathers = weathers;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return weathers.size();
    }

    @Override
    public Object getItem(int position) {
        return getWeather(position);
    }

    private Weather getWeather(int position) {
        return weathers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its holder as the tag set below, so only brand-new rows
        // are inflated and bound.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = layoutInflater.inflate(R.layout.pm_layout_illustration_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        final Weather weather = getWeather(position);
        try {
            // A new hierarchy is built for every row drawn, using the same default drawable as
            // placeholder and failure image, center-cropped like the photo.
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(activity.getResources())
                    .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                    .setPlaceholderImage(activity.getResources().getDrawable(R.drawable.pm_illustration_weather_default), ScalingUtils.ScaleType.CENTER_CROP)
                    .setFailureImage(activity.getResources().getDrawable(R.drawable.pm_illustration_weather_default), ScalingUtils.ScaleType.CENTER_CROP).build();
            holder.ivContent.setHierarchy(hierarchy);
            // A null or empty image string clears the view with a null URI, so a recycled row does
            // not keep the previous record's picture.
            if (!TextUtils.isEmpty(weather.getImg())) {
                Uri uri = Uri.parse(weather.getImg());
                holder.ivContent.setImageURI(uri);
            } else {
                holder.ivContent.setImageURI(null);
            }
        } catch (OutOfMemoryError error) {
            error.printStackTrace();
        }
        holder.tvTitle.setText(weather.getName());
        // Each bind sets a new listener that captures this position's weather, so a tap passes its
        // id, url, name, the "weather" type and image.
        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IllustrationDetailActivity.start(activity, weather.getId(), weather.getUrl(), weather.getName(), "weather", weather.getImg());
            }
        });
        return convertView;
    }
}
