/*
 * Binds LookCurrentFragment's annotated fields to views in its inflated layout and clears them
 * again on unbind. The constructor fills the fields, and unbind may run only once, since a second
 * call throws.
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

public class LookCurrentFragment_ViewBinding implements Unbinder {
    private LookCurrentFragment target;

    private View mPageButtonView;

    /**
     * findRequiredViewAsType throws with the field name when an id is absent or the view has
     * another type, so a mismatched layout fails at bind time rather than later.
     */
    @UiThread
    public LookCurrentFragment_ViewBinding(final LookCurrentFragment target,View source) {
        this.target=target;

        //异常页面
        target.mNoNetLayout = Utils.findRequiredViewAsType(source,R.id.ll_no_net, "field 'mNoNetLayout'",RelativeLayout.class);
        target.mProgress = Utils.findRequiredViewAsType(source,R.id.rl_Progress, "field 'mProgress'", RelativeLayout.class);
        target.mpage_err_icon = Utils.findRequiredViewAsType(source, R.id.page_err_icon, "field 'mpage_err_icon'", ImageView.class);
        target.mpage_err_title = Utils.findRequiredViewAsType(source,R.id.page_err_title, "field 'mpage_err_title'",TextView.class);
        target.mpage_err_content = Utils.findRequiredViewAsType(source,R.id.page_err_content,"field 'mpage_err_content'", TextView.class);
        View view = Utils.findRequiredView(source,R.id.btn_qust_net,
                "field 'mPageButton' and method 'onClick'");
        target.mPageButton = Utils.castView(view,
                R.id.btn_qust_net, "field 'mPageButton'", Button.class);
        // The button view is kept separately so unbind can detach its click listener after the
        // fragment's field has been nulled.
        mPageButtonView = view;
        mPageButtonView.setOnClickListener(new LookCurrentClickListener(this, target));

        target.findRecyclerview = Utils.findRequiredViewAsType(source,R.id.find_recyclerview,"field 'findRecyclerview'", RecyclerView.class);
        target.findPullRefreshHeader = Utils.findRequiredViewAsType(source,R.id.find_pull_refresh_header,"field 'findPullRefreshHeader'", JDHeaderView.class);
    }

    /**
     * The target reference is cleared first, so any second call fails; the click listener is
     * removed last, from the kept button view.
     */
    @Override
    @CallSuper
    public void unbind() {
        LookCurrentFragment target = this.target;
        if (target==null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target=null;
        target.mNoNetLayout=null;
        target.mProgress=null;
        target.mpage_err_icon=null;
        target.mpage_err_title=null;
        target.mpage_err_content=null;
        target.mPageButton=null;
        target.findRecyclerview=null;
        target.findPullRefreshHeader=null;
        mPageButtonView.setOnClickListener(null);
        mPageButtonView=null;


    }
}
