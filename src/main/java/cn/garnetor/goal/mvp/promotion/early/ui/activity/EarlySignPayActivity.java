/*
 * Shows the pay-to-sign-up screen as a ViewPager of EarlyPayFragment pages under a
 * CaterpillarIndicator title strip. Each resume fires three presenter requests: the balance, the
 * sign-up list for the static mType, and the activity info. handleMessage reacts by key: the list
 * builds the pager once, the balance is pushed into every existing page, and the activity info can
 * forward an applied first-time user to the punch-card calendar. The balance and the list can
 * arrive in either order, so amount is also copied into each entity when the pages are built.
 * Failures switch to a no-network or not-found page and toast the error.
 */
package cn.garnetor.goal.mvp.promotion.early.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.OnClick;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.base.BasePageActivity;
import cn.garnetor.goal.app.prefs.UserPrefs;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.app.toast.ToastUtils2;
import cn.garnetor.goal.app.widght.dialog.LoadingDialog;
import cn.garnetor.goal.mvp.PunchCard.ui.EarlyPunchCardActivity;
import cn.garnetor.goal.mvp.common.model.entity.EarlyActivityEntity;
import cn.garnetor.goal.mvp.common.model.entity.EarlyPaySignEntity;
import cn.garnetor.goal.mvp.common.utils.StatusBarUtils;
import cn.garnetor.goal.mvp.common.utils.TextHelper;
import cn.garnetor.goal.mvp.find.ui.adapter.FindViewPageAdapter;
import cn.garnetor.goal.mvp.promotion.early.presenter.EarlyPresenter;
import cn.garnetor.goal.mvp.promotion.early.ui.fragment.EarlyPayFragment;
import cn.garnetor.goal.mvp.target.ui.activity.targetbean.Balance;
import cn.garnetor.goal.mvp.webview.PageWebviewActivity;

import com.chaek.android.widget.CaterpillarIndicator;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

/**
 * 早起支付报名页面
 */

public class EarlySignPayActivity extends BasePageActivity<EarlyPresenter> implements IView {
    /**
     * Static so that start can set it before the activity exists. It holds the last type passed to
     * start and is read by onRetryLoad, createFragments and createIndicatorTitles.
     */
    private static String mType = "" ; //默认是 早起打卡服务
    /**
     * One title per fragment, in the same order; both lists are null until the first list reply.
     */
    private List<CaterpillarIndicator.a_2> indicatorTitles;
    private List<Fragment> fragments;
    private CaterpillarIndicator titleIndicator;
    private ViewPager viewPager;
    private RxPermissions permissions;
    private Context mContext;
    /**
     * Last balance received. It is assigned before the emptiness check, so it may be empty, and it
     * is null until the first balance reply.
     */
    private String amount ;
    /**
     * The type travels through the static field, not the Intent, so it is in place before onResume
     * calls onRetryLoad.
     */
    public static void start(Context context,String type) {
        mType = type;
        Intent intent = new Intent(context, EarlySignPayActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils2.show(mContext, message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        switch (message.str) {
            case "early_rtype_success"://如果已报名，则直接跳入打卡页面;未报名，则显示当前 页面

                EarlyActivityEntity activityEntity = (EarlyActivityEntity) message.obj;
                // Unlike the sign page, an applied user is forwarded only when isFirst is true;
                // otherwise this page stays open with its pager.
                if (activityEntity.isIs_apply()) {
                    //如果 参与了 就往 打卡日历中跳转
                    EarlyActivityEntity.ActivityBean activity = activityEntity.getActivity();
                    Boolean isfirst = UserPrefs.getBooleanValue(this, "isFirst");
                    String startTime = activity.getStart_date().substring(5).trim();
                    String endtime = activity.getEnd_date().substring(5).trim();
                    if (isfirst) {
                        EarlyPunchCardActivity.start(this, startTime, endtime, true);
                        this.finish();
                    }

                } else {
                    hideNoNetLayout();
                }

                UserPrefs.setActiveEarly(mContext, activityEntity.isIs_apply());

                break;

            case "early_get_blance_success"://获取余额
                Balance balance = (Balance) message.obj;
                // The field is set before the checks, so if the pages are not built yet, the value
                // still reaches them later through createFragments.
                amount = balance.getAmount();
                if (TextHelper.isEmpty(amount)) return;
                if (fragments == null || fragments.size() == 0) return;
                for (Fragment fragment : fragments) {
                    // A failing cast or setData is printed and skipped, so the other pages still
                    // receive the balance.
                    try {
                        EarlyPayFragment payFragment = (EarlyPayFragment) fragment;
                        payFragment.setData(amount);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }                break;
            case "early_sign_pay_success":
                hideNoNetLayout();
                // The raw list is passed unchecked to setupViewPager, which expects
                // EarlyPaySignEntity items.
                ArrayList arrayList = (ArrayList) message.obj;
                // Built once: rebuilding on each return would replace the pages while their pay
                // result is still being checked, and that answer would be lost.
                if (fragments == null) setupViewPager(arrayList);
                break;

            case "early_sign_pay_failed":
                // Same routing as on the sign page: a substring match on the no-network text,
                // otherwise the not-found page, with the text toasted either way.
                if (("" + message.obj).contains(ResourceUtils.getString(mContext, R.string.ymj_code_nonet))) {
                    showNoNetworkPage();
                } else {//其它错误
                    showPageNotFound();
                }
                ToastUtils2.show(mContext, "" + message.obj);
                break;
        }

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mContext = this;
        setBoldTitle(getStringRes(R.string.ymj_early_title));
        setToolbarRightText(getStringRes(R.string.ymj_early_title_right));
        // initExtras has an empty body, so no Intent data is read; the type comes only from mType.
        initExtras();
    }

    @Override
    public void hideLoading() {
        try {
            LoadingDialog.getInstance().dismissDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.toolbar_right})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right:
                // The rules page opens with the same string as the toolbar's right-hand text as
                // its title.
                PageWebviewActivity.start(mContext, getStringRes(R.string.ymj_early_title_right),
                        "https://app.example/h5/get_up_early_rules.html");
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //内容 透明状态栏
        StatusBarUtils.setStatusBar(this, true, R.color.translucent, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        onRetryLoad();
    }

    /**
     * All three requests fire on every resume, so the balance is refreshed after returning from a
     * payment. On later resumes the list reply changes nothing, because fragments already exists.
     */
    @Override
    protected void onRetryLoad() {
        if (mPresenter != null) {
            showProgress();
            //获取当前余额
            mPresenter.loadBalance(Message.obtain(this));
            // Uses whatever start last stored; the field starts as an empty string.
            mPresenter.loadEarlySignPay(Message.obtain(this), mType);
            //根据 接口 获取早起 基本信息
            mPresenter.loadEarlyType(Message.obtain(this));
        }
    }

    @Override
    public void showLoading() {
        try {
            LoadingDialog.getInstance().show(this, getResources().getString(R.string.ymj_quest_loading));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    @Nullable
    public EarlyPresenter createPresenter() {
        return new EarlyPresenter(ResourceUtils.obtainRepositoryManager(this), this.getApplicationContext(), this.permissions);
    }

    private void initExtras() {
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_earlysign_pay;
    }

    /**
     * Runs on the first successful list load only; later reloads on return keep the pages.
     * Titles must be built first, and they match the fragments one to one, in the same order.
     */
    private void setupViewPager(ArrayList<EarlyPaySignEntity> data) {
        createIndicatorTitles(data);
        createFragments(data);
        // These two views are found directly, since the pay binding wires only toolbar_right.
        titleIndicator = findViewById(R.id.early_title_bar);
        viewPager = findViewById(R.id.early_view_pager);

        FindViewPageAdapter adapter = new FindViewPageAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        titleIndicator.a(0, indicatorTitles, viewPager);
    }

    /**
     * 创建各期报名页面
     * @param data
     */
    private void createFragments(ArrayList<EarlyPaySignEntity> data) {
        // Replaces the list on each call. setupViewPager reaches this only while fragments is
        // null, so it runs once per activity instance.
        fragments = new ArrayList<>();
        for(int i = 0; i < data.size(); ++i) {
            EarlyPaySignEntity match = data.get(i);
            // If the balance arrived before the list, it is copied into each entity so the new
            // pages show it; otherwise the balance handler pushes it in later.
            if (amount!=null){
                match.setUser_amount(amount);
            }
            EarlyPayFragment earlyPayFragment = EarlyPayFragment.newInstance(match,mType);
            // Each page gets its own EarlySignPayResultHandler bound to this activity.
            earlyPayFragment.setPayResultListener(new EarlySignPayResultHandler(this));
            this.fragments.add(earlyPayFragment);
        }

    }

    /**
     * 创建标题
     * @param data
     */
    private void createIndicatorTitles(ArrayList<EarlyPaySignEntity> data) {
        // Titles depend only on position: pages 0 and 1 use fixed strings, and any later page uses
        // its entity's title. For three entities the titles are the current-title string, the
        // next-title string and data.get(2).getTitle().
        this.indicatorTitles = new ArrayList<>();
        for(int i = 0; i < data.size(); ++i) {
            if(mType.equals("current")) {
                
            }
            if( i == 0) {
                this.indicatorTitles.add(new CaterpillarIndicator.a_2(ResourceUtils.getString(mContext,R.string.ymj_early_current_title)));
            }else if ( i == 1) {
                this.indicatorTitles.add(new CaterpillarIndicator.a_2(ResourceUtils.getString(mContext,R.string.ymj_early_nhext_title)));
            }else {
                // Concatenating with "" turns a null title into the text "null".
                this.indicatorTitles.add(new CaterpillarIndicator.a_2(data.get(i).getTitle() + ""));
            }
        }

    }


}
