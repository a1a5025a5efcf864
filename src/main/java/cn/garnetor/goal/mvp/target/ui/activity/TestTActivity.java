/*
 * Activity for trying out two popup windows and a presenter. onCreate sets the activity_test
 * layout and makes the save_toload text open the invitation popup; showDownloadPopup builds a
 * bottom-anchored popup whose buttons both dismiss it, and dimWindowWhileShowing darkens the
 * window until that popup's dismiss listener restores it. createPresenter creates the
 * RxPermissions instance and hands it, with the model and application context, to a
 * SetMoneyPresenter.
 */
package cn.garnetor.goal.mvp.target.ui.activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.base.BasePageActivity;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.mvp.target.ui.activity.presenter.SetMoneyPresenter;

import com.tbruyelle.rxpermissions2.RxPermissions;

public class TestTActivity extends BasePageActivity{
    /**
     * downloadView and downloadPopup are replaced on every showDownloadPopup call; the dismiss
     * listeners read downloadPopup when clicked, so they act on whichever popup the field holds at
     * that moment.
     */
    View downloadView;
    PopupWindow downloadPopup;
    private RxPermissions rxPermissions;
    private AlertDialog alertDialog;
    PopupWindow invitationPopup;
    /**
     * A new popup is built on every call and replaces invitationPopup. The close listener
     * dismisses the popup it was built with.
     */
    final void showInvitationPopup() {
        View view = View.inflate(this, R.layout.layout_me_invitation, null);
        ImageView save_toload = (ImageView) view.findViewById(R.id.downLoad_Img);
        final PopupWindow popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        save_toload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
        invitationPopup = popup;
        // 设置背景颜色
        invitationPopup.setBackgroundDrawable(new BitmapDrawable());
        //设置显示的位置为中心
        invitationPopup.showAtLocation(view, Gravity.CENTER,0,0);
    }

    /**
     * Creates a fresh view and popup on each call; both the cancel text and the image dismiss it,
     * which also fires the undim listener.
     */
    public void showDownloadPopup() {
        downloadView = View.inflate(TestTActivity.this, R.layout.layout_download_img, null);
        // 设置Popwindow的宽和高
        downloadPopup = new PopupWindow(downloadView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView cancel_savetoload = (TextView) downloadView.findViewById(R.id.cancel_savetoload);
        ImageView save_toload = (ImageView) downloadView.findViewById(R.id.loaddown);
        cancel_savetoload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadPopup.dismiss();
            }
        });
        save_toload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadPopup.dismiss();
            }
        });
        // Dims before showing so the darkening appears together with the popup; the listener set
        // there restores the window when either button dismisses it.
        dimWindowWhileShowing(downloadPopup);
// 设置动画
        downloadPopup.setAnimationStyle(R.style.PopupBottomStyle);
// 设置背景颜色
        downloadPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
// 设置好参数之后再show
        downloadPopup.showAtLocation(downloadView, Gravity.BOTTOM, 0, 0);
    }
    @Override
    @Nullable
    public me.jessyan.art.mvp.c_2 createPresenter() {
        // Created here from this activity, kept in a field, and shared with the presenter through
        // its constructor.
        rxPermissions = new RxPermissions(this);
        return  new SetMoneyPresenter(ResourceUtils.getModel(this),getApplicationContext(),rxPermissions);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_test;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findViewById below depends on this layout being in place.
        setContentView(R.layout.activity_test);
        TextView save_toload = (TextView) findViewById(R.id.save_toload);
        save_toload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInvitationPopup();
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    void dimWindowWhileShowing(PopupWindow popupWindow) {
        // Reads the current window attributes, lowers alpha to 0.3 (the window drawn at 30%
        // opacity) and writes them back; editing lp alone does not change the window until
        // setAttributes runs.
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;//背景的透明度
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        // setOnDismissListener replaces any listener the popup already had, so a popup passed here
        // keeps only this undim behaviour on dismiss.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //在dismiss中恢复透明度
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                // Alpha 1 is full opacity; the attributes are read fresh here rather than reusing
                // the lp from the dim step.
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        });
    }
}
