/*
 * Shows the early-rise sign-up screen and decides whether the user should see it at all. Each
 * resume shows a progress dialog and asks EarlyPresenter for two things: the activity info and the
 * current fight state. The presenter replies through handleMessage, keyed on message.str. An
 * already-applied user is forwarded to EarlyPunchCardActivity and this page finishes; otherwise
 * the page is filled from the activity bean, and the fight-state reply updates the progress bar
 * and count texts. The pay text opens EarlySignPayActivity, and the status-bar height stored
 * during initData is read by ScrollChangeListener to tint the toolbar while scrolling.
 */
package cn.garnetor.goal.mvp.promotion.early.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.base.BaseActivity;
import cn.garnetor.goal.app.prefs.UserPrefs;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.app.toast.ToastUtils2;
import cn.garnetor.goal.app.widght.dialog.LoadingDialog;
import cn.garnetor.goal.mvp.PunchCard.ui.EarlyPunchCardActivity;
import cn.garnetor.goal.mvp.common.model.entity.EarlyActivityEntity;
import cn.garnetor.goal.mvp.common.model.entity.FightStateEntity;
import cn.garnetor.goal.mvp.common.utils.StatusBarUtils;
import cn.garnetor.goal.mvp.common.widget.pb.PercentTextLayout;
import cn.garnetor.goal.mvp.promotion.early.presenter.EarlyPresenter;
import cn.garnetor.goal.mvp.webview.PageWebviewActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

/**
 * 早起打卡 Activity
 */
public class EarlySignActivity extends BaseActivity<EarlyPresenter> implements IView {
    @BindView(R.id.title_line)
    View lineView;
    @BindView(R.id.early_scroll)
    ScrollView scrollView;
    //默认 Toolbar 已经隐藏，显示我们的自定义 toolbar
    @BindView(R.id.ymj_title)
    Toolbar mBaseTitle;
    /**
     * The toolbar whose background ScrollChangeListener switches as the page scrolls; nothing in
     * this class changes it directly.
     */
    @BindView(R.id.early_title)
    Toolbar title;
    @BindView(R.id.early_toolbar_title)//标题
    TextView mTitle;

    @BindView(R.id.tv_early__toolbar_right)//标题
    TextView mRightTitle;
    /**
     * Both spacer texts get their height in applyStatusBarHeight on API 20 and above, so the page
     * content starts below the translucent status bar set up in onCreate.
     */
    @BindView(R.id.early_tv_state_title)//状态栏
            TextView mStatelan;
    @BindView(R.id.early_tv_state_title2)//状态栏
            TextView mStatelan2;
    @BindView(R.id.early_tv_fight_day)//战斗日期
            TextView mTvfight_day;

    @BindView(R.id.early_pb_activing)//进行中人数
            TextView mTv_pb_activing;
    @BindView(R.id.early_pb_failed)//失败人数
            TextView mTv_pb_failed;
    @BindView(R.id.early_current_pb)//进度
            PercentTextLayout mPb;
    @BindView(R.id.early_tv_total_money)//此次活动总金额
            TextView mTotalMoney;

    @BindView(R.id.early_tv_total_people)//此次活动总人数
            TextView mTotalPeople;
    @BindView(R.id.tv_early_pay)//此次活动报名金额
            TextView tv_early_pay;

    @BindView(R.id.early_tv_punch_time)//说明中的打卡时间
            TextView early_tv_punch_time;

    @BindView(R.id.tv_early_sign_title)//标题描述
            TextView mActiveTitle;



    /**
     * Handed unchanged to EarlyPresenter by createPresenter; this class never assigns it.
     */
    private RxPermissions permissions;
    /**
     * Set to this in initData; showMessage, onClick and handleMessage all use it instead of this,
     * so they rely on initData having run.
     */
    private Context mContext;
    /**
     * Package-private so ScrollChangeListener can read it. It stays 0 until applyStatusBarHeight
     * runs on API 20+, and at 0 the listener's tint branch can never match, because it needs
     * scrollY > 0 and scrollY <= statusBarHeight.
     */
    int statusBarHeight = 0;
    /**
     * Starts the page with no extras; everything it shows is loaded later in onResume.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, EarlySignActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils2.show(mContext, message);
    }

    /**
     * The scroll listener is set only from API 23, where View.setOnScrollChangeListener exists.
     * This runs after the views are bound, and scrollView is used without a null check.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Assigned before anything else because the click and message handlers read mContext.
        mContext = this;
        layoutNoNetBelowStatusBar(); //使用无网络全屏时，使用此代码；

        if (lineView != null) {
            lineView.setVisibility(View.GONE);
        }
        // 隐藏掉其它页面的toolbar
        if (mBaseTitle != null) {
            mBaseTitle.setVisibility(View.GONE);
        }
        // Both toolbar texts come from string resources; the right-hand string is also used as the
        // rules page title in onClick.
        if (mTitle != null) {
            mTitle.setText(getStringRes(R.string.ymj_early_title));
        }
        if (mRightTitle != null) {
            mRightTitle.setText(getStringRes(R.string.ymj_early_title_right));
        }

        // 控制 状态栏
        applyStatusBarHeight();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener(new ScrollChangeListener(this));
        }
    }
    /**
     * Both spacers get the same treatment: on API 20 and up each takes the value from e_2.ka as
     * its height and is made visible. Below that they keep their layout height and visibility, and
     * statusBarHeight stays 0. The field ends up with the value from the last spacer handled, and
     * both branches compute it the same way.
     */
    private void applyStatusBarHeight() {
        if (mStatelan != null) {
            int sdkint = Build.VERSION.SDK_INT;
            if (sdkint > Build.VERSION_CODES.KITKAT) { //19
                int statusBarHeight = me.jessyan.art.c.e_2.ka(getApplicationContext());
                mStatelan.setHeight(statusBarHeight);
                this.statusBarHeight = statusBarHeight;
                if (mStatelan != null) {
                    mStatelan.setVisibility(View.VISIBLE);
                }
            }
        }

        if (mStatelan2 != null) {
            int sdkint = Build.VERSION.SDK_INT;
            if (sdkint > Build.VERSION_CODES.KITKAT) { //19
                int statusBarHeight = me.jessyan.art.c.e_2.ka(getApplicationContext());
                mStatelan2.setHeight(statusBarHeight);
                this.statusBarHeight = statusBarHeight;
                if (mStatelan2 != null) {
                    mStatelan2.setVisibility(View.VISIBLE);
                }
            }
        }
    }



    /**
     * Any exception from dismissing the shared LoadingDialog is printed and swallowed, so a failed
     * dismiss does not crash the page.
     */
    @Override
    public void hideLoading() {
        try {
            LoadingDialog.getInstance().dismissDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One handler serves three views. The pay text always requests the "current" type, which
     * EarlySignPayActivity stores statically before launching.
     */
    @OnClick({R.id.early_toolbar_back, R.id.early_toolbar_right,R.id.tv_early_pay})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.early_toolbar_back:
                this.finish();
                break;
            case R.id.tv_early_pay:
                EarlySignPayActivity.start(mContext,"current");
                break;

            case R.id.early_toolbar_right:
                PageWebviewActivity.start(mContext, getStringRes(R.string.ymj_early_title_right),
                        "https://app.example/h5/get_up_early_rules.html");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // With a translucent status bar the content draws beneath it, which is what the spacer
        // views sized in applyStatusBarHeight make room for.
        super.onCreate(savedInstanceState);
        //内容 透明状态栏
        StatusBarUtils.setStatusBar(this, true, R.color.translucent, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means that returning from the pay screen re-checks whether the
        // user has applied; handleMessage then forwards to the punch-card page if so.
        onRetryLoad();
    }

    /**
     * When there is no presenter, nothing happens, not even the progress dialog. Otherwise two
     * independent requests are fired, and their replies arrive separately as early_rtype_* and
     * early_fight_success. The two replies update different views, so their order does not matter.
     */
    @Override
    protected void onRetryLoad() {
        if (mPresenter != null) {
            showProgress();
            //根据 接口 获取早起 基本信息
            mPresenter.loadEarlyType(Message.obtain(this));
            //获取当前 战况
            mPresenter.loadFightState(Message.obtain(this));
        }
    }

    @Override
    public void showLoading() {
        try {
            // Only a missing string resource is caught here, unlike hideLoading, which catches any
            // exception.
            LoadingDialog.getInstance().show(this, getResources().getString(R.string.ymj_quest_loading));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    @Nullable
    public EarlyPresenter createPresenter() {
        // Built from the repository manager, the application context rather than the activity, and
        // the permissions field.
        return new EarlyPresenter(ResourceUtils.obtainRepositoryManager(this), this.getApplicationContext(), this.permissions);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_early_sign;
    }


    /**
     * Dispatches on message.str; any key not listed here falls through with no action.
     */
    @Override
    public void handleMessage(@NonNull Message message) {
        switch (message.str) {
            case "early_rtype_success"://如果已报名，则直接跳入打卡页面;未报名，则显示当前 页面

                // The cast relies on the presenter putting an EarlyActivityEntity in obj for this
                // key.
                EarlyActivityEntity activityEntity = (EarlyActivityEntity) message.obj;
                if (activityEntity.isIs_apply()) {
                    //如果 参与了 就往 打卡日历中跳转
                    EarlyActivityEntity.ActivityBean activity = activityEntity.getActivity();
                    Boolean isfirst = UserPrefs.getBooleanValue(this, "isFirst");
                    // substring(5) drops the first five characters; for a value shaped like
                    // yyyy-MM-dd that leaves MM-dd. A date shorter than five characters makes
                    // substring throw.
                    String startTime = activity.getStart_date().substring(5).trim();
                    String endtime = activity.getEnd_date().substring(5).trim();
                    // The stored isFirst flag picks between the dated punch-card start and the
                    // plain one.
                    if (isfirst) {
                        EarlyPunchCardActivity.start(this, startTime, endtime, true);
                    } else {
                        EarlyPunchCardActivity.start(mContext);
                    }
                    // Finishing removes this page, so going back from the punch-card page does not
                    // land here.
                    this.finish();
                } else {// 绑定数据
                    hideNoNetLayout();
                    bindActivity(activityEntity.getActivity());
                }
                // The applied flag is saved in both branches, even right after finish, because
                // finish only schedules the close.
                UserPrefs.setActiveEarly(mContext,activityEntity.isIs_apply());

                break;
            case "early_rtype_failed":
                // The error text is matched by substring against the no-network string.
                // Concatenating with "" turns a null obj into "null", which then routes to the
                // not-found page. In both cases the raw text is also toasted.
                if (("" + message.obj).contains(ResourceUtils.getString(mContext, R.string.ymj_code_nonet))) {
                    showNoNetworkPage();
                } else {//其它错误
                    showPageNotFound();
                }
                ToastUtils2.show(mContext, "" + message.obj);
                break;

            case "early_fight_success"://战斗更新
                FightStateEntity fightStateEntity = (FightStateEntity) message.obj;
                // updateFightState dereferences the entity at once, so it expects a non-null obj
                // for this key.
                updateFightState(fightStateEntity);
                break;
        }
    }
    /**
     * Fills the progress bar and both count lines from one entity. Counts and rates are turned
     * into strings, and the rates get a "%" suffix, before being passed to String.format; for
     * example success_count 12 and success_rate 60 become the arguments "12" and "60%".
     */
    private void updateFightState(FightStateEntity entity) {
        if (mPb != null) {
            mPb.setDefaultPercent(entity.getSuccess_rate());
        }
        if (mTvfight_day != null) {
            String yestoday = "";
            if (entity.isIs_today()) {//是否是今天战况;如果为今天，则显示今天战况；否则显示截止 昨日
                yestoday = (ResourceUtils.getString(mContext, R.string.ymj_early_today_des));
            } else {
                yestoday = (ResourceUtils.getString(mContext, R.string.ymj_early_yestday_des));
            }
            mTvfight_day.setText(yestoday);
        }

        if (mTv_pb_activing != null) {
            //已经坚持
            String activeStr = getStringRes(R.string.ymj_early_content_situation_insisting);
            String result = String.format(activeStr, entity.getSuccess_count() + "", entity.getSuccess_rate() + "%");
            mTv_pb_activing.setText(result);
        }

        if (mTv_pb_failed != null) {
            //已经失败
            String activeStr = getStringRes(R.string.ymj_early_content_situation_finish);
            String result = String.format(activeStr, entity.getFail_count() + "", entity.getFailure_rate() + "%");
            mTv_pb_failed.setText(result);
        }

    }

    /**
     * Each value is concatenated with "", so a null field shows as the text "null" rather than
     * throwing. Each format string from resources is then filled with these strings.
     */
    private void bindActivity(EarlyActivityEntity.ActivityBean activity) {
        //活动标题
        if (mActiveTitle != null) {
            mActiveTitle.setText(activity.getTitle() + "");
        }

        //活动含金量
        if (mTotalMoney != null) {
            mTotalMoney.setText(activity.getAll_amount() + "");
        }
        //活动总人数
        if (mTotalPeople != null) {
            String peopleNum = (ResourceUtils.getString(mContext, R.string.ymj_early_total_people));
            mTotalPeople.setText(String.format(peopleNum, activity.getAll_count() + ""));
        }

        //活动此次报名多少 钱
        if (tv_early_pay != null) {
            String payNum = (ResourceUtils.getString(mContext, R.string.ymj_early_pay_num));
            tv_early_pay.setText(String.format(payNum, activity.getAmount() + ""));
        }

        //活动时间
        if (early_tv_punch_time != null) {
            String timetxt = (ResourceUtils.getString(mContext, R.string.ymj_early_punch_time));
            // The sign window is passed as start then end, so the format string's first
            // placeholder receives the start time.
            early_tv_punch_time.setText(String.format(timetxt, activity.getSign_start_time() + "", activity.getSign_end_time() + ""));
        }
    }

}
