/*
 * Fragment base that supplies MultiStateFragment with content, loading, empty and error views.
 * onViewCreated builds a Dagger component from the application's component, then calls
 * initPresenter, readArguments, initViews and initListeners in that order before handing over to
 * the parent. This means presenters exist before views are wired. The empty and error views call
 * onReload from their button, and their text fields are captured as each view is inflated.
 */
package com.calretro.gs.kdyg.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calretro.gs.kdyg.MyApplication;
import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.fragmentcomponent.DaggerFragmentComponent;
import com.calretro.gs.kdyg.fragmentcomponent.FragmentComponent;
import com.calretro.gs.kdyg.di.FragmentModule;
import com.calretro.gs.kdyg.widget.MultiStateFragment;

/**
 * 带加载、空数据、错误状态视图的fragment
 */
public abstract class StatusFragment extends MultiStateFragment {

    /**
     * 依赖注入组件
     */
    protected FragmentComponent component;

    /**
     * These references are set only when the matching state view is inflated, so the text setters
     * below need that view to be created first.
     */
    private Button reloadButton;
    private TextView loadingText, emptyText, errorText;

    //所有初始化都在这里
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        //初始化依赖注入组件
        component = DaggerFragmentComponent.builder()
                .fragmentModule(new FragmentModule(this))
                .applicationComponent(((MyApplication) getActivity().getApplication()).getAppComponent())
                .build();
        //初始化Presenter
        initPresenter();
        //读取传递参数
        readArguments(getArguments());
        //初始化控件
        initViews(view);
        //初始化监听器
        initListeners();
        //调用父类方法
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final View createContentView(LayoutInflater inflater) {
        // Inflating with a null parent means the layout's own root layout_* attributes are not
        // applied.
        return inflater.inflate(getLayoutId(), null);
    }

    @Override
    public final View createErrorView(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.error_view_layout, null);
        errorText = (TextView) rootView.findViewById(R.id.tvError);
        // A res URI whose path is the drawable id lets the SimpleDraweeView load a local resource
        // through the image pipeline.
        Uri uri = new Uri.Builder().scheme("res")
                .path(String.valueOf(R.drawable.pm_status_error))
                .build();
        ((SimpleDraweeView) rootView.findViewById(R.id.ivError)).setImageURI(uri);
        // The retry goes to the subclass's onReload, which decides what reloading means.
        rootView.findViewById(R.id.btnReload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onReload();
            }
        });
        return rootView;
    }

    @Override
    public View createEmptyView(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.empty_view_layout, null);
        emptyText = (TextView) rootView.findViewById(R.id.tvEmpty);
        reloadButton = (Button) rootView.findViewById(R.id.btnReload);
        rootView.findViewById(R.id.btnReload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onReload();
            }
        });
        return rootView;
    }

    @Override
    public final View createLoadingView(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.loading_view_layout, null);
        loadingText = (TextView) rootView.findViewById(R.id.tvLoading);
        return rootView;
    }

    public final void setErrorText(String text) {
        // Throws a NullPointerException if the error view has not been inflated yet.
        errorText.setText(text);
    }

    private void setErrorTextRes(int id) {
        // The string resource is resolved first, so an unknown id throws before any text changes.
        setErrorText(getString(id));
    }

    private void setEmptyText(String text) {
        emptyText.setText(text);
    }

    private void setEmptyTextRes(int id) {
        String text = getString(id);
        emptyText.setText(text);
    }

    private void setLoadingText(String text) {
        loadingText.setText(text);
    }

    private void setLoadingTextRes(int id) {
        String text = getString(id);
        loadingText.setText(text);
    }

    private void setReloadVisibility(int visibility) {
        // The button belongs to the empty view only; the error view's reload button is not
        // affected.
        reloadButton.setVisibility(visibility);
    }

    /**
     * 读取传递参数
     */
    public abstract void readArguments(Bundle arguments);

    /**
     * 初始化Presenter
     */
    public abstract void initPresenter();


    /**
     * 初始化界面元素
     */
    public abstract void initViews(View rootView);

    /**
     * 初始化控件Listener
     */
    public abstract void initListeners();

    /**
     * 获取Fragment Layout ID
     */
    public abstract int getLayoutId();

    /**
     * 点击重新加载按钮
     */
    public abstract void onReload();
}
