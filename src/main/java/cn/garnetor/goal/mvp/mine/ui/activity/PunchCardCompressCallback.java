/*
 * Receives the outcome of compressing one picked image for the punch-card screen and updates the
 * activity's shared upload state. On success it records the original path and position in
 * selectedBeans, maps the original path to the compressed path in pathByKey, and uploads the
 * compressed file for that position. On failure it lowers expectedUploads and passes a what-5
 * message to the activity's handleMessage.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.util.Log;

import cn.garnetor.goal.app.toast.ToastUtils2;

import java.io.File;

import me.jessyan.art.mvp.Message;
import me.nereo.multi_image_selector.bean.SelectBean;

import top.zibin.luban.OnCompressListener;

class PunchCardCompressCallback implements OnCompressListener {
    final PunchCardActivity activity;
    final SelectBean selectBean;
    final File originalFile;

    PunchCardCompressCallback(PunchCardActivity punchCardActivity, File file, SelectBean selectBean) {
        activity = punchCardActivity;
        originalFile = file;
        this.selectBean = selectBean;
    }

    @Override // top.zibin.luban.OnCompressListener
    public void onStart() {
        Log.i(activity.TAG, "onStart: ");
    }

    @Override // top.zibin.luban.OnCompressListener
    public void onSuccess(File file) {
        Log.i(activity.TAG, "onSuccess: 压缩后的filePath：" + file.getAbsolutePath());
        Log.i(activity.TAG, "onSuccess: 原图的filePath：" + originalFile.getAbsolutePath());
        // Sizes are logged in whole kilobytes by integer division, so a 1500-byte file shows as 1
        // and a 900-byte file as 0.
        Log.d("lubanLog", "图片的大小为：" + (file.length() / 1024) + "KB");
        Log.i(activity.TAG, "onSuccess:原图的大小为：" + (originalFile.length() / 1024) + "kb");
        // The new bean carries the original path, not the compressed one, so a lookup in pathByKey
        // by that path finds the compressed file.
        SelectBean bean = new SelectBean(originalFile.getAbsolutePath(), selectBean.getPosition());
        activity.selectedBeans.add(bean);
        activity.pathByKey.put(originalFile.getAbsolutePath(), file.getAbsolutePath());
        Log.i(activity.TAG, "onSuccess: finalI:" + selectBean.getPosition());
        // The upload uses the compressed file, with the position of the image the user picked.
        activity.uploadPicture(file, selectBean.getPosition());
    }

    @Override // top.zibin.luban.OnCompressListener
    public void onError(Throwable th) {
        // On failure nothing is added to selectedBeans or pathByKey, and nothing is uploaded. The
        // image is no longer waited for: an empty upload reply lets handleMessage end the loading
        // once every other image is in.
        Log.i(activity.TAG, "onError: e:" + th.getMessage());
        ToastUtils2.showToast(activity, "当前图片出现问题，请重新拍照");
        activity.expectedUploads--;
        Message message = Message.obtain(activity);
        message.what = 5;
        activity.handleMessage(message);
    }
}
