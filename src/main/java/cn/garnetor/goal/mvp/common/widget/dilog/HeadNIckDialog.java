/*
 * Builds a dialog for editing an avatar and a nickname. The Builder keeps an avatar path, a
 * starting nickname and two DialogInterface listeners. create inflates the layout, fills in the
 * nickname field, loads the avatar as a circle-cropped image through GlideArt, and wires the
 * buttons to listener classes that receive this Builder and the dialog. create also stores the
 * avatar and nickname views in the Builder, so loadAvatar only works after create.
 */
package cn.garnetor.goal.mvp.common.widget.dilog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.garnetor.goal.R;
import cn.garnetor.goal.mvp.common.utils.TextHelper;
import cn.garnetor.goal.mvp.common.widget.listener.ValueCallback2;
import cn.garnetor.goal.mvp.common.widget.image.CircleImageView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public class HeadNIckDialog extends Dialog {
    public HeadNIckDialog(Context context) {
        super(context);
    }

    public HeadNIckDialog(Context context, int theme) {
        super(context, theme);
    }


    public static class Builder {
        private CircleImageView avatarView;
        private String avatarPath;
        /**
         * Package-private and set by create, so classes in this package that hold the Builder can
         * read the edited text.
         */
        EditText nicknameEdit;
        DialogInterface.OnClickListener positiveListener;
        String nicknameText0;
        DialogInterface.OnClickListener negativeListener;
        ValueCallback2 listener;
        Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public void loadAvatar(String path) {
            // Returns silently for an empty path, or when create has not yet found the avatar
            // view.
            if (TextHelper.isEmpty(path) || avatarView == null) return;
            // The file is decoded on the calling thread and the bitmap, not the path, goes to
            // Glide, which applies the circle crop and falls back to head_default.
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            me.jessyan.art.http.imageloader.glide.GlideArt.with(context)
                    .asBitmap()
                    .transforms(new CircleCrop())
                    .load(bitmap)
                    .placeholder(R.drawable.head_default)
                    .error(R.drawable.head_default)
                    .into(avatarView);
        }

        public void setAvatarPath(String avatarPath) {
            this.avatarPath = avatarPath;
        }

        public void setNickname(String s) {
            this.nicknameText0 = s;
        }


        public HeadNIckDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
            final HeadNIckDialog dialog = new HeadNIckDialog(context, R.style.Dialog);
            View layout = inflater.inflate(R.layout.layout_dialog_head_nick, null);
            // The avatar view is the one with id negativeButton, so the negative listener set
            // below is attached to the avatar itself.
            avatarView = (CircleImageView) layout.findViewById(R.id.negativeButton);
            nicknameEdit = (EditText) layout.findViewById(R.id.nickname);
            if (nicknameEdit != null && !TextHelper.isEmpty(nicknameText0)) {
                nicknameEdit.setText(nicknameText0);
                // Puts the cursor after the prefilled text; for example, a five-character nickname
                // puts it at index 5.
                nicknameEdit.setSelection(nicknameEdit.getEditableText().toString().length());
            }
            // The avatar loads only if setAvatarPath was called before create; head_default is
            // shown while loading and again if loading fails.
            if (avatarView != null && !TextHelper.isEmpty(avatarPath))
                me.jessyan.art.http.imageloader.glide.GlideArt.with(context)
                        .asBitmap()
                        .transforms(new CircleCrop())
                        .load(avatarPath)
                        .placeholder(R.drawable.head_default)
                        .error(R.drawable.head_default)
                        .into(avatarView);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));


            // Without a listener the view gets no click handler from this code.
            if (positiveListener != null) {
                layout.findViewById(R.id.positiveButton)
                        .setOnClickListener(new HeadNickConfirmListener(this, dialog));
            }


            if (negativeListener != null) {
                layout.findViewById(R.id.negativeButton)
                        .setOnClickListener(new HeadNickCancelListener(this, dialog));
            }


            dialog.setContentView(layout);
            return dialog;
        }


        public Builder setPositiveListener(DialogInterface.OnClickListener listener) {
            this.positiveListener = listener;
            return this;
        }


        public Builder setNegativeListener(DialogInterface.OnClickListener listener) {
            this.negativeListener = listener;
            return this;
        }

        public void setCallback(ValueCallback2 listener) {
            this.listener = listener;
        }
    }


}
