/*
 * Shows the signing-agreement page: the base page activity inflates activity_agreement, and this
 * class adds nothing to the superclass's data setup.
 */
package cn.garnetor.goal.mvp.target.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.base.BasePageActivity;

/**
 * 签约协议
 */
public class AgreementActivity extends BasePageActivity {

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        // The whole page comes from this layout resource.
        return R.layout.activity_agreement;
    }

    @Nullable
    @Override
    public me.jessyan.art.mvp.c_2 createPresenter() {
        // No presenter is supplied for this page.
        return null;
    }
}
