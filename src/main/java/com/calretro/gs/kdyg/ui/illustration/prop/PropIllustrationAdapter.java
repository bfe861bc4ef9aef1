/*
 * Feeds a grid with Prop rows. setProps swaps the list and refreshes the grid. getView fills a
 * recycled or new cell through its ViewHolder with the prop's image and name. A click on the cell
 * opens a PropIllustrationDetailDialog for that prop, built with the injected activity.
 */
package com.calretro.gs.kdyg.ui.illustration.prop;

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
import com.calretro.gs.kdyg.db.Prop;
import com.calretro.gs.kdyg.widget.PropIllustrationDetailDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class PropIllustrationAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * Starts empty so getCount returns 0 before any setProps call.
	 */
	private List<Prop> props =new ArrayList<>();
	private Activity activity;

	@Inject public PropIllustrationAdapter(LayoutInflater inflater, Activity activity) {
		this.inflater = inflater;
		this.activity = activity;
	}

	/**
	 * Keeps the caller's list reference rather than a copy; a null list would make getCount throw.
	 */
	public void setProps(List<Prop> props) {
		this.props = props;
		notifyDataSetChanged();
	}

	@Override public int getCount() {
		return props.size();
	}

	private Prop getProp(int position) {
		return props.get(position);
	}

	@Override public Object getItem(int position) {
		return getProp(position);
	}

	/**
	 * Ids are positions, so they do not stay with a prop across setProps calls.
	 */
	@Override public long getItemId(int position) {
		return position;
	}

	@Override public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		ViewHolder holder;
		if (convertView != null) {
			view = convertView;
			holder = (ViewHolder) view.getTag();
		} else {
			// Inflated without a parent; the holder is stored as the tag so a recycled view can
			// reuse it.
			view = inflater.inflate(R.layout.pm_layout_illustration_prop_item, null);
			holder = new ViewHolder(view);
			view.setTag(holder);
		}

		final Prop prop = getProp(position);

		// Loading the image may run out of memory; the item is still shown without it
		try {
			if (!TextUtils.isEmpty(prop.getImg())) {
				holder.ivContent.setImageURI(Uri.parse(prop.getImg()));
			} else {
				// Clears any image a recycled cell may still show from an earlier prop.
				holder.ivContent.setImageURI(null);
			}
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
		holder.tvTitle.setText(prop.getName());

		// Set on every bind so a recycled cell opens the dialog for its current prop, which is
		// captured as the final local.
		holder.rlItem.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				new PropIllustrationDetailDialog(activity).showProp(prop).show();
			}
		});

		return view;
	}

	static class ViewHolder {
		@Bind(R.id.ivContent) SimpleDraweeView ivContent;
		@Bind(R.id.tvTitle) TextView tvTitle;
		@Bind(R.id.rlItem) RelativeLayout rlItem;
		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
