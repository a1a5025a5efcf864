package cn.garnetor.goal.mvp.mine.ui.fragment;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.base.BaseFragment;
import cn.garnetor.goal.app.toast.ToastUtils2;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.app.prefs.SharedPrefs;
import cn.garnetor.goal.app.prefs.UserPrefs;
import cn.garnetor.goal.mvp.common.utils.TextHelper;
import cn.garnetor.goal.app.widght.dialog.LoadingDialog;
import cn.garnetor.goal.mvp.common.model.entity.MineEntity;
import cn.garnetor.goal.mvp.common.model.entity.MyWalletEntity;
import cn.garnetor.goal.mvp.common.model.entity.RedPackageNumberEntity;
import cn.garnetor.goal.mvp.common.model.entity.UnreadStateEntity;
import cn.garnetor.goal.mvp.common.widget.NoScrollViewPager;
import cn.garnetor.goal.mvp.mine.presenter.MinePresenter;
import cn.garnetor.goal.mvp.mine.ui.activity.EditMyActivity;
import cn.garnetor.goal.mvp.mine.ui.activity.MessageActivity;
import cn.garnetor.goal.mvp.mine.ui.activity.MyWalletActivity;
import cn.garnetor.goal.mvp.mine.ui.activity.PunchCardActivity;
import cn.garnetor.goal.mvp.mine.ui.activity.SettingActivity;
import cn.garnetor.goal.mvp.webview.YPageWebviewActivity;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.http.imageloader.glide.GlideArt;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.Preconditions;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * 我的
 */
public class MeFragment extends BaseFragment<MinePresenter>
        implements
        IView,
        CurrentTargetFragment.TargetCountListener {
    List<Fragment> fragments;

    public static int pendingRefresh = 0;
    public static int refreshResultCode = 0x0B;

    @BindView(R.id.me_rv_data)
    RelativeLayout meRvData;
    @BindView(R.id.me_iv_setting)
    ImageView meIvSetting;
    @BindView(R.id.me_iv_message)
    ImageView meIvMessage;
    @BindView(R.id.me_head)
    ImageView meHead;
    @BindView(R.id.me_name)
    TextView meName;
    @BindView(R.id.me_age_and_position)
    TextView meAgeAndPosition;
    @BindView(R.id.me_title)
    RelativeLayout meTitle;
    @BindView(R.id.me_appbarlayout)
    AppBarLayout meAppBarLayout;
    @BindView(R.id.ll_no_net)
    RelativeLayout mNoNetLayout;
    @BindView(R.id.page_err_title)
    TextView mpage_err_title;
    @BindView(R.id.page_err_icon)
    ImageView mpage_err_icon;
    @BindView(R.id.btn_qust_net)
    Button mPageButton;
    @BindView(R.id.rl_Progress)
    RelativeLayout mProgress;
    @BindView(R.id.me_no_data)
    LinearLayout mMeNOData;
    @BindView(R.id.me_tv_current_target)
    TextView meTvCurrentTarget;
    @BindView(R.id.me_tv_history_target)
    TextView meTvHistoryTarget;
    @BindView(R.id.me_target_underline)
    View meTargetUnderline;
    @BindView(R.id.me_rl_invite)
    LinearLayout meRlInvite;
    @BindView(R.id.me_rl_wallet)
    LinearLayout meRlWallet;
    @BindView(R.id.me_mViewPager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.me_tv_invite)
    TextView meTvInvite;
    @BindView(R.id.me_invite_iv)
    ImageView meInviteIv;
    @BindView(R.id.me_invite_wallet)
    LinearLayout meInviteWallet;
    @BindView(R.id.me_my_balance_tv_content)
    TextView meTvBalanceContent;
    private CurrentTargetFragment currentTargetFragment;
    private HistoryTargetFragment historyTargetFragment;

    private boolean isHistorySelected = false;
    private boolean isCurrentSelected = true;

    private String headUrl = "";
    private String name = "";
    private String userId = "";
    private String location = "";
    private String introduce = "";
    private String birthday = "";
    private int gender = 3;
    private String locationId = "";
    private String inviter = "";
    private String walletAmount = "";
    private String inviteCode = "";

    MineEntity mineInfo;
    private UserInfoListener listener;

    private boolean enablePush = false;
    private boolean notDisturb = false;
    /**
     * 是否通知监听者用户资料
     */
    private boolean notifyListener = true;
    private RxPermissions rxPermissions;

    int currentTargetCount = 0;
    int historyTargetCount = 0;

    private void setupFragments() {
        fragments = new ArrayList<>();
        currentTargetFragment = new CurrentTargetFragment();
        currentTargetFragment.setListener(this);
        historyTargetFragment = new HistoryTargetFragment();
        historyTargetFragment.setListener(this);
        fragments.add(currentTargetFragment);
        fragments.add(historyTargetFragment);
        mViewPager.setAdapter(new MeFragmentPagerAdapter(this, getChildFragmentManager()));
    }

    /**
     * 初始化当前目标、历史目标的位置
     */
    @Override
    public void onPageCreate(Bundle savedInstanceState) {
        notifyListener = false;
        Log.i(TAG, "initData2: ");
        if (mPresenter != null) {
            mPresenter.getUnreadState2(Message.obtain(this));
        }
        onClickListener(meTvCurrentTarget);
        if (!TextHelper.isEmpty(userId)) {
            Log.i(TAG, "initData2: 我的页面：发起网络请求");
            requestData(false);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Log.i(TAG, "initData: ");
        pendingRefresh = 0;
        requestData(true);
    }

    /**
     * 发起数据请求
     *
     * @param showProgress
     */
    private void requestData(boolean showProgress) {
        mPresenter.getCurrentUserInfo2(Message.obtain(this));//获取用户当前信息
        mPresenter.getWallet2(Message.obtain(this));
        mPresenter.getUnreadState2(Message.obtain(this));//获取消息未读状态
        mPresenter.getRedPackageNumber(Message.obtain(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == EditMyActivity.EDIT_REQUEST_CODE && resultCode == EditMyActivity.RESULT_UPDATED && data != null) {
            String headUrl = data.getStringExtra("headUrl");
            Bitmap bitmap = BitmapFactory.decodeFile(headUrl);
            meHead.setImageBitmap(bitmap);
            String nickName = data.getStringExtra("nickName");
            if (!TextHelper.isEmpty(nickName)) {
                meName.setText(nickName);
            }
            int age = data.getIntExtra("age", 0);
            String location = data.getStringExtra("location");//若用户未选择：默认值为null
            StringBuilder sb = new StringBuilder();
            sb.append(age).append(ResourceUtils.getString(mContext, R.string.ymj_me_age_unit));
            if (location != null && !"".equals(location)) {
                sb.append(ResourceUtils.getString(mContext, R.string.ymj_me_location_unit))
                        .append(location);
            }
            String content = sb.toString();
            meAgeAndPosition.setText(content);
        } else if (resultCode == refreshResultCode) {
            requestData(false);
        } else if (requestCode == PunchCardActivity.RESULT_PUNCH_CARD && resultCode == PunchCardActivity.RESULT_PUNCH_CARD) {
            Log.i(TAG, "onActivityResult: 签到返回");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 选择控件点击事件监听
     *
     * @param view
     */
    @OnClick({R.id.me_iv_message, R.id.me_iv_setting, R.id.me_rv_data,
            R.id.me_tv_current_target, R.id.me_tv_history_target, R.id.me_rl_wallet, R.id.me_rl_invite, R.id.btn_qust_net})
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.me_iv_message:    //消息
                MessageActivity.start(mContext);
                break;
            case R.id.me_iv_setting:    //设置
                SettingActivity.start(getActivity());
                break;
            case R.id.me_rv_data:       //资料
                Intent intent = new Intent(mContext, EditMyActivity.class);
                intent.putExtra("nickName", name)
                        .putExtra("location", location)
                        .putExtra("locationId", locationId)
                        .putExtra("headUrl", headUrl)
                        .putExtra("birthday", birthday)
                        .putExtra("sex", gender)
                        .putExtra("introduce", introduce)
                        .putExtra("recommendCode", inviter)
                        .putExtra("inviteCode", inviteCode);
                startActivityForResult(intent, EditMyActivity.EDIT_REQUEST_CODE);
                break;
            case R.id.me_tv_current_target://当前目标
                if (isHistorySelected) {
                    isCurrentSelected = true;
                    isHistorySelected = false;
                    underlineStartX = underlineStartX - meTargetUnderline.getWidth();
                    animateUnderline(meTargetUnderline, underlineEndX, underlineStartX, 500);
                    mViewPager.setCurrentItem(0);
                }
                break;
            case R.id.me_tv_history_target://  历史目标
                if (isCurrentSelected) {
                    float fromX = meTargetUnderline.getTranslationX();
                    int curLineWidth = meTargetUnderline.getWidth();
                    int curLineRight = meTargetUnderline.getRight();
                    underlineStartX = meTargetUnderline.getLeft();// 默认的 x的左边位置
                    underlineEndX = UIUtil.getScreenWidth(mContext) - curLineRight - curLineWidth;
                    animateUnderline(meTargetUnderline, fromX, underlineEndX, 500);
                    isCurrentSelected = false;
                    isHistorySelected = true;
                    mViewPager.setCurrentItem(1);
                }
                break;
            case R.id.me_rl_invite://邀请码
                YPageWebviewActivity.launch(mContext, "https://h5host.example/h5/invite.html");
                break;
            case R.id.me_rl_wallet://钱包
                if (mineInfo != null) {
                    MyWalletActivity.start2(getActivity(), walletAmount, mineInfo);
                } else {
                    ToastUtils2.showToastRes(mContext, R.string.ymj_err_try);
                }
                break;
            case R.id.btn_qust_net://点击刷新
                requestData(true);
                break;
        }
    }

    /**
     * home按键,返回等
     */
    @Override
    public void onPause() {
        super.onPause();
        onClickListener(meTvCurrentTarget);
    }

    /**
     * 进入页面请求数据
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume: refresh:" + pendingRefresh);
        if (pendingRefresh != 0) {//有用户操作后发起的请求
            requestData(true);
            pendingRefresh = 0;
        }
        if (UserPrefs.isAppVersionNew(mContext)) {
            meIvSetting.setImageResource(R.drawable.ic_no_setting);
        }
        if (TextHelper.isEmpty(userId)) {
            userId = UserPrefs.getUserId(mContext);
        }
        if (mPresenter != null) {
            mPresenter.getUnreadState2(Message.obtain(this));
        }
    }

    public static MeFragment newInstance(UserInfoListener listener) {
        MeFragment fragment = new MeFragment();
        Bundle args = new Bundle();
        fragment.setListener(listener);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(UserInfoListener listener) {
        this.listener = listener;
    }

    public interface UserInfoListener {
        void onUserInfoChanged(String name, String headUrl);
    }


    @Override
    public MinePresenter createPresenter() {
        rxPermissions = new RxPermissions(getActivity());
        return new MinePresenter(ResourceUtils.obtainAppComponent(getActivity()), getActivity(), rxPermissions);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        mNoNetLayout.setVisibility(View.GONE);
        if (message != null) {
            switch (message.what) {
                case 1://当前用户信息
                    mineInfo = (MineEntity) message.obj;
                    if (mineInfo != null) {
                        UserPrefs.saveMineInfo(mContext, mineInfo);
                        //头像
                        String avatar_url = mineInfo.getAvatar_url();
                        if (avatar_url == null || "".equals(avatar_url)) {
                            headUrl = "";
                            meHead.setImageResource(R.drawable.head_default);
                        } else {
                            headUrl = avatar_url;
                            meHead.setWillNotDraw(false);
                            SharedPrefs.put(mContext, "headUrl", avatar_url);
                            GlideArt.with(this)
                                    .asBitmap()
                                    .transforms(new CircleCrop())
                                    .load(avatar_url)
                                    .into(meHead);
                        }
                        //用户名字
                        String nickname = mineInfo.getNickname();
                        if (nickname != null && !"".equals(nickname)) {
                            name = nickname;
                            SharedPrefs.put(mContext, "nickname", nickname);
                            meName.setText(nickname);
                        }
                        if (listener != null && notifyListener) {
                            listener.onUserInfoChanged(name, headUrl);
                        }
                        //年龄地区
                        int age = mineInfo.getAge();
                        String district = mineInfo.getDistrict();
                        StringBuilder sb = new StringBuilder();
                        sb.append(age).append(ResourceUtils.getString(mContext, R.string.ymj_me_age_unit));
                        if (district != null && !"".equals(district)) {
                            location = district;
                            sb.append(ResourceUtils.getString(mContext, R.string.ymj_me_location_unit)).append(district);
                        } else {
                            location = "";
                        }
                        String content = sb.toString();
                        SharedPrefs.put(mContext, "age", content);
                        meAgeAndPosition.setText(content);
                        String birthday = mineInfo.getBirthday();
                        if (birthday != null && !"".equals(birthday)) {
                            this.birthday = birthday;
                        }
                        String districtId = mineInfo.getDistrict_id();
                        locationId = districtId;
                        int gender = mineInfo.getGender();
                        this.gender = gender;
                        String introduce = mineInfo.getIntroduce();
                        if (introduce != null && !"".equals(introduce)) {
                            this.introduce = introduce;
                        }
                        String inviter = mineInfo.getInviter();
                        this.inviter = inviter;
                        inviteCode = mineInfo.getInvite_code();
                        userId = mineInfo.getUser_id();
                        UserPrefs.setUserId(mContext, userId);
                        setupFragments();
                        enablePush = mineInfo.isIs_enable_push();
                        UserPrefs.setBooleanValue(mContext, "enable_push", enablePush);
                        notDisturb = mineInfo.isIs_not_disturb();
                        UserPrefs.setBooleanValue(mContext, "not_disturb", notDisturb);
                    }
                    break;
                case 12://消息未读状态
                    if (((UnreadStateEntity) message.obj).isUnread_status()) {
                        meIvMessage.setImageResource(R.drawable.ic_news);
                    } else {
                        meIvMessage.setImageResource(R.drawable.ic_no_news);
                    }
                    break;
                case 1000://请求失败
                    int arg1 = message.arg1;
                    String errMsg = "" + message.obj;
                    handleRequestError(arg1, errMsg);
                    break;
                case 30:
//                    根据红包数量设置邀请图标
                    RedPackageNumberEntity obj = (RedPackageNumberEntity) message.obj;
                    int countNumber = obj.getCount();
                    meAppBarLayout.postDelayed(() -> {
                        if (meInviteIv != null) {
                            if (countNumber > 0) {
                                meInviteIv
                                        .setImageDrawable(ResourceUtils.getDrawable(mContext, R.drawable.ic_red_envelope));
                            } else {
                                meInviteIv
                                        .setImageDrawable(ResourceUtils.getDrawable(mContext, R.drawable.ymj_me_hot));
                            }
                        }
                    }, 1000);
                    break;
                case 4://钱包余额
                    MyWalletEntity walletEntity = (MyWalletEntity) message.obj;
                    String amount = walletEntity.getAmount();
                    if (!TextHelper.isEmpty(amount)) {
                        walletAmount = amount;
                        meAppBarLayout.postDelayed(new BalanceTextUpdater(this, amount), 100L);
                    }
                    break;
            }
        }
    }

    /**
     * 处理请求用户信息错误数据
     *
     * @param arg1 错误码
     * @param msg  错误信息
     */
    private void handleRequestError(int arg1, String msg) {
        switch (arg1) {
            case 301://获取红包数量失败，给出日志提示即可
                Log.i(TAG, "handleRequestFailure: 获取红包数量失败");
                break;
            default:
                if (("" + msg).contains(ResourceUtils.getString(mContext, R.string.ymj_code_nonet))) {// 无网络
                    showNoNetState();
                } else if (!msg.equals(ResourceUtils.getString(mContext, R.string.ymj_code_account_login_other))) {
                    showNotFoundState();
                }
                break;
        }
    }


    /**
     * 目标数量加载完成回调
     *
     * @param pageIndex
     * @param targetNumbers
     */
    @Override
    public void onTabLoaded(int pageIndex, int targetNumbers) {
        if (pageIndex == 0) {
            currentTargetCount = targetNumbers;
        } else {
            historyTargetCount =   targetNumbers;
        }
        //两个页面都没有内容时显示空页面
        if (currentTargetCount == 0 && historyTargetCount == 0) {
            //隐藏列表View 显示空的Layout
            mMeNOData.setVisibility(View.VISIBLE);
        } else {
            //显示列表View 隐藏空的Layout
            mMeNOData.setVisibility(View.GONE);
        }
        if (targetNumbers > 0 ){ //加载成功更新目标的数量
            if (mNoNetLayout != null) {
                mNoNetLayout.setVisibility(View.GONE);
            }

            if (meTvHistoryTarget != null && meTvCurrentTarget != null) {
                if (pageIndex == 0) {
                    meTvCurrentTarget.setText(ResourceUtils.getString(mContext, R.string.ymj_me_target_current) + "\t" + targetNumbers);
                } else {
                    meTvHistoryTarget.setText(ResourceUtils.getString(mContext, R.string.ymj_me_target_history) + "\t" + targetNumbers);
                }
            }
        }
    }

    private int underlineStartX;
    private int underlineEndX;

    public void animateUnderline(View underline, float fromX, int toX, int duration) {
        Log.i(TAG, "TranslateAnimation: fromX:" + fromX  + "toX:" + toX);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(underline, "translationX", fromX, toX);
        objectAnimator.setDuration(duration);
        objectAnimator.start();
    }


    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return null;
    }

    @Override
    public int initView() {
        return R.layout.fragment_me;
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        if (mContext == null || TextUtils.isEmpty(message)) return;
        ToastUtils2.showToastText(mContext.getApplicationContext(), message);
    }

    @Override
    public void showLoading() {
        try {
            LoadingDialog.getInstance().show(mContext, getResources().getString(R.string.ymj_quest_loading));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideLoading() {
        try {
            LoadingDialog.getInstance().dismissDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void showNoNetState() {
        if (mNoNetLayout == null || mProgress == null) {
            return;
        }
        if (mPageButton != null) {
            mPageButton.setVisibility(View.VISIBLE);
        }
        if (mpage_err_title != null) {
            mpage_err_title.setText(ResourceUtils.getString(mContext, R.string.ymj_basepage_nonet));
        }
        mNoNetLayout.setVisibility(View.VISIBLE);
        mProgress.setVisibility(View.GONE);
    }

    /*显示空数据状态*/
    protected void showNotFoundState() {
        if (mNoNetLayout == null || mProgress == null) {
            return;
        }
        if (mPageButton != null) {
            mPageButton.setVisibility(View.VISIBLE);
        }
        if (mpage_err_title != null) {
            mpage_err_title.setText(ResourceUtils.getString(mContext, R.string.ymj_basepage_nofound));
        }
        mNoNetLayout.setVisibility(View.VISIBLE);
        mProgress.setVisibility(View.GONE);
    }

    protected void showLoadingState() {
        if (mNoNetLayout == null || mProgress == null) {
            return;
        }
        mNoNetLayout.setVisibility(View.VISIBLE);
        mProgress.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏网络请求失败页面
     */
    protected void hideNoNetLayout() {
        if (mNoNetLayout != null) {
            mNoNetLayout.setVisibility(View.GONE);
        }
    }


}
