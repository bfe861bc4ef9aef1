/*
 * Supplies saved search keys to a list, one row per Search, and reuses row views through a
 * ViewHolder kept in each view's tag. Tapping a row hands its entry to the hosting SearchActivity
 * to run again. Tapping delete removes the entry from the database on an IO thread; then, on the
 * main thread, it drops the entry from the list, refreshes the rows and posts the remaining count
 * on the bus as an IntHolder.
 */
package com.calretro.app.ui.search.history;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.event.IntHolder;
import com.calretro.gs.kdyg.db.Search;
import com.calretro.gs.kdyg.db.SearchDao;
import com.calretro.app.ui.search.SearchActivity;
import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class SearchHistoryAdapter extends BaseAdapter {
    @Inject
    Activity activity;
    @Inject
    LayoutInflater layoutInflater;
    @Inject
    SearchDao searchDao;
    @Inject
    Bus eventBus;
    /**
     * Starts empty, so getCount is 0 before setSearchList. The list passed in is stored as is, so
     * removals made here also change the caller's list.
     */
    private List<Search> searchList = new ArrayList<>();

    private Search getSearchAt(int position) {
        return searchList.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getSearchAt(position);
    }

    @Inject
    public SearchHistoryAdapter() {

    }

    public void setSearchList(List<Search> searchList) {
        this.searchList = searchList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return searchList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift after an entry is deleted.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // A recycled view already has its holder in the tag; only a newly inflated row creates and
        // stores a holder.
        if (convertView != null){
            holder = (ViewHolder) convertView.getTag();
        }else{
            convertView = layoutInflater.inflate(R.layout.pm_layout_search_history_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        final Search searchHistory = getSearchAt(position);

        holder.tvName.setText(searchHistory.getKey());

        // Both listeners are set again on every call because a recycled row may now show a
        // different entry. The hosting activity must be a SearchActivity, or this cast throws.
        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SearchActivity)activity).searchFromHistory(searchHistory);
            }
        });

        holder.llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // delete the entry, then refresh the list and post the remaining count
                Observable.just(searchHistory).doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object searchHis) {
                        // The cast is needed because the action is typed on Object; the stream
                        // only ever carries the one Search.
                        Search search = (Search) searchHis;
                        searchDao.delete(search);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object l) {
                        // The list the rows read from changes only here, on the main thread.
                        searchList.remove(searchHistory);
                        notifyDataSetChanged();
                        // Example: with three entries, deleting one posts 2; when the count
                        // reaches 0, the history fragment removes its clear-all footer.
                        eventBus.post(new IntHolder(searchList.size()));
                    }
                });
            }
        });

        return convertView;
    }

    static class ViewHolder {

        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.rlItem)
        RelativeLayout rlItem;
        @Bind(R.id.llDelete)
        LinearLayout llDelete;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
