/*
 * The fragment callbacks fix the order subclasses rely on: onAttach stores the context and
 * activity, onCreate assigns the presenter, onCreateView builds the view, onActivityCreated runs
 * initData, and onDestroy unbinds, tells the presenter and drops it. So mContext, mActivity,
 * mPresenter and view are all assigned before initData runs. After onDestroy, mPresenter is null
 * and destroyed is true.
 */
package cn.garnetor.goal.app.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.jessyan.art.mvp.c_2;

/**
 * Base page: creates the presenter from {@link #createPresenter}, the view from {@link #createView}
 * or else the layout {@link #initView} (bound here), then calls {@link #initData};
 * {@link #onPageCreate} runs each time the page is shown again.
 */
public abstract class BaseFragment<P extends c_2> extends Fragment {
    public final String TAG = getClass().getSimpleName();
    public Context mContext;
    public Activity mActivity;
    public P mPresenter;
    public View view;
    /**
     * Package-private; set in onDestroy and never cleared.
     */
    boolean destroyed;
    private Unbinder unbinder;

    public abstract int initView();

    public abstract void initData(@Nullable Bundle savedInstanceState);

    @Nullable
    public P createPresenter() {
        return null;
    }

    @Nullable
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return null;
    }

    public void onPageCreate(@Nullable Bundle savedInstanceState) {
    }

    public void setData(@Nullable Object data) {
    }

    /** Called with the key of a delayed message (see BaseFragmentDelayTask). */
    public void onMessage(String key) {
    }

    public String getStringRes(int id) {
        return getResources().getString(id);
    }

    /**
     * Searches only this fragment's own root view, and gives null before onCreateView has set it;
     * the result is cast unchecked to whatever type the caller expects.
     */
    public <T extends View> T findViewById(int id) {
        return view == null ? null : view.findViewById(id);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = createView(inflater, container, savedInstanceState);
        // A view from createView is returned as it is and not bound by ButterKnife, so unbinder
        // stays null in that case.
        if (view == null) {
            // attachToRoot is false because the framework adds the returned view to the container
            // itself.
            view = inflater.inflate(initView(), container, false);
            unbinder = ButterKnife.bind(this, view);
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only a change from hidden to shown calls onPageCreate, always with null state; the first
        // display after the fragment is added does not pass through here.
        if (!hidden) onPageCreate(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
        // unbinder is null when createView supplied the view.
        if (unbinder != null) unbinder.unbind();
        if (mPresenter != null) mPresenter.onDestroy();
        mPresenter = null;
    }
}
