/*
 * Captures views into bitmaps, stacks bitmaps onto one canvas, builds QR code bitmaps through
 * QrCodeUtil, and writes JPEG files under EventCodes.DCIM_DIR_PATH. saveViewAsImage chains
 * captureView and saveBitmapToFile. captureActivityView lays a view out at screen size before
 * calling captureView. updateSystemAlbum lets the gallery see a saved file. All methods are
 * static.
 */
package cn.garnetor.goal.mvp.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ScrollView;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import cn.garnetor.goal.app.constant.EventCodes;

public class ImageUtil {
    private static String TAG = "f";
    /** 更新系统相册指定路径的图片 */
    public static void updateSystemAlbum(Context context, String fileName) {
        // A missing file is only logged. Otherwise the image is inserted into MediaStore and a
        // media-scanner broadcast is sent for the file itself, even if the insert failed.
        File file = new File(fileName);
        if (!file.exists()) {
            Log.i(TAG, "updateSystemAlbum: 当前指定路径的图片不存在");
            return;
        }
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(), fileName, file.getName(), null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
    /**
     * 保存view为图片
     * @param v
     * @param name
     */
    public static String saveViewAsImage(View v,String name){
        Log.e("ssh", "a");

        // Captures the view at its current size, or at the full child height when it is a
        // ScrollView.
        Bitmap bm = captureView(v,0);

        // The directory is created only when external storage is mounted. Otherwise the thrown
        // exception is printed and saving still goes ahead, with saveBitmapToFile calling mkdirs
        // again.
        try {
            // 判断SD卡是否已挂载
            String storage = Environment.getExternalStorageState();
            if (storage.equals(Environment.MEDIA_MOUNTED)) {
                File dirFile = new File(EventCodes.DCIM_DIR_PATH);
                if (!dirFile.exists()) {
                    dirFile.mkdirs();
                }
            } else {
                throw new Exception("创建文件失败!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        v.destroyDrawingCache();
        return saveBitmapToFile(bm,name);
    }

    /** 画布加载要保存成图片的界面视图 */
    public static Bitmap captureActivityView(Activity dstActivity, View view) {
        DisplayMetrics dm = new DisplayMetrics();
        dstActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // The view is laid out at screen size and measured at the exact screen width, with its
        // height capped at the screen height. It is then laid out again at the measured size: on a
        // 1080 by 1920 screen, content needing 1200 px gives a 1080 by 1200 capture.
        view.layout(0, 0, width, height);
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return captureView(view, 0);
    }

    /** 按照指定的尺寸重新测量该视图 */
    public static void measureView(View view, int width, int height) {
        // Same pass as captureActivityView but without capturing, and the height may grow to 10000
        // px. The height argument only affects the first layout call.
        view.layout(0, 0, width, height);
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /** 从图片视图中截取位图 */
    public static Bitmap captureView(View v, int bottomheight) {
        int w = v.getWidth();
        // bottomheight pixels are cut from the bottom. For a ScrollView, visible children's
        // heights are used so content scrolled out of view is included. Example: a 1000 px
        // ScrollView with one 3000 px child gives 3000 minus bottomheight.
        int h = v.getHeight() - bottomheight;
        if (v instanceof ScrollView) {
            ScrollView sc = (ScrollView) v;
            int count = sc.getChildCount();
            if (count > 0) {
                int content = 0;
                for (int i = 0; i < count; ++i) {
                    // Only VISIBLE children add height; GONE and INVISIBLE ones are left out.
                    if (sc.getChildAt(i).getVisibility() == View.VISIBLE) {
                        content+=sc.getChildAt(i).getHeight();
                    }
                }
                if (content > 0) {
                    h = content - bottomheight;
                }
            }
        }
        // Bitmap.createBitmap rejects non-positive sizes, so the view must already be laid out and
        // taller than bottomheight.
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(Color.WHITE);
        // The view is re-laid out at the capture size before drawing, so its own bounds become w
        // by h.
        v.layout(0, 0, w, h);
        v.draw(c);
        return b;
    }

    /** 简单地截取自定义的视图界面 */
    public static Bitmap captureViewSimple(View v, int bottomheight) {
        int w = v.getWidth();
        // Unlike captureView, there is no ScrollView handling and the background stays
        // transparent.
        int h = v.getHeight() - bottomheight;
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(Color.TRANSPARENT);// 透明背景
        v.layout(0, 0, w, h);
        v.draw(c);
        return b;
    }


    public static Bitmap createQrCodeBitmap(String contents,int widthPixels,int heightPixels){
        // Uses the same settings as QrCodeUtil.createQrCode, so it returns null on empty contents
        // or a non-positive size.
        Bitmap qrCode = QrCodeUtil.encodeQrCode(
                contents,widthPixels,heightPixels,
                "UTF-8", ErrorCorrectionLevel.H,"2",
                Color.BLACK,Color.WHITE
        );
        return qrCode;
    }

    //将Bitmap保存到指定路径
    public static String saveBitmapToFile(Bitmap bitmap,String filename){
        long date =  System.currentTimeMillis();
        // A millisecond timestamp keeps names apart: name "share" at time 123 gives share_123.jpg.
        // On a same-millisecond clash the older file is deleted first.
        File imageFile = new File(EventCodes.DCIM_DIR_PATH, filename+"_"+ date +".jpg");
        if(imageFile.exists()){
            imageFile.delete();
        }
        imageFile.getParentFile().mkdirs();
        try {
            imageFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(imageFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }


        if(bitmap==null || fos==null){
            return "";
        }
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        try {
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return imageFile.getPath();
    }

    /**
     * 拼接三张图片 其中,第三张图有一定的向下偏移量
     */
    public static Bitmap mergeBitmapsWithOffset(Bitmap topBitmap, Bitmap bottomBitmap, Bitmap footBitmap,int footOffSet){
        Bitmap bmp = null;

        int top_w = topBitmap.getWidth();
        int top_h = topBitmap.getHeight();

        int bottom_w = bottomBitmap.getWidth();
        int bottom_h = bottomBitmap.getHeight();

        int foot_w = footBitmap.getWidth();
        int foot_h = footBitmap.getHeight();

        // The x position that centers the third bitmap on the first bitmap's width.
        int foot_offset = (top_w - foot_w)/2;
        //创建的Bitmap宽度为第1张图片的宽度，高度为第一张图片高度加上footOffSet
        bmp = Bitmap.createBitmap(top_w, (top_h + footOffSet), Bitmap.Config.ARGB_8888);

        try{
            Canvas cv = new Canvas(bmp);
            // 在 0，0坐标开始画入第1张图片
            cv.drawColor(Color.WHITE);
            cv.drawBitmap(topBitmap, 0, 0, null);
            // 在 0，top_h 开始画入第2张图片
            cv.drawBitmap(bottomBitmap, 0, top_h, null);
            // The third bitmap sits right below the second, and anything past the canvas height is
            // cut off. For example, top 1080 by 1500, bottom 300 high, foot 600 by 200 and
            // footOffSet 500 give a 1080 by 2000 canvas. The foot is then at x 240, y 1800 and
            // ends exactly at 2000.
            cv.drawBitmap(footBitmap,foot_offset,(top_h+bottom_h),null);
            cv.save();
            cv.restore();
        }catch (Exception e){
            Log.i(TAG, "mergeBitmap: e:" + e.getMessage());
            // A drawing failure is logged and null is returned, so callers must handle null.
            bmp = null;
        }
        return bmp;

    }

    /**
     * Stacks bottomBitmap under topBitmap on a canvas as wide as topBitmap and as tall as both,
     * with secondTopBmp drawn over the top image at the origin. Parts wider than topBitmap are
     * clipped.
     */
    public static Bitmap mergeBitmapsVertically(Bitmap topBitmap, Bitmap bottomBitmap, Bitmap secondTopBmp) {
        Bitmap bmp = null;
        //第1张偏移量
        final int spare = 0;
        int top_h = topBitmap.getHeight();
        int bottom_h = bottomBitmap.getHeight();

        //创建的Bitmap宽度为第1张图片的宽度，高度为第一张图片高度和第二张图片的高度和
        bmp = Bitmap.createBitmap(topBitmap.getWidth(), (top_h + bottom_h), Bitmap.Config.ARGB_8888);

        try{
            Canvas cv = new Canvas(bmp);
            // 在 0，0坐标开始画入第1张图片
            cv.drawColor(Color.WHITE);
            cv.drawBitmap(topBitmap, 0, 0, null);
            cv.drawBitmap(secondTopBmp, 0, 0, null);
            // 在 0，top_h - 偏移量 宽高开始画入第2张图片
            cv.drawBitmap(bottomBitmap, 0, top_h - spare, null);
        }catch (Exception e){
            Log.i(TAG, "mergeBitmap: 拼接失败");
            bmp = null;
        }
        return bmp;
    }



}
