package cn.garnetor.goal.app.constant;

import android.os.Environment;

/**
 * Shared constants: where pictures are saved (the camera folder) and the app's working folder
 * (compressed images).
 */
public class EventCodes {
    public static final String DCIM_DIR_PATH =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath() + "/Camera";
    public static final String GOAL_DIR_PATH = Environment.getExternalStorageDirectory().getPath() + "/goal";
}
