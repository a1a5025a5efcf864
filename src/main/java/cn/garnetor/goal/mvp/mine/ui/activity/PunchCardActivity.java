/*
 * Lets the user write up to 200 characters, attach pictures from a picker and send them either as
 * feedback or as a punch-card sign-in for a goal. Picked images are compressed with Luban, and
 * each upload registers its URL-encoded path against its grid position. Server replies arriving in
 * handleMessage map that path back to a uuid, and once every registered path has a uuid the grid
 * is redrawn. The toolbar's right text then sends the trimmed text plus the collected uuids as
 * JSON, and the success replies clear the shared maps and finish the activity.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.base.BasePageActivity;
import cn.garnetor.goal.app.constant.EventCodes;
import cn.garnetor.goal.app.toast.ToastUtils2;
import cn.garnetor.goal.app.rx.PermissionHelper;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.mvp.common.utils.TextHelper;
import cn.garnetor.goal.app.widght.dialog.LoadingDialog;
import cn.garnetor.goal.mvp.common.model.entity.UploadPictureEntity;
import cn.garnetor.goal.mvp.common.widget.GridSpaceItemDecoration;
import cn.garnetor.goal.mvp.find.ui.fragment.LookFragment;
import cn.garnetor.goal.mvp.find.ui.fragment.RecommendFragment;
import cn.garnetor.goal.mvp.mine.adapter.PunchCardAdapter;
import cn.garnetor.goal.mvp.mine.presenter.MinePresenter;
import cn.garnetor.goal.mvp.mine.ui.fragment.MeFragment;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.nereo.multi_image_selector.bean.SelectBean;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

public class PunchCardActivity extends BasePageActivity<MinePresenter> implements IView {

    private final int defaultCount = 1;
    /**
     * Matches the "type" extra value that initData treats as feedback.
     */
    public static int TYPE_FEEDBACK = 1;
    /**
     * Serves both as the request code when launching this screen and as the result code set on
     * sign-in success.
     */
    public static int RESULT_PUNCH_CARD = 2;

    @BindView(R.id.punch_card_rv)
    RecyclerView mPunchCardRv;
    @BindView(R.id.punch_card_et)
    EditText mEt;
    @BindView(R.id.punch_card_tv_number)
    TextView mTvNumber;
    @BindView(R.id.btn_qust_net)
    Button btnQustNet;

    private PunchCardAdapter adapter;
    private List<String> permissions;

    /**
     * Filled by uploadPicture before each request and looked up by the reply's name in
     * handleMessage, so both sides must use the same URL-encoded absolute path as the key.
     */
    private Map<String, Integer> positionByName = new HashMap<>();  //图片地址分别存储position作为key
    private List<String> uploadedUuids = new ArrayList<>();   //上传成功的uuid
    Map<String, String> pathByKey = new HashMap<>();  //图片路径作为key，原图地址为value
    /**
     * Filled only from upload replies. Once its size equals positionByName's size and reaches
     * expectedUploads, the uploads count as finished.
     */
    private Map<Integer, String> uuidByPosition = new HashMap<>(); //position作为key，uuid为value
    /**
     * Holds selectedBeans followed by one add tile. This is the list the adapter was built with,
     * so it is cleared and refilled in place rather than replaced.
     */
    private ArrayList<SelectBean> displayedBeans;

    ArrayList<SelectBean> selectedBeans = new ArrayList<>();
    private String goal_id = "";
    private boolean submitting = false;
    private boolean uploading = false;  //是否正在上传
    /**
     * Number of picked files that exist and are non-empty; the completion check needs at least
     * this many uuids.
     */
    int expectedUploads = 0;
    /**
     * Receives the outcome of the permission request made with request code 1 in
     * requestStorageAndCameraPermissions.
     */
    private com.yanzhenjie.permission.f_2 permissionCallback = new PunchCardPermissionCallback(this);

    @OnClick(R.id.btn_qust_net)
    public void onClick(View view) {
        view.getId();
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
    public void hideLoading() {
        try {
            LoadingDialog.getInstance().dismissDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils2.showToast(this, message);
    }

    /**
     * Removes one picture by its bean path. Its uuid is dropped through the pathByKey and
     * positionByName lookups, then the bean is removed and the remaining beans are renumbered.
     * Example: beans at positions 0, 1 and 2 with the one at 1 removed leave positions 0 and 1,
     * and the add tile is created with position 2.
     */
    public void removeSelectedPicture(String pathKey) {
        Log.i(TAG, "cancleSelectedPicture: pathKey:" + pathKey);
        String encodePath = "";
        Log.i(TAG, "cancleSelectedPicture: encodePath:" + encodePath);
        String path = "";
        if (pathByKey.containsKey(pathKey)) {
            path = pathByKey.get(pathKey);
        }
        try {
            // The stored path is URL-encoded the same way uploadPicture keys positionByName, so
            // the lookup can match.
            encodePath = URLEncoder.encode(path, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.i(TAG, "cancleSelectedPicture: e:" + e.getLocalizedMessage());
            e.printStackTrace();
        }
        if (positionByName.containsKey(encodePath)) {
            int position = positionByName.get(encodePath);
            Log.i(TAG, "cancleSelectedPicture: position:" + position);
            // pathByKey is pruned only when a uuid was already recorded for that position, that
            // is, after the upload reply arrived.
            if (uuidByPosition.containsKey(position)) {
                Log.i(TAG, "cancleSelectedPicture: containKey:" + position);
                uuidByPosition.remove(position);
                pathByKey.remove(pathKey);
            }
        }

        if (selectedBeans != null && selectedBeans.size() > 0) {
            int size = selectedBeans.size();
            SelectBean removeBean = null;
            // If several beans share the path, the last match is the one removed.
            for (int i = 0; i < size; i++) {
                SelectBean bean = selectedBeans.get(i);
                if (bean.getPath().equals(pathKey)) {
                    removeBean = bean;
                }
            }
            if (removeBean != null) {
                selectedBeans.remove(removeBean);  //删除图片
            }

            // Copying the list and re-adding each bean lets every remaining bean take its new
            // index as its position.
            ArrayList<SelectBean> temp = new ArrayList<>();
            if (selectedBeans.size() > 0) {
                temp.addAll(selectedBeans);
                selectedBeans.clear();
                for (int i = 0; i < temp.size(); i++) {
                    SelectBean tab = temp.get(i);
                    tab.setPosition(i);
                    selectedBeans.add(tab);
                }
            }
        }
        // Here the add tile is always appended after the remaining pictures, with no count limit.
        displayedBeans.clear();
        displayedBeans.addAll(selectedBeans);
        SelectBean bean = new SelectBean(String.valueOf(R.drawable.ic_add), selectedBeans.size());
        bean.Sb(true);
        displayedBeans.add(bean);
        adapter.setItems(displayedBeans);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the picker result. An empty or missing selection returns before any state is
        // touched; otherwise the previous upload state is wiped and each usable file is sent to
        // compression.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            List<SelectBean> selectBeans = data.getParcelableArrayListExtra("SELECT_RESULTS");
            if (selectBeans == null || selectBeans.size() <= 0) return;
            uuidByPosition.clear();
            positionByName.clear();
            showLoading();
            selectedBeans.clear();
            expectedUploads = 0;
            int size = selectBeans.size();
            for (int i = 0; i < size; i++) {
                SelectBean bean = selectBeans.get(i);
                File imageFile = new File(bean.getPath());
                // Only existing, non-empty files count toward expectedUploads. Others get a toast
                // and are skipped.
                if (imageFile.exists() && imageFile.length() > 0) {
                    expectedUploads++;
                    // The output directory is created before launch so the compressed files have
                    // somewhere to be written.
                    File compressDir = new File(EventCodes.GOAL_DIR_PATH);
                    if (!compressDir.exists()) {
                        compressDir.mkdirs();
                    }
                    // Luban leaves files under the ignoreBy size of 100 KB uncompressed.
                    // Compression runs asynchronously, and PunchCardCompressCallback receives the
                    // source file and its bean.
                    Luban.with(this).load(bean.getPath()).ignoreBy(100)
                            .setTargetDir(EventCodes.GOAL_DIR_PATH)
                            .setCompressListener(new PunchCardCompressCallback(this,imageFile,bean)).launch();
                } else {
                    ToastUtils2.showToast(this, "当前图片出现问题，请重新拍照");
                    // Hides the loading dialog only when the last item fails and none succeeded.
                    // Example: with two picks that are both missing, expectedUploads is 0 at i = 1
                    // and the dialog closes. If the first pick was valid, the dialog stays open
                    // until handleMessage sees the uploads finish.
                    if (i == size - 1 && expectedUploads == 0) {
                        hideLoading();
                    }
                    Log.i(TAG, "onActivityResult: 图片不存在或图片大小为0：图片地址为：" + imageFile.getAbsolutePath());
                }
            }
        }
    }


    public void requestStorageAndCameraPermissions() {
        permissions = new ArrayList<>();
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.CAMERA);
        // Asks for write storage, read storage and camera access under request code 1.
        PermissionHelper.requestPermissions(this, 1, permissionCallback, permissions.get(0),
                permissions.get(1), permissions.get(2));
    }


    /**
     * Both starters put the same two extras that initData reads and use RESULT_PUNCH_CARD as the
     * request code, so the caller's onActivityResult can match the reply.
     */
    public static void startFromFragment(Fragment fragment, Context context, int type, String goalId) {
        Intent intent = new Intent(context, PunchCardActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("goal_id", goalId);
        fragment.startActivityForResult(intent, RESULT_PUNCH_CARD);
    }

    /**
     * The context must be an Activity, or the cast below throws ClassCastException.
     */
    public static void startWithType(Context context, int type, String goalId) {
        Intent intent = new Intent(context, PunchCardActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("goal_id", goalId);
        ((Activity) context).startActivityForResult(intent, RESULT_PUNCH_CARD);
    }

    /**
     * Sends one image as a multipart form with an "image" file part and a "name" part holding the
     * URL-encoded absolute path. The same encoded path is first stored against index, so the
     * reply's name can be mapped back to this grid position.
     */
    final void uploadPicture(File imageFile, int index) {
        String encodeFileName = "";
        String encodeFilePath = "";
        // UTF-8 is a charset the platform must always support, so this catch is not expected to
        // run.
        try {
            encodeFileName = URLEncoder.encode(imageFile.getName(), "UTF-8");
            encodeFilePath = URLEncoder.encode(imageFile.getAbsolutePath(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
        // Registered before the request is sent, so even a fast reply finds it. Uploading the same
        // path again overwrites its index.
        positionByName.put(encodeFilePath, index);
        builder.addFormDataPart("image", encodeFileName, body);
        builder.addFormDataPart("name", encodeFilePath);
        List<MultipartBody.Part> parts = builder.build().parts();
        // Replies come back to this IView's handleMessage; case 5 carries the UploadPictureEntity.
        mPresenter.uploadPictureAt(parts, Message.obtain(this), index);
        Log.i(TAG, "UploadPictureRequest: filePath:" + encodeFilePath + ";position:" + index);
    }

    @Nullable
    @Override
    public MinePresenter createPresenter() {
        return new MinePresenter(ResourceUtils.obtainAppComponent(this), this, new RxPermissions(this));
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_punch_card;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Reads goal_id and type from the intent, sets up the toolbar text and send action, and
        // builds the three-column picture grid with its add tile.
        Intent intent = getIntent();
        String goal_id_temp = intent.getStringExtra("goal_id");
        // An empty or missing extra keeps goal_id at its field default.
        if (!TextHelper.isEmpty(goal_id_temp)) {
            goal_id = goal_id_temp;
        }
        final int type = intent.getIntExtra("type", 0);  //反馈还是签到
        // Any type other than 1 or 2 leaves the title and button text unset, but the send action
        // below still treats it as feedback.
        switch (type) {
            case 1:  //反馈
                setTitle(ResourceUtils.getString(PunchCardActivity.this, R.string.ymj_setting_feedback));
                mToolbarRightText.setText(ResourceUtils.getString(PunchCardActivity.this, R.string.ymj_punch_card_send));
                break;
            case 2:  //签到
                setTitle(ResourceUtils.getString(PunchCardActivity.this, R.string.ymj_me_punch_card));
                mToolbarRightText.setText(ResourceUtils.getString(PunchCardActivity.this, R.string.ymj_me_punch_card));
                break;
        }
        setTitleColor(ResourceUtils.getColor(PunchCardActivity.this, R.color.ymj_black));
        mTitle.getPaint().setFlags(mTitle.getPaint().getFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
        // The send text starts unclickable with the grey background; PunchCardTextWatcher is given
        // the type.
        mToolbarRightText.setClickable(false);
        mToolbarRightText.setOnClickListener(view -> {
            // Rebuilt on every tap: uuidByPosition's entries are sorted with EntryKeyComparator
            // and the uuids are read out in that order.
            uploadedUuids.clear();
            List<Map.Entry<Integer, String>> list = new ArrayList<>(uuidByPosition.entrySet());
            Collections.sort(list, new EntryKeyComparator(this));
            for (Map.Entry<Integer, String> entry : list) {
                int key = entry.getKey();
                String uuid = uuidByPosition.get(key);
                uploadedUuids.add(uuid);
                Log.i(TAG, "initData: key:" + key + ";uuid:" + uuid);
            }
            String content = mEt.getText().toString().trim();
            // Blank or whitespace-only text stops the send with a toast, whatever pictures are
            // attached. uploadedUuids has already been filled by then.
            if (TextHelper.isEmpty(content)) {
                ToastUtils2.showToast(PunchCardActivity.this, "请输入内容");
                return;
            }
            Map<String, Object> jsonMap = new HashMap<>();
            jsonMap.put("content", content);
            // The album key is sent only when at least one uuid exists.
            if (uploadedUuids != null && uploadedUuids.size() > 0) {
                jsonMap.put("album", uploadedUuids);
            }
            // Every type except 2 goes to feedBack2. Only sign-in adds goal_id and calls sign2.
            if (type != 2) {
                RequestBody body1 = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(jsonMap));
                mPresenter.feedBack2(body1, Message.obtain(PunchCardActivity.this));
            } else {
                jsonMap.put("goal_id", goal_id);
                RequestBody body1 = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(jsonMap));

                mPresenter.sign2(body1, Message.obtain(PunchCardActivity.this));
            }
        });
        mToolbarRightText.setBackground(getResources().getDrawable(R.drawable.bg_punch_card_tv_grey));
        mToolbarRightText.setTextColor(ResourceUtils.getColor(PunchCardActivity.this, R.color.ymj_white));

        // Three columns with spacing 10; the initial add tile has position 0.
        mPunchCardRv.setLayoutManager(new GridLayoutManager(this, 3));
        mPunchCardRv.addItemDecoration(new GridSpaceItemDecoration(10));
        displayedBeans = new ArrayList<>();
        SelectBean addBean = new SelectBean(String.valueOf(R.drawable.ic_add), 0);
        addBean.Sb(true);
        displayedBeans.add(addBean);
        adapter = new PunchCardAdapter(displayedBeans);
        mPunchCardRv.setAdapter(adapter);
        adapter.setListener(new PunchCardClickListener(this));
        // Caps the input at 200 characters.
        mEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        mEt.addTextChangedListener(new PunchCardTextWatcher(this, type));
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        if (message == null) return;
        // Dispatches presenter replies by what code: 1000 toasts the text, 5 records an upload
        // uuid, 13 and 14 finish after sign-in or feedback success, 1001 only logs, and 401 does
        // nothing.
        switch (message.what) {
            case 1000:
                showMessage(message.obj + "");
                break;
            case 401:
                break;
            case 5: {
                UploadPictureEntity entity = (UploadPictureEntity) message.obj;
                if (entity != null) {
                    String name = entity.getName();
                    // A reply whose name was never registered records nothing, but it still runs
                    // the completion check below.
                    if (positionByName.containsKey(name)) {
                        int position = positionByName.get(name);
                        uuidByPosition.put(position, entity.getUuid());
                        Log.i(TAG, "handleMessage: 上传成功的图片filepath：" + name + ";position:" + position + ";uuid:" + entity.getUuid());
                    }
                }
                // All uploads are done when every image sent to compression is registered and
                // every registered path has a uuid. Example: three images registered, so the
                // third matching reply makes 3 == 3.
                if (uuidByPosition.size() == positionByName.size()
                        && uuidByPosition.size() >= expectedUploads) {
                    uploading = false;
                    hideLoading();
                    displayedBeans.clear();
                    displayedBeans.addAll(selectedBeans);
                    // At 18 or more pictures no add tile is appended, so the grid offers no
                    // further picking.
                    if (selectedBeans.size() >= 18) {
                        adapter.setItems(displayedBeans);
                    } else {
                        SelectBean bean = new SelectBean(String.valueOf(R.drawable.ic_add), 0);
                        bean.Sb(true);
                        displayedBeans.add(bean);
                    }
                    adapter.setItems(displayedBeans);
                    Log.i(TAG, "handleMessage: 上传图片成功");
                }
                break;
            }
            case 13:
                ToastUtils2.showToast(PunchCardActivity.this, "签到成功");
                // The goal id is returned under "goalid" with RESULT_PUNCH_CARD as the result
                // code. It is set before finish so the caller receives it.
                Intent intent = new Intent();
                intent.putExtra("goalid", goal_id);
                setResult(RESULT_PUNCH_CARD, intent);
                positionByName.clear();
                uploadedUuids.clear();
                uuidByPosition.clear();
                // Removing selectedBeans leaves only the add tile displayed.
                displayedBeans.removeAll(selectedBeans);
                adapter.setItems(displayedBeans);
                selectedBeans.clear();
                mEt.setText("");
                mToolbarRightText.setClickable(false);
                mToolbarRightText.setBackground(getResources().getDrawable(R.drawable.bg_punch_card_tv_grey));
                finish();
                // Static flags on three fragments are set to 1 after a sign-in; case 14 leaves
                // them unchanged.
                RecommendFragment.refreshFlag = 1;
                MeFragment.pendingRefresh = 1;
                LookFragment.needRefresh = 1;
                break;
            case 14:
                // Clears the same state as case 13 but sets no result.
                ToastUtils2.showToast(PunchCardActivity.this, "反馈成功");
                positionByName.clear();
                uploadedUuids.clear();
                uuidByPosition.clear();
                displayedBeans.removeAll(selectedBeans);
                adapter.setItems(displayedBeans);
                selectedBeans.clear();
                mEt.setText("");
                mToolbarRightText.setClickable(false);
                mToolbarRightText.setBackground(getResources().getDrawable(R.drawable.bg_punch_card_tv_grey));
                finish();
                break;
            case 1001: {
                Log.i(TAG, "handleMessage: message:" + message.obj);
                break;
            }
        }
    }
}
