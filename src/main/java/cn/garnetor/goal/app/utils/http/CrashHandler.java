/*
 * Installs a process-wide handler for uncaught exceptions that writes the stack trace, preceded by
 * any custom key/value lines, to a timestamped log file on external storage, then waits and kills
 * the process. init must be called once to remember the previous default handler and register the
 * singleton; uncaughtException then calls handleException, which calls saveCrashInfo2File. The
 * previous handler receives the exception only when handleException reports it unhandled, which
 * happens only for a null throwable.
 */
package cn.garnetor.goal.app.utils.http;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * UncaughtException处理类
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    //系统默认的UncaughtException处理类
    private Thread.UncaughtExceptionHandler defaultHandler;
    //CrashHandler实例
    private static CrashHandler INSTANCE = new CrashHandler();
    //程序的Context对象
    private Context mContext;
    //写入日志开头的键值信息
    private Map<String, String> customInfo = new HashMap<String, String>();
    //用于格式化日志中时间格式
    private DateFormat format = new SimpleDateFormat("yyyyMMdd_HH-mm-ss");
    /** 保证只有一个CrashHandler实例 */
    private CrashHandler() {
    }

    /** 获取CrashHandler实例 ,单例模式 */
    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    /**
     * 初始化
     * @param context
     */
    public void init(Context context) {
        mContext = context;
        // Reading the old handler before replacing it keeps a reference to the system handler;
        // swapping these two lines would store this instance instead.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }
    /**
     * 当UncaughtException发生时会转入该重写的方法来处理
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // A non-null throwable is always logged and takes the else branch; a null one with no
        // previous handler also ends there.
        if (!handleException(ex) && defaultHandler != null) {
            //如果程序没有处理，交给系统处理
            defaultHandler.uncaughtException(thread, ex);
        } else {
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                    e.printStackTrace();
            }
            //退出程序
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }
    /**
     * 自定义异常处理,将错误信息保存到日志文件
     * @param ex
     * @return ex==null  false---return
     */
    private boolean handleException(Throwable ex) {
        if (ex == null)
            return false;
        //保存日志文件
        saveCrashInfo2File(ex);
        // Returns true whether or not the file was written, since saveCrashInfo2File reports
        // failure only through a null return and a log line.
        return true;
    }

    /**
     * 保存错误信息到文件中
     * @param ex
     * @return  返回文件名称
     */
    private String saveCrashInfo2File(Throwable ex) {
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<String, String> entry : customInfo.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            sb.append(key + "=" + value + "\n");
        }
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        // The main trace is printed first, then the trace of each cause down the chain.
        ex.printStackTrace(printWriter);
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        String result = writer.toString();
        sb.append(result);
        try {
            String time = format.format(new Date());
            String fileName = time + ".log";
            // Nothing is written when external storage is not mounted, yet the file name is still
            // returned.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/cn.garnetor.goal/log/";
                File dir = new File(path);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                FileOutputStream fos = new FileOutputStream(new File(path + fileName));
                // getBytes uses the platform default charset.
                fos.write(sb.toString().getBytes());
                fos.close();
            }
            return fileName;
        } catch (Exception e) {
            Log.e("g.g", "saveCrashInfo2File e = " + e);
        }
        return null;
    }
}
