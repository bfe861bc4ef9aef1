/*
 * Binds FeedBackActivity's view fields from its layout. bind looks up the two EditTexts and the
 * Toolbar by id and casts each one to its field type, and unbind sets the same three fields back
 * to null.
 */
package com.calretro.gs.kdyg.ui.feedback;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.calretro.gs.kdyg.R;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error that names the field if the id is missing, so the
        // layout must contain all three ids.
        view = finder.findRequiredView(source, R.id.etFeedBack, "field 'etFeedBack'");
        target.etFeedBack = finder.castView(view, R.id.etFeedBack, "field 'etFeedBack'");
        view = finder.findRequiredView(source, R.id.etContact, "field 'etContact'");
        target.etContact = finder.castView(view, R.id.etContact, "field 'etContact'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    }

    @Override public void unbind(T target) {
        target.etFeedBack = null;
        target.etContact = null;
        target.toolbar = null;
    }
}
