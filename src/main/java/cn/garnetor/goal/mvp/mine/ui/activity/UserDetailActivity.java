/*
 * Shows a user's profile: a header with avatar, name, age and district, and a list of that user's
 * targets. loadData asks MinePresenter for the profile and the targets, and handleMessage draws
 * each reply according to its what code and sends errors on to handleError. After message 16 it
 * shows a dialog, sets the attention flag on the chosen target and sets a result that carries the
 * caller's list position. The user id and the list position arrive as intent extras from start or
 * startForResult. An app-bar offset listener fades between the large header and a compact title
 * bar as the page scrolls.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.base.BasePageActivity;
import cn.garnetor.goal.mvp.common.utils.TextHelper;
import cn.garnetor.goal.app.prefs.UserPrefs;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.app.toast.ToastUtils2;
import cn.garnetor.goal.app.widght.dialog.LoadingDialog;
import cn.garnetor.goal.mvp.common.model.entity.MineEntity;
import cn.garnetor.goal.mvp.common.model.entity.TargetEntity;
import cn.garnetor.goal.mvp.common.widget.dilog.LookSuccessDialog;
import cn.garnetor.goal.mvp.mine.adapter.UserDetailTargetAdapter;
import cn.garnetor.goal.mvp.mine.presenter.MinePresenter;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMShareAPI;

import java.util.List;

import me.jessyan.art.http.imageloader.glide.GlideArt;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

public class UserDetailActivity extends BasePageActivity<MinePresenter> implements IView{
    @BindView(R.id.user_detail_title_iv)
    ImageView userDetailTitleIv;
    @BindView(R.id.user_detail_title_tv)
    TextView userDetailTitleTv;
    @BindView(R.id.user_detail_title_tv_name)
    TextView mTitleTvUserName;
    @BindView(R.id.user_detail_title_tv_2)
    RelativeLayout userDetailTitleTv2;
    @BindView(R.id.user_detail_title)
    RelativeLayout userDetailTitle;
    @BindView(R.id.user_detail_abl)
    AppBarLayout userDetailAbl;
    @BindView(R.id.me_head)
    ImageView meHead;
    @BindView(R.id.me_name)
    TextView meName;
    @BindView(R.id.me_age_and_position)
    TextView meAgeAndPosition;
    @BindView(R.id.me_rv_data)
    RelativeLayout meRvData;
    @BindView(R.id.user_detail_title_civ)
    ImageView userDetailTitleCiv;
    @BindView(R.id.user_detail_iv_backgroud)
    ImageView mIvBackgroud;
    @BindView(R.id.user_detail_rv)
    RecyclerView userDetailRv;
    @BindView(R.id.user_detail_no_data)
    LinearLayout    mNoData;
    @BindView(R.id.user_detail_no_data_describe_1)
    TextView    mNoDataDescribe1;
    @BindView(R.id.user_detail_no_data_describe_2)
    TextView    getmNoDataDescribe2;
    @BindView(R.id.ymj_title)
    Toolbar toolbar;
    @BindView(R.id.title_line)
    View line;
    @BindView(R.id.user_detail_isLookers)
    ImageView userDetailIsLookers;
    @BindView(R.id.user_detail_under_line)
    View view;

    /**
     * Empty until initView reads the extra; loadData makes no request while it is empty.
     */
    private String userId="";
    UserDetailTargetAdapter adapter;
    /**
     * Index into the adapter's data that case 16 reads; it must be a valid index when that message
     * arrives, and the initial -1 is not.
     */
    int targetIndex = -1;
    LookSuccessDialog mDialog;
    /**
     * List position handed back in the result; it is -1 when the screen was not opened through
     * startForResult.
     */
    private int position=-1;

    private void loadData() {
        if (TextHelper.isEmpty(userId)) {
            return;
        }

        // Progress is shown only once a request will really be made; each request gets its own
        // Message bound to this view.
        showProgress();
        mPresenter.getUserInfo2(userId, Message.obtain(this));          // 发送信息到服务器端，获取个人数据
        mPresenter.getTargets2(userId, Message.obtain(this));
    }

    /**
     * @param errorCode 错误码
     * @param msg       错误信息
     */
    private void handleError(int errorCode, String msg) {


        // 410 only shows the message as a toast. 1000 separates a network failure from other
        // failures by looking for the no-network string in the message. Any other code is ignored.
        switch (errorCode) {
            case 410: {
                ToastUtils2.show(this, msg);
            }
            break;
            case 1000: {
                // msg + "" turns a null message into the text null, so contains and the toast
                // never receive null.
                if ((msg + "").contains(ResourceUtils.getString(this, R.string.ymj_code_nonet))) {
                    showNoNetworkPage();
                } else {
                    showPageNotFound();
                    ToastUtils2.show(getApplicationContext(), msg + "");
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Plain start with no position extra, so position stays -1.
     */
    public static void start(Context context, String userId) {
        Intent intent =new Intent(context, UserDetailActivity.class);
        intent.putExtra("userid",userId);
        context.startActivity(intent);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Base setup runs before initView reads the intent and before loadData uses userId.
        super.initData(savedInstanceState);
        initView();
        loadData();
    }

    public void initView() {
        Intent intent = getIntent();
        userId = intent.getStringExtra("userid");
        // Defaults to -1 when the caller passed no position.
        position = intent.getIntExtra("fin_list_position",-1);

        toolbar.setVisibility(View.GONE);    // 标题栏隐藏
        line.setVisibility(View.GONE);
        // Equal to TruncateAt.END, so a long name ends with an ellipsis.
        mTitleTvUserName.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
        userDetailRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UserDetailTargetAdapter(R.layout.item_current_target,this);
        userDetailRv.setAdapter(adapter);
        adapter.setListener(new TargetActionListener(this));

        //随滚动切换标题栏样式和透明度
        userDetailAbl.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (layout, i) -> {
            // alpha is the collapsed fraction, |i| over the total range. Example: with a range of
            // 400, i = -100 gives 0.25, so the first title shows at alpha 0.5 with the white back
            // icon; i = -300 gives 0.75, so the compact title and the under line show at 0.75 with
            // the dark icon. With a range of 0 and i of 0, alpha is NaN and takes the else branch.
            float totalScrollRange = layout.getTotalScrollRange();
            float alpha =   Math.abs(i)/(totalScrollRange);
            Log.i("UserDetailActivity", "onOffsetChanged: totalScrollRange:"+totalScrollRange+"i:"+i + "alpha:" + alpha);
            if(alpha <= 0.5){
                userDetailTitleTv.setAlpha(1-alpha * 2);
                userDetailTitleTv.setVisibility(View.VISIBLE);
                userDetailTitleTv2.setVisibility(View.GONE);
                userDetailTitleIv.setImageResource(R.drawable.ic_return_white);
                view.setVisibility(View.GONE);
            }else {
                userDetailTitleIv.setImageResource(R.drawable.ic_return);
                userDetailTitleTv.setVisibility(View.GONE);
                userDetailTitleTv2.setVisibility(View.VISIBLE);
                userDetailTitleTv2.setAlpha(alpha);
                view.setVisibility(View.VISIBLE);
                view.setAlpha(alpha);
            }
            // The header block and the background fade out fully as alpha reaches 1.
            meRvData.setAlpha(1-alpha);
            mIvBackgroud.setAlpha(1-alpha);
        });
    }

    @Override
    protected void onRetryLoad() {
        loadData();
    }

    @Override
    public void hideLoading() {
        LoadingDialog.getInstance().dismissDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Targets reload only when both codes equal RESULT_PUNCH_CARD and data is present.
        if (requestCode == PunchCardActivity.RESULT_PUNCH_CARD && resultCode == PunchCardActivity.RESULT_PUNCH_CARD) {
            //加载目标数据
            if (null != data) {
                mPresenter.getTargets2(userId, Message.obtain(this));
            }
        }
        // Forwarded on every result, whatever the codes, so share callbacks still arrive.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.user_detail_title_iv})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.user_detail_title_iv) {
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showLoading() {
        LoadingDialog.getInstance().show(UserDetailActivity.this, ResourceUtils.getString(this,R.string.ymj_loading));
    }

    @Nullable
    @Override
    public MinePresenter createPresenter() {
        return new MinePresenter(ResourceUtils.obtainAppComponent(this), this,new RxPermissions(this));
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_user_detail;
    }

    /**
     * Empty, so messages sent here are not shown; errors reach the user through handleError.
     */
    @Override
    public void showMessage(@NonNull String message) {
    }

    /**
     * Started through the fragment with request code 10234, so the fragment's onActivityResult
     * receives the result that case 16 sets.
     */
    public static void  startForResult(Fragment f,Context context, String userId ,int position) {
        Intent intent =new Intent(context, UserDetailActivity.class);
        intent.putExtra("userid",userId);
        intent.putExtra("fin_list_position",position);
        f.startActivityForResult(intent, 10234);
    }

    @Override
    public void handleMessage(@NonNull Message m) {
        if (null != m) {
            // The error case leaves the no-network layout as it is, so handleError can decide
            // which page to show.
            if (m.what != 1000) hideNoNetLayout();
            switch (m.what) {
                // 目标列表
                case 10: {
                    List<TargetEntity> list = (List<TargetEntity>)m.obj;
                    // For a null or empty list the no-data view stays visible; when a user id is
                    // stored, its text is swapped and the second line is hidden.
                    if (null == list || list.size() <= 0) {
                        if (!TextHelper.isEmpty(UserPrefs.getUserId(this))) {
                            mNoDataDescribe1.setText(ResourceUtils.getString(this,R.string.ymj_me_err_title_2));
                            getmNoDataDescribe2.setVisibility(View.GONE);
                        }
                    } else {
                        mNoData.setVisibility(View.GONE);
                        // setNewData replaces the whole list shown by the adapter.
                        adapter.setNewData(list);
                    }
                }
                break;

                case 12: {
                    // m.obj must be a MineEntity for this code.
                    MineEntity entity = (MineEntity) m.obj;
                    String  nickName = entity.getNickname();
                    int     userAge  = entity.getAge();
                    String  location = entity.getDistrict();
                    String imgUrl = entity.getAvatar_url();
                    //加载昵称和头像
                    if (!TextHelper.isEmpty(nickName)) {
                        meName.setText(nickName);
                        mTitleTvUserName.setText(nickName);
                    }
                    if (!TextHelper.isEmpty(imgUrl)) {
                        // The same avatar is loaded twice, cropped to a circle, once into the
                        // header and once into the compact title bar.
                        GlideArt.with(this)
                                .asBitmap()
                                .transforms(new CircleCrop())
                                .load(imgUrl)
                                .into(meHead);

                        GlideArt.with(this)
                                .asBitmap()
                                .transforms(new CircleCrop())
                                .load(imgUrl)
                                .into(userDetailTitleCiv);
                    }
                    //加载个人信息
                    StringBuilder stringBuilder = new StringBuilder();
                    // The age is always shown, even when it is 0; the location unit and the
                    // district follow only when a district is present. Example: age 25 and no
                    // district gives 25 followed by the age unit, and trim then drops any outer
                    // spaces.
                    stringBuilder.append(userAge)
                            .append(ResourceUtils.getString(this,R.string.ymj_me_age_unit));
                    if (!TextHelper.isEmpty(location)) {
                        stringBuilder.append(ResourceUtils.getString(this,R.string.ymj_me_location_unit))
                                .append(location);
                    }
                    String infomation = stringBuilder.toString().trim();
                    meAgeAndPosition.setText(infomation);
                }
                break;

                case 16: {

                    LookSuccessDialog.Builder builder = new LookSuccessDialog.Builder(this);

                    builder.setPositiveListener(new UserDetailDismissListener(this));

                    builder.setNegativeListener(new UserDetailCancelListener(this));

                    mDialog = builder.create();
                    mDialog.show();

                    if (null != adapter) {
                        // Updates the chosen target in place and redraws, instead of reloading the
                        // list.
                        adapter.getData().get(targetIndex).setIs_attention(true);
                        adapter.notifyDataSetChanged();
                    }

                    // Result for callers that used startForResult: position echoes their extra and
                    // is_attention 1 marks the change.
                    Intent intent=new Intent();
                    intent.putExtra("position",position);
                    intent.putExtra("is_attention",1);
                    setResult(RESULT_OK,intent);
                }
                break;

                case 1000: {
                    // arg1 carries the error code and obj carries the message text.
                    int errorCode = m.arg1;
                    String msg = (String) m.obj;

                    handleError(errorCode, msg);
                }
                break;

            }
        }
    }


}
