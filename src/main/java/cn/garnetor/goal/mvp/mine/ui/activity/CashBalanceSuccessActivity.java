/*
 * Shows a finished withdrawal. start packs a serializable WithDrawResultEntity into a Bundle under
 * RESULT_KEY and puts that Bundle in the intent under BUNDLE_KEY; onCreate unpacks it, and
 * initData copies its arrive time, amount and creation time into three bound text views.
 * createPresenter returns null, so this screen has no presenter.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.base.BaseActivity;
import cn.garnetor.goal.mvp.common.model.entity.WithDrawResultEntity;

import me.jessyan.art.mvp.c_2;

public class CashBalanceSuccessActivity extends BaseActivity {

    private static final String BUNDLE_KEY = "withdeaw_result_bundle";

    public static void start(Activity mContext,WithDrawResultEntity withDrawResultEntity) {
        Intent intent = new Intent(mContext, CashBalanceSuccessActivity.class);
        Bundle bundle=new Bundle();
        bundle.putSerializable(RESULT_KEY,withDrawResultEntity);
        intent.putExtra(BUNDLE_KEY,bundle);
        mContext.startActivity(intent);
    }
    /**
     * Key inside the nested Bundle, distinct from BUNDLE_KEY, which keys the Bundle itself among
     * the intent extras.
     */
    private static final String RESULT_KEY = "withdraw_result_amount";

    @BindView(R.id.balance_cash_success_countdown)
    TextView mCountDown;
    @BindView(R.id.balance_cash_success_tv_num)
    TextView mTvNum;
    @BindView(R.id.balance_cash_success_tv_time)
    TextView mTvTime;
    WithDrawResultEntity withdrawResult;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate. A missing bundle or a failed read leaves withdrawResult
        // null, and initData checks for that.
        try{
            Bundle bundle=getIntent().getBundleExtra(BUNDLE_KEY);
            if(bundle!=null){
                withdrawResult = (WithDrawResultEntity) bundle.getSerializable(RESULT_KEY);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Each view is filled only when it and withdrawResult are non-null, and the arrive time
        // must also be non-null; a missing result leaves all three texts as the layout sets them.
        if(mCountDown!=null&&withdrawResult!=null&&withdrawResult.getArrive_time()!=null){
            mCountDown.setText("" + withdrawResult.getArrive_time());
        }
        if(mTvNum!=null&&withdrawResult!=null){
            // String concatenation converts the value to text, so a null object value would print
            // as the word null.
            mTvNum.setText("" + withdrawResult.getAmount());
        }
        if(mTvTime!=null&&withdrawResult!=null){
            mTvTime.setText("" + withdrawResult.getCreated_at());
        }
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_cash_balance_success;
    }

    @Nullable
    @Override
    public c_2 createPresenter() {
        return null;
    }
}
