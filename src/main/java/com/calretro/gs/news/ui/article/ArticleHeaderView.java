/*
 * Builds the article list header: it inflates its layout into itself, binds its views, then fills
 * two rows of four navigation tiles. A tile opens either an article detail screen or an article
 * list, depending on whether its navigation has a module id. The search row opens search, and the
 * "more" link opens the list for module M1.
 */
package com.calretro.gs.news.ui.article;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.db.Navigation;
import com.calretro.gs.kdyg.db.Post;
import com.calretro.gs.kdyg.ui.article.detail.ArticleDetailActivity;
import com.calretro.gs.kdyg.ui.article.list.ArticleListActivity;
import com.calretro.app.ui.search.SearchActivity;

import java.util.List;

public class ArticleHeaderView extends LinearLayout {

    @Bind(R.id.llNavigation)
    LinearLayout llNavigation;
    @Bind(R.id.llNavigation2)
    LinearLayout llNavigation2;
    @Bind(R.id.llArticles)
    LinearLayout llArticles;
    @Bind(R.id.rlNews)
    RelativeLayout rlNews;
    @Bind(R.id.llSearch)
    LinearLayout llSearch;

    public ArticleHeaderView(Context context) {
        this(context, null);
    }

    /**
     * Both constructors end by inflating and binding, so the bound fields are set once
     * construction returns.
     */
    public ArticleHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this view makes the layout's children part of this LinearLayout, so the
        // bind that follows finds them by id.
        inflater.inflate(R.layout.pm_layout_article_header, this, true);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.llSearch)
    void llSearchClick() {
        SearchActivity.start(getContext());
    }

    private void setSearchVisibility(int visibility) {
        llSearch.setVisibility(visibility);
    }

    public final void bindNavigation(final Activity activity, List<Navigation> navigations) {
        // Navigations 0 to 3 fill the first row and 4 to 7 the second; entries from index 8 on are
        // not shown.
        bindNavigationRow(activity, llNavigation, navigations, 0);
        bindNavigationRow(activity, llNavigation2, navigations, 4);
    }

    private void bindNavigationRow(final Activity activity, LinearLayout llNavigation, List<Navigation> navigations,
            int beginIndex) {
        // A tile whose index rowIndex + beginIndex is past the list is left as it was, with any
        // icon, name and listener from an earlier bind. With six navigations, the second row binds
        // indices 4 and 5 and does not touch its last two tiles.
        for (int rowIndex = 0; rowIndex < 4; rowIndex++) {
            final LinearLayout llItem = (LinearLayout) llNavigation.getChildAt(rowIndex);
            //指南图标
            SimpleDraweeView ivIcon = (SimpleDraweeView) llItem.getChildAt(0);
            // Each tile must hold a SimpleDraweeView at child 0 and a TextView at child 1, or
            // these casts fail.
            TextView tvName = (TextView) llItem.getChildAt(1);
            //bind navigation;
            if (rowIndex + beginIndex < navigations.size()) {
                final Navigation navigation = navigations.get(rowIndex + beginIndex);
                // An empty image leaves the tile's current icon in place.
                if(!TextUtils.isEmpty(navigation.getImg())) {
                    ivIcon.setImageURI(Uri.parse(navigation.getImg()));
                }
                tvName.setText(navigation.getName());

                llItem.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no module id, the navigation opens as a single article, passing its
                        // name twice, an empty string and false. Otherwise the article list for
                        // that module opens, titled with the name.
                        if (TextUtils.isEmpty(navigation.getModular())) {
                            ArticleDetailActivity.start(activity, navigation.getId(),
                                    navigation.getUrl(), navigation.getName(), navigation.getName(),navigation.getImg(), "", false);
                        } else {
                            ArticleListActivity.start(activity, navigation.getModular(), navigation.getName());
                        }
                    }
                });
            }
        }
    }

    /**
     * Null or empty hides the whole new-articles block; otherwise the first three posts fill slots
     * 0 to 2 and any slot without a post is hidden.
     */
    private void bindArticles(List<Post> posts) {
        if (posts == null || posts.isEmpty()) {
            llArticles.setVisibility(View.GONE);
            rlNews.setVisibility(View.GONE);
            return;
        } else {
            llArticles.setVisibility(View.VISIBLE);
            rlNews.setVisibility(View.VISIBLE);
        }

        // show at most three articles, hide the unused slots
        int size = posts.size();
        for (int index = 0; index < 3; index++) {
            ArticleItemView itemView = (ArticleItemView) llArticles.getChildAt(index);
            if (index > size - 1) {
                itemView.setVisibility(View.GONE);
            } else {
                itemView.setVisibility(View.VISIBLE);
                Post article = posts.get(index);
                itemView.setPost(article);
            }
        }
    }

    @OnClick(R.id.tvArticleMore)
    void tvArticleMoreClick() {
        // Opens the M1 module list, titled from a string resource.
        ArticleListActivity
                .start(getContext(), "M1",
                        getResources().getString(R.string.pm_article_list_title));
    }
}
