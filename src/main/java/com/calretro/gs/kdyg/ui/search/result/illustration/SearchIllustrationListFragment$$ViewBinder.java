/*
 * Finds the required grid view by id in the fragment's layout and stores it in the gridView field;
 * unbind clears that field again.
 */
package com.calretro.gs.kdyg.ui.search.result.illustration;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.calretro.gs.kdyg.R;

public class SearchIllustrationListFragment$$ViewBinder<T extends SearchIllustrationListFragment>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T fragment, Object source)
  {
    fragment.gridView = ((GridView)finder.castView((View)finder.findRequiredView(source, R.id.gridView, "field 'gridView'"), R.id.gridView, "field 'gridView'"));
  }

  @Override
  public void unbind(T fragment)
  {
    fragment.gridView = null;
  }
}
