/*
 * Pull-to-refresh container that, from either constructor, installs a PokeMonHeader as header and
 * a PtrClassicDefaultFooter as footer, registering each as a UI handler of the base layout.
 */
package com.calretro.gs.kdyg.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.calretro.gs.kdyg.widget.ptr.PtrClassicDefaultFooter;
import com.calretro.gs.kdyg.widget.ptr.PtrFrameLayout;

public class PokeRefreshLayout extends PtrFrameLayout {


    private PokeMonHeader header;

    public PokeRefreshLayout(Context context) {
        super(context);
        initViews();
    }

    public PokeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }


    private void initViews() {

        //setHeaderView
        header = new PokeMonHeader(getContext());
        setHeaderView(header);
        // Setting the header view only places it; registering it as a handler is what delivers
        // pull and refresh state changes to it.
        addPtrUIHandler(header);

        //setFooterView
        PtrClassicDefaultFooter footerView = new PtrClassicDefaultFooter(getContext());
        setFooterView(footerView);
        addPtrUIHandler(footerView);
    }
}
