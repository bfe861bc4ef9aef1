/*
 * Pager adapter with one page per list element. It creates and adds each page view when the pager
 * asks for it and removes the view when the pager drops it.
 */
package com.calretro.gs.kdyg.widget.banner;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * One page per item; each page is built by a fresh holder from the creator.
 */
public class BannerPageAdapter extends PagerAdapter {

    public interface Holder<T> {
        View createView();

        void bindData();
    }

    private final BannerHolderCreator creator;
    private final List<?> items;

    public BannerPageAdapter(BannerHolderCreator creator, List<?> items) {
        this.creator = creator;
        this.items = items;
    }

    @Override
    public int getCount() {
        // The list is kept by reference, so the page count follows any later changes to that same
        // list.
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The creator is declared to return Object, so the cast throws if it returns anything
        // other than a Holder.
        Holder<?> holder = (Holder<?>) creator.createHolder();
        View view = holder.createView();
        holder.bindData();
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view itself serves as the key object returned from instantiateItem, so identity
        // comparison is enough.
        return view == object;
    }
}
