/*
 * Lets the user edit a profile (avatar, nickname, introduction, birthday, gender, city, referral
 * code), with initial values taken from intent extras in initData. Picker callbacks and the avatar
 * upload reply put the changed fields into the shared params map. The save button serializes that
 * map to JSON and passes it to the presenter. Replies arrive through a(Message): a location list
 * fills the province and city arrays the city picker reads, an upload result records the avatar
 * id, and an update success clears params, may set a result for the caller and finishes. initData
 * must run before the birthday picker opens, because it creates the Calendar that picker starts
 * from.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.base.BasePageActivity;
import cn.garnetor.goal.app.constant.EventCodes;
import cn.garnetor.goal.app.toast.ToastUtils2;
import cn.garnetor.goal.app.prefs.UserPrefs;
import cn.garnetor.goal.app.rx.PermissionHelper;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.mvp.common.utils.TextHelper;
import cn.garnetor.goal.app.widght.dialog.LoadingDialog;
import cn.garnetor.goal.mvp.common.model.entity.LocationEntity;
import cn.garnetor.goal.mvp.common.model.entity.UploadPictureEntity;
import cn.garnetor.goal.mvp.common.utils.KeyboardUtil;
import cn.garnetor.goal.mvp.mine.presenter.MinePresenter;
import cn.garnetor.goal.mvp.mine.ui.fragment.MeFragment;

import com.bigkoo.pickerview.b.a_2;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.g_2;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.art.http.imageloader.glide.GlideArt;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.mvp.f_2;
import me.nereo.multi_image_selector.bean.SelectBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

public class EditMyActivity extends BasePageActivity<MinePresenter> implements f_2 {
    @BindView(R.id.edit_my_iv_head)
    ImageView mEditMyIvHead;
    @BindView(R.id.edit_my_tv_birthday_content)
    TextView mEditMyTvBirthdayContent;
    @BindView(R.id.edit_my_tv_sex_content)
    TextView mEditMyTvSexContent;
    @BindView(R.id.edit_my_tv_city_content)
    TextView mEditMyTvCityContent;
    @BindView(R.id.edit_my_et_recommend_code_content)
    EditText mEditMyEtRecommendCodeContent;

    //修改昵称
    @BindView(R.id.edit_my_et_name_content)
    EditText mEtNiceNameContent;

    //修改简介
    @BindView(R.id.edit_my_et_introduce_content)
    EditText mEtIntroduceContent;

    //生日选择
    @BindView(R.id.edit_my_rl_birthday)
    RelativeLayout mEditMyBirthday;

    //设置邀请码
    @BindView(R.id.edit_my_et_my_invitation_code_content)
    TextView mInvitationCodeContent;

    /**
     * Compared with requestCode in onActivityResult, so only an image-selector result under this
     * code is handled.
     */
    int selectImageRequestCode = 0;
    private int defaultPickerIndex = 1;
    private int defaultSex = 3;

    /**
     * Avatar id from the last upload reply; it goes into params as "avatar" only when non-empty.
     */
    String uuid = "";
    String locationId = "";

    /**
     * Default province and city rows for the city picker. a() sets them when a city code equals
     * locationId; otherwise they stay 0 and 0.
     */
    int cityOptionIndex = 0;
    int cityChildIndex = 0;
    /**
     * Default gender picker row: 0 for 男 and 1 for 女. initData sets it from the sex extra, and it
     * stays 3 when that extra is neither 1 nor 2.
     */
    int sexIndex = 3;
    /**
     * Name from the upload reply. On a successful save, a non-empty value is URL-decoded and
     * returned as headUrl; while it stays empty, no result is set.
     */
    private String avatarName = "";

    //昵称
    String nickName = "";
    //地址
    private String location = "";

    /**
     * Year difference computed when a birthday is picked; it reaches the caller only together with
     * an avatar change.
     */
    private int age = 0;

    /**
     * locations, provinceNames and cityNames are index-aligned: entry i of each describes the same
     * province, so picker indices map straight back to LocationEntity objects.
     */
    List<LocationEntity> locations = new ArrayList<>();
    private List<String> provinceNames = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    /**
     * Start date for the birthday picker. It is created in initData, from the birthday extra when
     * one is present, so showBirthdayPicker depends on initData having run.
     */
    private Calendar data;
    /**
     * The file chosen in onActivityResult; case 5 of a() decodes it for the avatar preview, so a
     * selection has to come before an upload reply.
     */
    private File tempFile;

    /**
     * Request and result codes shared by start and case 3 of a().
     */
    public static int EDIT_REQUEST_CODE = 4;
    public static int RESULT_UPDATED = 5;
    private static final int PERMISSION_REQUEST_CODE = 2;

    /**
     * Collects only the fields changed in this session, such as gender, birthday, district, avatar
     * and is_enable_push. The whole map is serialized on save and cleared after a successful
     * update.
     */
    Map<String, Object> params = new HashMap<>();

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_edit_my;
    }

    /**
     * Handed to PermissionHelper when the avatar is tapped; it is built during field
     * initialization with this activity.
     */
    private com.yanzhenjie.permission.f_2 permissionCallback = new ImagePickPermissionListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void showLoading() {
        // Shows the shared LoadingDialog instance; jb dismisses the same instance, and case 5 of
        // a() calls jb.
        LoadingDialog.getInstance().show(this,ResourceUtils.getString(this,R.string.ymj_loading));
    }

    @Override
    public void jb() {
        LoadingDialog.getInstance().dismissDialog();

    }

    /**
     * Messages given to O are ignored.
     */
    @Override
    public void O(@NonNull String message) {

    }

    @OnClick({R.id.edit_my_rl_birthday, R.id.edit_my_rl_sex, R.id.edit_my_rl_city})
    public void onClick(View view) {
        // Each picker row also hides the soft keyboard, so an open edit field's keyboard is not
        // left over the bottom-anchored picker.
        switch (view.getId()) {
            case R.id.edit_my_rl_birthday:
                showBirthdayPicker();
                KeyboardUtil.hideKeyboard(view);
                break;
            case R.id.edit_my_rl_city:
                // Does nothing until a() has filled all three lists, because showCityPicker checks
                // that each one is non-empty.
                showCityPicker(provinceNames,cityNames,locations);
                KeyboardUtil.hideKeyboard(view);
                break;
            case R.id.edit_my_rl_sex:
                showSexPicker();
                KeyboardUtil.hideKeyboard(view);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A different request code or a null intent is passed over, and an empty selection returns
        // before any file work.
        if (requestCode == selectImageRequestCode && data != null) {
            //处理列表返回数据
            ArrayList<SelectBean> result = data.getParcelableArrayListExtra("SELECT_RESULTS");
            if (result.size() <= 0) {
                return;
            }
            // The output directory is created if it is missing, before its path goes into the
            // compression chain below.
            File dir = new File(EventCodes.GOAL_DIR_PATH);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // Only the first selected path is used; the File stays in tempFile for the preview in
            // a().
            tempFile = new File(result.get(0).getPath());
            if (tempFile.exists()) {
                // Size in whole kilobytes for the log; for example, 2,500,000 bytes gives 2441.
                long teampSize = tempFile.length() / 1024;
                Log.i(TAG, "onActivityResult: siezeTempFile:" + teampSize);
                // Compression starts only when the picked file exists. Its outcome goes to an
                // ImageCompressListener that holds this activity.
                Luban.with(this)
                        .Vf(100)
                        .Ud(EventCodes.GOAL_DIR_PATH)
                        .load(tempFile)
                        .a(new ImageCompressListener(EditMyActivity.this))
                        .Bz();
            }
        }
    }

    private void showSexPicker() {
        // Index 0 is 男 and index 1 is 女, matching the sexIndex values set in initData.
        List<String> items = new ArrayList<>();
        items.add("男");
        items.add("女");
        g_2 singlePicker = new a_2(this, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String str = items.get(options1);
            mEditMyTvSexContent.setText(str);
            mEditMyTvSexContent.setTextColor(getResources().getColor(R.color.ymj_me_414141));
            // Maps the label back to the server code: 男 sends gender 1 and anything else sends 2,
            // the same codes initData reads from the sex extra.
            if (!TextHelper.isEmpty(str)) {
                if (str.equals("男")) {
                    params.put("gender", 1);
                } else {
                    params.put("gender", 2);
                }
            }

        })
                .Za(ResourceUtils.getString(this,R.string.ymj_sex_picker))//标题
                .gc(20)
                .setDividerColor(ResourceUtils.getColor(this,R.color.ymj_punch_card_e2e2e2))
                .jc(sexIndex)//第一个级别的默认索引
                .ec(Color.WHITE)
                .mc(Color.WHITE)
                .setTitleColor(Color.WHITE)//标题文字颜色
                .fc(ResourceUtils.getColor(this,R.color.ymj_dilog_0091ff))
                .lc(ResourceUtils.getColor(this,R.color.ymj_dilog_0091ff))
                .setTextColorCenter(Color.BLACK)
                .la(true)
                .Q(false)
                .g("", "", "区")//第一、二、三的单位
                .ka(true)
                .e(10, -10, 0)
                .ic(0)
                .build();

        singlePicker.r(items);

        //---------修改 Picker 显示位置部分----------
        Dialog mDialog = singlePicker.getDialog();
        // When the picker has a dialog, its view is pinned to the bottom at full width. Inside
        // this block, params is a local layout-params object that shadows the request map field.
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            singlePicker.oi().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the window fills the width and
                // its height fits the picker.
                dialogWindow.setLayout(-1, -2);//宽度充满屏幕
                //修改动画样式
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                //改成Bottom,底部显示
                dialogWindow.setGravity(Gravity.BOTTOM);
                // A transparent window background leaves only the picker's own view visible.
                dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
        singlePicker.show();
    }

    @Override
    @Nullable
    public MinePresenter createPresenter() {
        // The presenter gets the app component, this activity as its view, and an RxPermissions
        // bound to this activity.
        return new MinePresenter(ResourceUtils.obtainAppComponent(this), this, new RxPermissions(this));
    }

    public void showBirthdayPicker() {
        // Earliest selectable date. Calendar months count from zero, so month 1 here and in the
        // default below is February.
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 1, 1);
        // The latest selectable date is the current moment, so a future birthday cannot be picked.
        Calendar endDate = Calendar.getInstance();
        // Without a birthday extra, the shared calendar is reset every time the picker opens.
        if (TextHelper.isEmpty(getIntent().getStringExtra("birthday"))) {
            data.set(1990, 1, 1);
        }
        //时间选择器
        BasePickerView pvTime = new com.bigkoo.pickerview.b.b_2(this, (date, v) -> {
            // Date.getYear returns the year minus 1900 for both values, so the offsets cancel. A
            // date 30 years before the current year gives an age of 30, whatever the month or day.
            int birthday = date.getYear();
            int now = Calendar.getInstance().getTime().getYear();
            age = (now - birthday);
            // Uses the same yyyy-MM-dd pattern that initData parses, so the shown text, the value
            // in params and the incoming extra share one format.
            SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd");
            String birtday = dfs.format(date);
            mEditMyTvBirthdayContent.setText(birtday);
            mEditMyTvBirthdayContent.setTextColor(getResources().getColor(R.color.ymj_me_414141));
            params.put("birthday", birtday);

        })
                .a(data)
                .a(startDate, endDate)
                //显示"年月日"三个元素
                .a(new boolean[]{true, true, true, false, false, false})
                .Q(true)
                .setDividerColor(ResourceUtils.getColor(this,R.color.ymj_punch_card_e2e2e2))
                .ka(true)
                .fc(ResourceUtils.getColor(this,R.color.ymj_dilog_0091ff))
                .lc(ResourceUtils.getColor(this,R.color.ymj_dilog_0091ff))
                .a(10, 0, -10, 0, 0, 0)
                .build();

        //---------修改 Picker 显示位置部分----------
        Dialog mDialog = pvTime.getDialog();
        // Same bottom placement and slide animation as the gender picker, but without setLayout or
        // a transparent background. Here too, params is a local that shadows the request map.
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.oi().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                //修改动画样式
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                //改成Bottom,底部显示
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }
        pvTime.show();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // sex defaults to 3 when the extra is absent, which matches neither gender branch below.
        Intent intent = getIntent();
        // This local shadows the nickName field, so the field is not set here.
        String nickName = intent.getStringExtra("nickName");
        locationId = intent.getStringExtra("locationId");
        String headUrl = intent.getStringExtra("headUrl");
        String birthday = intent.getStringExtra("birthday");
        int sex = intent.getIntExtra("sex", 3);
        String introduce = intent.getStringExtra("introduce");
        String recommendCode = intent.getStringExtra("recommendCode");
        String myRecommendCode = intent.getStringExtra("inviteCode");

        // data starts at the current time and is replaced by the parsed birthday when the extra is
        // non-empty.
        data = Calendar.getInstance();
        if (!TextHelper.isEmpty(birthday)) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            ParsePosition pos = new ParsePosition(0);
            Date strtodate = formatter.parse(birthday, pos);
            data.setTime(strtodate);
        }

        if (!TextHelper.isEmpty(headUrl)) {
            GlideArt.with(this)
                    .asBitmap()
                    .transforms(new CircleCrop())
                    .load(headUrl)
                    .into(mEditMyIvHead);
        } else {
            mEditMyIvHead.setImageDrawable(ResourceUtils.getDrawable(this, R.drawable.head_default));
        }
        if (!TextHelper.isEmpty(myRecommendCode)) {
            mInvitationCodeContent.setText(myRecommendCode);
        }

        mEtNiceNameContent.setText(nickName);
        if (!TextHelper.isEmpty(birthday)) {
            mEditMyTvBirthdayContent.setText(birthday);
            mEditMyTvBirthdayContent.setTextColor(ResourceUtils.getColor(this,R.color.ymj_me_414141));
        }
        // Server codes 1 and 2 select picker rows 0 and 1; any other value leaves both the label
        // and sexIndex unchanged.
        if (sex == 1) {
            sexIndex = 0;
            mEditMyTvSexContent.setText("男");
            mEditMyTvSexContent.setTextColor(ResourceUtils.getColor(this,R.color.ymj_me_414141));
        } else if (sex == 2) {
            sexIndex = 1;
            mEditMyTvSexContent.setText("女");
            mEditMyTvSexContent.setTextColor(ResourceUtils.getColor(this,R.color.ymj_me_414141));
        }

        // A referral code that is already set is shown read-only: the field can no longer take
        // focus or clicks.
        if (!TextHelper.isEmpty(recommendCode)) {
            mEditMyEtRecommendCodeContent.setFocusable(false);
            mEditMyEtRecommendCodeContent.setFocusableInTouchMode(false);
            mEditMyEtRecommendCodeContent.setClickable(false);
        }
        mEtIntroduceContent.setText(introduce);
        mEditMyEtRecommendCodeContent.setText(recommendCode);

        // Replaces the base toolbar's right-hand text with the save button.
        tvSave.setVisibility(View.VISIBLE);
        mToolbarRightText.setVisibility(View.GONE);
        // Each tap adds the current push preference and posts the whole map as JSON. For example,
        // after picking 女 and a city, the body holds gender 2, district and is_enable_push. A
        // successful reply is handled as case 3 of a().
        tvSave.setOnClickListener(view -> {
            boolean isEnablePush = UserPrefs.getBooleanValue(this, ResourceUtils.getString(this, R.string.ymj_me_enable_push));

            params.put("is_enable_push", isEnablePush);
            RequestBody postBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    new Gson().toJson(params));
            mPresenter.updateUserInfo3(postBody, Message.obtain(this));
        });
        setTitle(ResourceUtils.getString(this, R.string.ymj_seting_editing_materials));
        // Adds fake bold to the title's paint while keeping its existing flags.
        mTitle.getPaint().setFlags(mTitle.getPaint().getFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
        mEtIntroduceContent = findViewById(R.id.edit_my_et_introduce_content);
        mEtNiceNameContent = findViewById(R.id.edit_my_et_name_content);
        mEtIntroduceContent.setOnClickListener(view -> {
            mEtIntroduceContent.setCursorVisible(true);
        });
        mEtNiceNameContent.setOnClickListener(view -> {
            mEtNiceNameContent.setCursorVisible(true);
        });
        mEditMyEtRecommendCodeContent.addTextChangedListener(new InviteCodeTextWatcher(this));
        mEtIntroduceContent.addTextChangedListener(new IntroduceTextWatcher(this));
        mEtNiceNameContent.addTextChangedListener(new NickNameTextWatcher(this));
        mEditMyIvHead.setOnClickListener(view -> {
            // Tapping the avatar requests storage and camera permissions under request code 2;
            // permissionCallback receives the outcome.
            PermissionHelper.requestPermissions(
                    this,
                    PERMISSION_REQUEST_CODE,
                    permissionCallback,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA);

        });
        // The nickname is capped at 14 characters and the introduction at 30; the length filters
        // drop any extra text that is typed or pasted.
        InputFilter[] editNiceName = {new InputFilter.LengthFilter(14)};
        mEtNiceNameContent.setFilters(editNiceName);
        InputFilter[] editIntroduce = {new InputFilter.LengthFilter(30)};
        mEtIntroduceContent.setFilters(editIntroduce);
        // Requested last; the city picker cannot open until a() has turned a location list into
        // the province and city arrays.
        mPresenter.getLocations2(Message.obtain(this));
    }

    /**
     * The location argument is stored, but initData never reads it. The recommendCode extra is
     * never put here.
     */
    public static void start(Activity activity, String nickName, String location, String headUrl, String birthday, int sex, String introduce, String locationId, String inviteCode) {
        // Launches for a result under EDIT_REQUEST_CODE. The caller receives RESULT_UPDATED only
        // after a save in which the avatar name was also set.
        Intent intent = new Intent(activity, EditMyActivity.class);
        intent.putExtra("nickName", nickName);
        intent.putExtra("location", location);
        intent.putExtra("locationId", locationId);
        intent.putExtra("headUrl", headUrl);
        intent.putExtra("birthday", birthday);
        intent.putExtra("sex", sex);
        intent.putExtra("introduce", introduce);
        intent.putExtra("inviteCode", inviteCode);
        activity.startActivityForResult(intent, EDIT_REQUEST_CODE);
    }

    @Override
    public void a(@NonNull Message message) {
        // Dispatches on message.what: 3 is a successful profile update, 5 carries an
        // UploadPictureEntity, and 6 carries the location list. Other codes are ignored.
        if (message != null) {
            switch (message.what) {
                //更新用户信息成功
                case 3:
                    // The map is emptied first, so fields the server has accepted are not kept for
                    // another save.
                    params.clear();
                    ToastUtils2.showToast(this, ResourceUtils.getString(this, R.string.ymj_edit_toast_update_success));
                    // With no new avatar, no result is set, so the caller receives the default
                    // canceled result while finish still runs.
                    if (!TextHelper.isEmpty(avatarName)) {
                        String encode = null;
                        try {
                            // The avatar name is the picture's URL-encoded path; decoded, it goes back
                            // as "headUrl", the file the me page shows.
                            encode = URLDecoder.decode(avatarName, "UTF-8");
                            Intent intent = new Intent();
                            intent.putExtra("headUrl", encode);
                            intent.putExtra("nickName", nickName);
                            intent.putExtra("location", location);
                            intent.putExtra("age", age);
                            // age and location come from the pickers in this session; each stays
                            // at 0 or empty if its picker was not used.
                            setResult(RESULT_UPDATED, intent);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                    // Sets MeFragment.pendingRefresh on every successful update, whether or not
                    // the avatar changed, and then closes this screen.
                    MeFragment.pendingRefresh = 1;
                    finish();
                    Log.i(TAG, "handleMessage: 更新用户信息成功");
                    break;
                case 5:
                    jb();
                    //上传头像之后,记录头像标识并显示压缩后的图片
                    UploadPictureEntity entity = (UploadPictureEntity) message.obj;
                    // An empty uuid leaves "avatar" out of params, so a save sends no avatar
                    // change, though the preview below still updates.
                    uuid = entity.getUuid();
                    avatarName = entity.getName();
                    if (!TextHelper.isEmpty(uuid)) {
                        params.put("avatar", uuid);
                    }
                    // Previews tempFile, the file chosen in onActivityResult, circle-cropped
                    // through Glide.
                    Bitmap bitmap = BitmapFactory.decodeFile(tempFile.getAbsolutePath());
                    GlideArt.with(this)
                            .asBitmap()
                            .transforms(new CircleCrop())
                            .load(bitmap)
                            .into(mEditMyIvHead);
                    break;
                case 6:
                    //省市区数据
                    locations = (List<LocationEntity>) message.obj;
                    Log.i(TAG, "handleMessage: locations:" + locations);
                    // A null list leaves the picker arrays untouched. The arrays are appended to
                    // without being cleared first.
                    if (locations != null) {
                        int proSize = locations.size();
                        for (int i = 0; i < proSize; i++) {
                            //添加省名称
                            provinceNames.add(locations.get(i).getName());

                            // A province without children still gets an empty city list, which
                            // keeps its index aligned across all three lists.
                            ArrayList<String> cityNames2 = new ArrayList<>();
                            List<LocationEntity.ChildrenBean> childrenBeans = locations.get(i).getChildren();
                            //添加市名称
                            if (childrenBeans != null && childrenBeans.size() > 0) {
                                int cityCount = childrenBeans.size();
                                for (int cityIndex = 0; cityIndex < cityCount; cityIndex++) {
                                    String code = childrenBeans.get(cityIndex).getCodeX();

                                    // When a city code equals the saved locationId, its label is
                                    // shown and its indices become the picker defaults; for
                                    // example, a match at province 4, city 2 opens the picker on
                                    // those rows.
                                    if (!TextHelper.isEmpty(locationId)) {
                                        if (code.equals(locationId)) {
                                            mEditMyTvCityContent.setText(locations.get(i).getName() + "\t\t" + childrenBeans.get(cityIndex).getName());
                                            mEditMyTvCityContent.setTextColor(ResourceUtils.getColor(this,R.color.ymj_me_414141));
                                            cityOptionIndex = i;
                                            cityChildIndex = cityIndex;
                                        }
                                    }
                                    cityNames2.add(childrenBeans.get(cityIndex).getName());
                                }
                            }
                            // Added once per province, in the same order as provinceNames.
                            cityNames.add(cityNames2);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void showCityPicker(List<String> provinceNames, ArrayList<ArrayList<String>> cityNames
            , List<LocationEntity> locations) {
        // Opens only after the location lists are loaded; until then a tap does nothing.
        if (provinceNames.size() > 0 && cityNames.size() > 0 && locations.size() > 0) {
            //条件选择器
            g_2 pvOptions = new a_2(this, (options1, options2, options3, v) -> {

                //返回的分别是三个级别的选中位置
                LocationEntity locationEntity = locations.get(options1);
                List<LocationEntity.ChildrenBean> childrenBeans = locationEntity.getChildren();
                // options1 indexes provinces and options2 indexes cities. The callback returns
                // without any change when the chosen province has no children or the city index
                // falls outside them.
                if (childrenBeans == null || options2 < 0 || options2 >= childrenBeans.size()) {
                    return;
                }
                LocationEntity.ChildrenBean childrenBean = childrenBeans.get(options2);
                // The city code goes into params as district. location joins the two names with no
                // separator, while the label separates them with two tabs.
                locationId = childrenBean.getCodeX();
                String proName = locationEntity.getName();
                String cityName = childrenBean.getName();
                mEditMyTvCityContent.setText(proName + "\t\t" + cityName);
                mEditMyTvCityContent.setTextColor(getResources().getColor(R.color.ymj_me_414141));
                params.put("district", locationId);
                location = proName + cityName;
            })
                    .Za(ResourceUtils.getString(this,R.string.ymj_city_picker))//标题
                    .gc(20)
                    .setDividerColor(ResourceUtils.getColor(this,R.color.ymj_punch_card_e2e2e2))
                    .A(cityOptionIndex,cityChildIndex)
                    .ec(Color.WHITE)
                    .mc(Color.WHITE)
                    .setTitleColor(Color.WHITE)//标题文字颜色
                    .fc(ResourceUtils.getColor(this,R.color.ymj_dilog_0091ff))
                    .lc(ResourceUtils.getColor(this,R.color.ymj_dilog_0091ff))
                    .setTextColorCenter(Color.BLACK)
                    .la(true)
                    .Q(false)
                    .g("", "", "区")//第一、二、三的单位
                    .ka(true)
                    .e(10, -10, 0)
                    .ic(0)
                    .build();
            // Two columns only, provinces and their cities, in the order a() built them.
            pvOptions.c(provinceNames, cityNames);
            //---------修改 Picker 显示位置部分----------
            Dialog mDialog = pvOptions.getDialog();
            if (mDialog != null) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM);

                params.leftMargin = 0;
                params.rightMargin = 0;
                pvOptions.oi().setLayoutParams(params);

                Window dialogWindow = mDialog.getWindow();
                if (dialogWindow != null) {
                    //修改动画样式
                    dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                    //改成Bottom,底部显示
                    dialogWindow.setGravity(Gravity.BOTTOM);
                }
            }
            pvOptions.show();

        }
    }
}
