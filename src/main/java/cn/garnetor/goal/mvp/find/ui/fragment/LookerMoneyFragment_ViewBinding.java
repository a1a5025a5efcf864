/*
 * Binds LookerMoneyFragment's views from an inflated layout and undoes that again. The constructor
 * looks up each required view by id, casts it and stores it in the fragment's field, and attaches
 * FragmentClickListener to the retry button. unbind may be called once afterwards; it clears those
 * fields and the click listener.
 */
package cn.garnetor.goal.mvp.find.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.refresh.headerview.JDHeaderView;

public class LookerMoneyFragment_ViewBinding implements Unbinder {
    private LookerMoneyFragment target;

    /**
     * Keeps the retry button apart from the fragment field, so unbind can still remove its
     * listener after the fragment's fields are set to null.
     */
    private View pageButtonView;

    @UiThread
    public LookerMoneyFragment_ViewBinding(final LookerMoneyFragment target, View source) {
        this.target = target;

        target.mNoNetLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_net, "field 'mNoNetLayout'", RelativeLayout.class);
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.rl_Progress, "field 'mProgress'", RelativeLayout.class);
        target.mpage_err_icon = Utils.findRequiredViewAsType(source, R.id.page_err_icon, "field 'mpage_err_icon'", ImageView.class);
        target.mpage_err_title = Utils.findRequiredViewAsType(source, R.id.page_err_title, "field 'mpage_err_title'", TextView.class);
        target.mpage_err_content = Utils.findRequiredViewAsType(source, R.id.page_err_content, "field 'mpage_err_content'", TextView.class);
        // Looked up and cast in two steps, so a failure message names both the field and the
        // onClick method tied to this id.
        target.mPageButton = Utils.castView(Utils.findRequiredView(source, R.id.btn_qust_net, "field 'mPageButton' and method 'onClick'"), R.id.btn_qust_net, "field 'mPageButton'", Button.class);
        pageButtonView = target.mPageButton;
        pageButtonView.setOnClickListener(new FragmentClickListener(this, target));
        target.findRecyclerview = Utils.findRequiredViewAsType(source, R.id.find_recyclerview, "field 'findRecyclerview'", RecyclerView.class);
        target.findPullRefreshHeader = Utils.findRequiredViewAsType(source, R.id.find_pull_refresh_header, "field 'findPullRefreshHeader'", JDHeaderView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LookerMoneyFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNoNetLayout = null;
        target.mProgress = null;
        target.mpage_err_icon = null;
        target.mpage_err_title = null;
        target.mpage_err_content = null;
        target.mPageButton = null;
        target.findRecyclerview = null;
        target.findPullRefreshHeader = null;

        // Removes the click listener set in the constructor.
        pageButtonView.setOnClickListener(null);
        pageButtonView = null;
    }
}
