/*
 * Bottom-anchored dialog fragment that shows repair progress with a progress bar, a count/total
 * label, a description and one action button. newInstance puts the entity and the request token
 * into the arguments, and onCreate reads them back. onCreateDialog builds the window and calls
 * initViews, which either draws the passed entity or asks EarlyPresenter for it. Results arrive in
 * handleMessage. Every redraw goes through updateProgress, which also switches the button between
 * the retry and more actions; both report to the RepairListener by number code.
 */
package cn.garnetor.goal.mvp.common.widget.dilog.early;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.toast.ToastUtils2;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.mvp.common.model.entity.RepairProcessEntity;
import cn.garnetor.goal.mvp.promotion.early.presenter.EarlyPresenter;

import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

public class RepairDialog extends DialogFragment implements IView {
    /**
     * Per instance. It is read back from the arguments in onCreate, and requestRepair sends
     * this dialog's own value.
     */
    private String requestToken;
    /**
     * Built on the first request and then reused, so repeated refreshes share one presenter.
     */
    private EarlyPresenter presenter = null;
    private RxPermissions rxPermissions;
    private RepairProcessEntity repairEntity;

    /**
     * Package-private so MoreClickListener and RetryClickListener can read it; when it is null,
     * button and completion actions are dropped.
     */
    RepairListener repairListener;

    private TextView repair_describe;
    private ProgressBar repair_pb;
    private TextView repair_tv_progress; // 进度数字
    private TextView repair_btn; //补卡/查看更多

    //请求补卡进度
    private void requestRepair() {
        if (presenter == null) {
            presenter = new EarlyPresenter(ResourceUtils.obtainAppComponent(getActivity()), getActivity(), rxPermissions);
        }
        // The Message is bound to this view; handleMessage reads the success and failure strings
        // for this request.
        presenter.loadRepairProcess(Message.obtain(this), requestToken);
    }

    //获取可视高度
    private int getVisibleHeight(Activity activity) {
        // Returns the height of the window's visible display frame; any failure, such as a missing
        // window, yields 0, which onCreateDialog treats as a signal to fall back to MATCH_PARENT.
        try {
            Rect r = new Rect();
            View decorView = activity.getWindow().getDecorView();
            decorView.getWindowVisibleDisplayFrame(r);
            return r.height();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Redraws every bound view from result; each view is null-checked because initViews may not
     * have found it. Completion means count >= total: 5/5 calls onAction(3) and turns the button
     * into the more action, while 3/5 keeps the retry action. A total of 0 counts as complete at
     * once.
     */
    private void updateProgress(RepairProcessEntity result) {
        if (repair_pb != null) {
            repair_pb.setMax(result.getTotal_count());
            repair_pb.setProgress(result.getCount());
        }
        if (repair_tv_progress != null)
            repair_tv_progress.setText(result.getCount() + "/" + result.getTotal_count());
        if (repair_describe != null) {
            // Number 1 uses the first-time text, which is filled with the total only; any other
            // number fills both number and total into the general template, e.g. number 2 of total
            // 5.
            if (result.getNumber() == 1) {
                ResourceUtils.getString(getContext(), R.string.ymj_early_dialog_repair_card_describe);
                repair_describe.setText(String.format(ResourceUtils.getString(getContext(), R.string.ymj_early_dialog_repair_card_describe_first), result.getTotal_count()));
            } else {
                ResourceUtils.getString(getContext(), R.string.ymj_early_dialog_repair_card_describe);
                repair_describe.setText(
                        String.format(
                                ResourceUtils.getString(getContext(),
                                        R.string.ymj_early_dialog_repair_card_describe),
                                result.getNumber(),
                                result.getTotal_count()));
            }
        }
        if (result.getCount() >= result.getTotal_count()) {
            if (repairListener != null) repairListener.onAction(3); // 补卡完成
            if (repair_btn != null) {
                repair_btn.setText(ResourceUtils.getString(getContext(), R.string.ymj_early_dialog_repair_card_btn_more)); // 查看更多
                // setOnClickListener replaces the previous listener, so after every redraw the
                // button acts on the latest state.
                repair_btn.setOnClickListener(new MoreClickListener(this));
            }
        } else {
            if (repair_btn != null) {
                repair_btn.setText(ResourceUtils.getString(getContext(), R.string.ymj_early_dialog_repair_card_btn));
                repair_btn.setOnClickListener(new RetryClickListener(this));
            }
        }

    }

    /**
     * updateProgress needs the views bound, so the lookups come before it; with no entity in the
     * arguments, a request is sent instead.
     */
    private void initViews(Dialog dialog) {
        repair_pb = dialog.findViewById(R.id.repair_pb);
        repair_tv_progress = dialog.findViewById(R.id.repair_tv_progress);
        repair_describe = dialog.findViewById(R.id.repair_describe);
        repair_btn = dialog.findViewById(R.id.repair_btn);
        if (this.repairEntity != null) {
            updateProgress(this.repairEntity);
        } else {
            // 开始刷新进度
            requestRepair();
        }

        // Each close target is wired in its own try, so a missing id (null from findViewById) only
        // skips that one listener.
        try {
            dialog.findViewById(R.id.rl_repair_icon).setOnClickListener(new DismissClickListener(this, dialog));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            dialog.findViewById(R.id.ll_repair_icon).setOnClickListener(new DismissIconClickListener(this, dialog));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils2.show(getActivity(), message);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleared first so a failed argument read leaves no stale entity; missing arguments throw
        // inside the try and are only logged.
        this.repairEntity = null;
        try {
            this.requestToken = getArguments().getString("RepairDialogToken");
            this.repairEntity = (RepairProcessEntity) getArguments().getSerializable("RepairDialog");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        //私有化定制化dialog
        Dialog builder = new Dialog(getActivity(), R.style.RepairMatchDialog);
        // Window features must be requested before setContentView adds content.
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        builder.setContentView(R.layout.view_dialog_fragment_repair);
        builder.setCanceledOnTouchOutside(true);
        Window window = builder.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        int visibleHeight = getVisibleHeight(getActivity());
        // A visible frame of 1848 pixels gives a 1848-pixel-high window; a 0 from getVisibleHeight
        // falls back to MATCH_PARENT.
        lp.height = visibleHeight != 0 ? visibleHeight : WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        // 开始刷新补卡进度
        initViews(builder);
        return builder;
    }

    //本地进度加一并重新请求
    public void repairOnce() {
        // Local step shown at once: 2/5 becomes 3/5, and the server value later overwrites it in
        // handleMessage. At 5/5 nothing is added, but the request still goes out.
        if (this.repairEntity != null && (repairEntity.getCount() < repairEntity.getTotal_count())) {
            this.repairEntity.setCount(this.repairEntity.getCount() + 1);
            updateProgress(this.repairEntity);
        }
        requestRepair();
    }

    /**
     * The entity is kept in the arguments under "RepairDialog", which onCreate reads back. The
     * token is kept in the arguments under "RepairDialogToken".
     */
    public static RepairDialog newInstance(RepairProcessEntity repair, String requestSign) {
        RepairDialog dialog = new RepairDialog();
        Bundle args = new Bundle();
        args.putString("RepairDialogToken", requestSign);
        args.putSerializable("RepairDialog", repair);
        dialog.setArguments(args);
        return dialog;
    }

    public void setRepairListener(RepairListener repairListener) {
        this.repairListener = repairListener;
    }

    public interface RepairListener {
        void onAction(int signNumber); // 1 查看更多, 2 补卡, 3 补卡完成
    }


    @Override
    public void handleMessage(@NonNull Message message) {
        // An answer that lands after the dialog was closed has nothing left to draw on.
        if (!isAdded()) return;
        // Only the two progress strings are handled; any other str is ignored.
        switch (message.str) {
            case "early_repair_process_success": // 获取补卡进度成功
                RepairProcessEntity result = (RepairProcessEntity) message.obj;
                // Stored so that repairOnce increments from the latest server count.
                this.repairEntity = result;
                updateProgress(this.repairEntity);
                break;
            case "early_repair_process_failed": // 获取补卡进度失败
                // obj is joined to an empty string, so a null obj shows as the text null.
                showMessage("" + message.obj);
                break;
        }
    }

    @Override
    public void hideLoading() {
        me.jessyan.art.mvp.e_2.b(this);
    }

    @Override
    public void showLoading() {
        me.jessyan.art.mvp.e_2.c(this);
    }
}
