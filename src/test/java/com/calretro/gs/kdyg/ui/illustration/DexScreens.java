/*
 * Static steps shared by the dex screen tests. They read rows by asking the adapter to build each
 * row view fresh, so every row counts whether or not it is laid out. They reach into DropDownMenu
 * by child position. The assumed layout is that child 0 holds the tab texts at even indexes, and
 * child 1 of child 2 holds one popup per tab, offset by one.
 */
package com.calretro.gs.kdyg.ui.illustration;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.TestApi;
import com.calretro.gs.kdyg.widget.DropDownMenu;

import java.util.ArrayList;
import java.util.List;

/** Test steps shared by the dex screens: read the grid the user sees and pick filters in the drop-down menu. */
public final class DexScreens {

    private DexScreens() {
    }

    /** The root view of the fragment in the activity's content frame. */
    public static View content(FragmentActivity activity) {
        // The fragment placed in R.id.content supplies the root view.
        return activity.getSupportFragmentManager().findFragmentById(R.id.content).getView();
    }

    /** Titles of the rows the grid shows, as each row binds them. */
    public static List<String> titles(AdapterView<?> grid) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // A null convert view makes the adapter inflate and bind a new row, so the titles come
            // from the binding code itself.
            View row = grid.getAdapter().getView(i, null, grid);
            titles.add(((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        }
        return titles;
    }

    /** Clicks the row at position, as a tap on it does. */
    public static void open(AdapterView<?> grid, int position) {
        // The click goes to the rlItem view of a freshly bound row, the view that carries the
        // row's tap handler.
        grid.getAdapter().getView(position, null, grid).findViewById(R.id.rlItem).performClick();
    }

    /** Opens filter tab `tab` and picks its item `item` (-1 = the "all" label). */
    public static void choose(DropDownMenu menu, int tab, int item) throws Exception {
        ((ViewGroup) menu.getChildAt(0)).getChildAt(tab * 2).performClick();
        // Popups are offset by one, so tab 0's popup is child 1.
        View popup = ((ViewGroup) ((ViewGroup) menu.getChildAt(2)).getChildAt(1)).getChildAt(tab + 1);
        if (item == -1) {
            popup.findViewById(R.id.tvAll).performClick();
        } else {
            AdapterView<?> grid = (AdapterView<?>) popup.findViewById(R.id.gridView);
            // A null view is passed, with the item index used as both position and id.
            grid.performItemClick(null, item, item);
        }
        // The condition is always true, so the call only runs its default wait and lets the
        // selection take effect.
        TestApi.await(() -> true);
    }

    /** The text of filter tab `tab`. */
    public static String tabText(DropDownMenu menu, int tab) {
        // Tab texts sit at even indexes, so tab 1 is child 2.
        return ((TextView) ((ViewGroup) menu.getChildAt(0)).getChildAt(tab * 2)).getText().toString();
    }

    /** The number of filter entries tab `tab` offers. */
    public static int filterCount(DropDownMenu menu, int tab) {
        // Uses the same tab+1 popup offset as choose.
        View popup = ((ViewGroup) ((ViewGroup) menu.getChildAt(2)).getChildAt(1)).getChildAt(tab + 1);
        return ((AdapterView<?>) popup.findViewById(R.id.gridView)).getAdapter().getCount();
    }
}
