/*
 * Backs the grid of barrier categories. getView inflates a row or reuses one, fills its image and
 * name from the BarrierCate at that position, and makes a tap open the detail screen for that
 * category. The cates list is the only data behind getCount, getItem and getView. It starts empty,
 * and a new list is installed by assigning the field and then calling notifyDataSetChanged. The
 * injected activity is used only to launch the detail screen.
 */
package com.calretro.gs.kdyg.ui.illustration.barrier;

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

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.bean.BarrierCate;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class BarrierIllustrationAdapter extends BaseAdapter {

    @Inject
    public BarrierIllustrationAdapter(LayoutInflater inflater,
                                Activity activity) {
        this.inflater = inflater;
        this.activity = activity;
    }


    @Override
    public final int getCount() {
        return cates.size();
    }

    @Override
    public final Object getItem(int position) {
        return getCate(position);
    }

    private void setCates(List<BarrierCate> cates) {
        this.cates = cates;
        notifyDataSetChanged();
    }

    private BarrierCate getCate(int position) {
        return cates.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The id is the position itself, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already carries its holder in its tag. A new row is inflated without a
        // parent, and its holder binds the fields once and is stored in the tag so later reuse
        // skips the lookups.
        ViewHolder holder = null;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.pm_layout_illustration_barrier_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        final BarrierCate cate = getCate(position);
        try {
            if (!TextUtils.isEmpty(cate.Img)) {
                // Decoding is capped at 300 by 300, so large images are downscaled before they are
                // held in memory. Passing the old controller lets Fresco reuse it for the recycled
                // view.
                ImageRequest request = ImageRequestBuilder
                        .newBuilderWithSource(Uri.parse(cate.Img))
                        .setResizeOptions(new ResizeOptions(300, 300))
                        .build();
                PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                        .setOldController(holder.ivContent.getController())
                        .setImageRequest(request)
                        .build();
                holder.ivContent.setController(controller);
            } else {
                // An empty or null Img clears the image, so a recycled row does not keep the
                // previous category's picture.
                holder.ivContent.setImageURI(null);
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        holder.tvTitle.setText(cate.Name);
        // A new listener is set on every bind and replaces the one from the row's previous
        // position, so a tap always opens the category the row now shows.
        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BarrierIllustrationDetailActivity.start(activity, cate);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @Bind(R.id.ivContent)
        SimpleDraweeView ivContent;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.rlItem)
        RelativeLayout rlItem;
    }

    private Activity activity;
    private LayoutInflater inflater;
    List<BarrierCate> cates = new ArrayList<>();
}
