/*
 * Takes the compressed image file and hands it to the activity's presenter for upload. onSuccess
 * shows the loading indicator, logs the size, and builds a multipart form with the file under
 * "image" and its URL-encoded absolute path under "name". Only the form's parts go to
 * uploadPicture3, along with a Message obtained for the activity.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.util.Log;

import cn.garnetor.goal.app.base.BaseActivity;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import me.jessyan.art.mvp.Message;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.OnCompressListener;

class ImageCompressListener implements OnCompressListener {
    final EditMyActivity activity;

    ImageCompressListener(EditMyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(File file) {

        try {
            activity.showLoading();
            // Integer division: a 1500-byte file logs as 1kb, anything under 1024 bytes as 0kb.
            long size = file.length() / 1024;
            Log.i(((BaseActivity) activity).TAG, "onSuccess: size:" + size + "kb");
            // Percent-encodes the path as UTF-8 so it can travel as a plain form value; a slash
            // becomes %2F and a space becomes +.
            String encodeFile = URLEncoder.encode(file.getAbsolutePath(), "UTF-8");

            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            MediaType MEDIA_TYPE_PNG = MediaType.parse("multipart/form-data");


            RequestBody requestFile =
                    RequestBody.create(MEDIA_TYPE_PNG, file);

            builder.addFormDataPart("image", file.getName(), requestFile);
            builder.addFormDataPart("name", encodeFile);

            MultipartBody body = builder.build();
            List<MultipartBody.Part> partList = body.parts();
            activity.mPresenter.uploadPicture3(partList, Message.obtain(activity));

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError(Throwable e) {

    }
}
