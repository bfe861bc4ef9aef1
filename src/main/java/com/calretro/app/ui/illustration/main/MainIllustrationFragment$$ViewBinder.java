/*
 * Connects the fragment's layout to its fields and click handlers. bind looks up each required
 * view by id and casts it into the matching field of the target. For the four category rows, their
 * four buttons and the search row, it also attaches a debouncing listener that calls back into the
 * fragment. unbind clears the same fields afterwards. bind must run on an inflated root that
 * contains every listed id before any field is used; MainIllustrationFragment.initViews starts it
 * through ButterKnife.bind.
 */
package com.calretro.app.ui.illustration.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.widget.PokeRefreshLayout;
import com.calretro.gs.kdyg.widget.banner.ConvenientBanner;

/**
 * T is bounded by MainIllustrationFragment so this class can assign the fragment's package-private
 * fields and call its package-private click methods directly.
 */
public class MainIllustrationFragment$$ViewBinder<T extends MainIllustrationFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the root passed to ButterKnife.bind, and finder resolves ids against it.
     * findRequiredView throws, naming the description string, when an id is absent, so binding
     * stops at that point and the fields before it stay assigned.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each castView and setOnClickListener acts on the
        // view found just before it.
        View view;
        // castView casts to the field's declared type, so a layout view of another class fails
        // here at bind time rather than on first use.
        view = finder.findRequiredView(source, R.id.tvSearch, "field 'tvSearch'");
        target.tvSearch = finder.castView(view, R.id.tvSearch, "field 'tvSearch'");
        view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
        target.banner = finder.castView(view, R.id.banner, "field 'banner'");
        view = finder.findRequiredView(source, R.id.ivIllustratedIcon, "field 'ivIllustratedIcon'");
        target.ivIllustratedIcon = finder.castView(view, R.id.ivIllustratedIcon, "field 'ivIllustratedIcon'");
        view = finder.findRequiredView(source, R.id.rlIllustrated, "field 'rlIllustrated'");
        target.rlIllustrated = finder.castView(view, R.id.rlIllustrated, "field 'rlIllustrated'");
        // The description names both the field and the method because this one view is stored and
        // also gets a click listener.
        view = finder.findRequiredView(source, R.id.rlPetIllustration, "field 'rlPetIllustration' and method 'rlPetIllustrationClick'");
        target.rlPetIllustration = finder.castView(view, R.id.rlPetIllustration, "field 'rlPetIllustration'");
        // DebouncingOnClickListener ignores further clicks on any debouncing listener until the
        // main thread runs its next posted task, so a fast double tap opens the screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.rlPetIllustrationClick();
            }
        });
        // The ll* containers get no listener here; the fragment's show* methods set handlers on
        // their child views when data arrives.
        view = finder.findRequiredView(source, R.id.llPetIllustrations, "field 'llPetIllustrations'");
        target.llPetIllustrations = finder.castView(view, R.id.llPetIllustrations, "field 'llPetIllustrations'");
        view = finder.findRequiredView(source, R.id.rlSkillIllustration, "field 'rlSkillIllustration' and method 'rlSkillIllustrationClick'");
        target.rlSkillIllustration = finder.castView(view, R.id.rlSkillIllustration, "field 'rlSkillIllustration'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.rlSkillIllustrationClick();
            }
        });
        view = finder.findRequiredView(source, R.id.llSkillIllustrations, "field 'llSkillIllustrations'");
        target.llSkillIllustrations = finder.castView(view, R.id.llSkillIllustrations, "field 'llSkillIllustrations'");
        view = finder.findRequiredView(source, R.id.rlPropIllustration, "field 'rlPropIllustration' and method 'rlPropIllustrationClick'");
        target.rlPropIllustration = finder.castView(view, R.id.rlPropIllustration, "field 'rlPropIllustration'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.rlPropIllustrationClick();
            }
        });
        view = finder.findRequiredView(source, R.id.llPropIllustrations, "field 'llPropIllustrations'");
        target.llPropIllustrations = finder.castView(view, R.id.llPropIllustrations, "field 'llPropIllustrations'");
        view = finder.findRequiredView(source, R.id.rlLevelIllustration, "field 'rlLevelIllustration' and method 'rlLevelIllustrationClick'");
        target.rlLevelIllustration = finder.castView(view, R.id.rlLevelIllustration, "field 'rlLevelIllustration'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.rlLevelIllustrationClick();
            }
        });
        view = finder.findRequiredView(source, R.id.llLevelIllustrations, "field 'llLevelIllustrations'");
        target.llLevelIllustrations = finder.castView(view, R.id.llLevelIllustrations, "field 'llLevelIllustrations'");
        // scrollView is what the fragment's checkCanRefresh inspects, and ptrFrameLayout receives
        // the refresh listener in initViews, so both must be bound first.
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.ptrFrameLayout, "field 'ptrFrameLayout'");
        target.ptrFrameLayout = finder.castView(view, R.id.ptrFrameLayout, "field 'ptrFrameLayout'");
        view = finder.findRequiredView(source, R.id.llNavigation, "field 'llNavigation'");
        target.llNavigation = finder.castView(view, R.id.llNavigation, "field 'llNavigation'");
        // The bt* buttons get no field, only a listener calling the same method as their row, so
        // row and button open the same screen.
        view = finder.findRequiredView(source, R.id.btPetIllustration, "method 'rlPetIllustrationClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.rlPetIllustrationClick();
            }
        });
        view = finder.findRequiredView(source, R.id.btSkillIllustration, "method 'rlSkillIllustrationClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.rlSkillIllustrationClick();
            }
        });
        view = finder.findRequiredView(source, R.id.btPropIllustration, "method 'rlPropIllustrationClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.rlPropIllustrationClick();
            }
        });
        view = finder.findRequiredView(source, R.id.btLevelIllustration, "method 'rlLevelIllustrationClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.rlLevelIllustrationClick();
            }
        });
        // The search row likewise only gets a listener; llSearchClick passes the click on to the
        // presenter.
        view = finder.findRequiredView(source, R.id.llSearch, "method 'llSearchClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.llSearchClick();
            }
        });
    }

    /**
     * Only the field references are cleared; the click listeners set in bind stay on the views.
     */
    @Override public void unbind(T target) {
        target.tvSearch = null;
        target.banner = null;
        target.ivIllustratedIcon = null;
        target.rlIllustrated = null;
        target.rlPetIllustration = null;
        target.llPetIllustrations = null;
        target.rlSkillIllustration = null;
        target.llSkillIllustrations = null;
        target.rlPropIllustration = null;
        target.llPropIllustrations = null;
        target.rlLevelIllustration = null;
        target.llLevelIllustrations = null;
        target.scrollView = null;
        target.ptrFrameLayout = null;
        target.llNavigation = null;
    }
}
