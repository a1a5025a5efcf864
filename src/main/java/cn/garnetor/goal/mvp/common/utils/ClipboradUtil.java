/*
 * Wraps the system clipboard service for plain-text copy and paste. The ClipboardManager is kept
 * in a static field that the constructor fills and getInstance checks.
 */
package cn.garnetor.goal.mvp.common.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboradUtil {

    private static ClipboardManager clipboardManager;
    private static ClipboradUtil instance;

    public ClipboradUtil(Context context){
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public static ClipboradUtil getInstance(Context context){
        if(clipboardManager==null){//使用双重锁机制，无论多少次请求，都只调用了一次初始化。
            synchronized (ClipboradUtil.class) {
                if (clipboardManager == null) {
                    instance = new ClipboradUtil(context);
                }
            }
        }
        return instance;
    }


    /**
     * Copies the text to the clipboard.
     * @param copyText The text that needs to be copied.
     */
    public void copyText(String copyText){
        // The clip carries the label "test" and replaces whatever the clipboard held.
        ClipData clipData = ClipData.newPlainText("test",copyText);
        clipboardManager.setPrimaryClip(clipData);
    }

    /**
     * Obtain the text data in the clipboard.
     */
    public String getClipboardText(){
        // The result is the first item's text when a clip with items exists. It is an empty string
        // when there is no clip or item, and null when the first item holds no text, for example a
        // URI-only clip.
        String result = "";

        ClipData clipData = clipboardManager.getPrimaryClip();
        if (clipData != null && clipData.getItemCount() > 0) {
            CharSequence text = clipData.getItemAt(0).getText();
            result = text == null ? null : text.toString();
            if(!TextHelper.isEmpty(result)){
                return result;
            }
        }
        return result;
    }

}
