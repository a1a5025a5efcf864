package cn.garnetor.goal.app.constant;

import android.os.Environment;

import java.io.File;

/**
 * 公共常量: folders on external storage
 */
public class EventCodes {
    /**
     * Saved share pictures go to the camera folder, where the gallery shows them.
     */
    public static final String DCIM_DIR_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            + File.separator + "Camera";
    /**
     * The app's own folder for compressed pictures before upload.
     */
    public static final String GOAL_DIR_PATH = Environment.getExternalStorageDirectory()
            + File.separator + "cn.garnetor.goal" + File.separator + "image";
}
