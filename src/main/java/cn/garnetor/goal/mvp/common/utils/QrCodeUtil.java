/*
 * Builds QR code bitmaps with ZXing's QRCodeWriter and can overlay a logo, scaled to a fifth of
 * the code's width, at its center. createQrCode fixes UTF-8, level H, margin 2 and black on white,
 * then hands off to encodeQrCode. watermarkBitmap works on any bitmap and draws into a new one.
 */
package cn.garnetor.goal.mvp.common.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.ColorInt;
import android.text.TextUtils;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import io.reactivex.annotations.Nullable;

import java.util.Hashtable;

/**二维码生成
 */

public class QrCodeUtil {


 /**
  * 二维码生成
  *
  * @param content 二维码内容
  * @param widthPix 二维码宽度
  * @param heightPix 二维码高度
  * @param characterSet
  * 二维码的字符转码
  * @param errorCorrectionLevel
  * 二维码的纠错等级
  * @param margin
  * 二维码边距
  *
  *
  * @param foregroundColor
  * 前景色--二维码颜色
  * @param backgroundColor
  * 背景色
  *
  */
 @Nullable
 public static Bitmap encodeQrCode(String content,
                                   int widthPix,
                                   int heightPix,
                                   @Nullable String characterSet,
                                   ErrorCorrectionLevel errorCorrectionLevel,
                                   @Nullable String margin,
                                   @ColorInt int foregroundColor,
                                   @ColorInt int backgroundColor){

  // Empty or null content returns null, and so does an encoding failure below.
  if(TextUtils.isEmpty(content)){
   return null;
  }
  // Zero or negative sizes are rejected here.
  if(widthPix <= 0 || heightPix <= 0){
   return null;
  }


  try{
   //配置参数
   Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
   // Character set and margin are passed as hints only when non-empty, so ZXing's defaults apply
   // otherwise. The margin goes in as a string.
   if(!TextUtils.isEmpty(characterSet))
    hints.put(EncodeHintType.CHARACTER_SET, characterSet);
   hints.put(EncodeHintType.ERROR_CORRECTION,errorCorrectionLevel);
   if(!TextUtils.isEmpty(margin))
    hints.put(EncodeHintType.MARGIN, margin);

   //生成二维矩形阵列
   BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE,
           widthPix, heightPix, hints);

   //定义数组长度为宽高的乘积，用来保存图片每一个像素点的信息
   int[] pixels = new int[widthPix * heightPix];

   // Pixels are stored row by row, and bitMatrix.get takes column then row: in a 300 px wide code,
   // row 2, column 5 lands at index 605.
   for(int i=0; i < heightPix; ++i){
    for(int j=0; j < widthPix; ++j){
     if(bitMatrix.get(j,i)){
      pixels[i*widthPix+j] = foregroundColor;
     }else{
      pixels[i*widthPix+j] = backgroundColor;
     }
    }
   }
   Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
   bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
   return bitmap;

  } catch (WriterException e) {
   Log.i("QRCodeUtil", "createQRCodeBitmap: ");
   return null;
  }
 }

 @Nullable
 public static Bitmap createQrCode(String content,int widthPix,int heightPix){
  return encodeQrCode(content,widthPix,heightPix,
          "UTF-8",ErrorCorrectionLevel.H,
          "2",Color.BLACK,Color.WHITE);
 }



 // 以上为二维码生成工具，以下为对二维码添加中心图标
 /**
  * 给二维码中心添加logo
  * @param srcBitmap 未处理的二维码
  * @param logoBitmap logo
  * @return 添加logo的二维码
  */
 public static Bitmap watermarkBitmap(Bitmap srcBitmap, Bitmap logoBitmap) {

  // A null source gives null. A null or zero-size logo gives the source bitmap itself rather than
  // a copy, and a zero-size source gives null.
  if(srcBitmap ==null){
   return null;
  }
  if(srcBitmap ==null || logoBitmap ==null){
   return srcBitmap;
  }

  int srcWidth = srcBitmap.getWidth();
  int srcHeight = srcBitmap.getHeight();
  int logoWidth = logoBitmap.getWidth();
  int logoHeight = logoBitmap.getHeight();

  if (srcWidth == 0 || srcHeight == 0) {
   return null;
  }
  if (logoWidth == 0 || logoHeight == 0) {
   return srcBitmap;
  }
  // resize maps the logo width onto a fifth of the source width. The same factor applies to the
  // height, so the logo keeps its aspect ratio.
  float resize = ((float) srcWidth) * 1.0f /5.0f / logoWidth; // logo按照二维码的1/5大小缩放
  Bitmap bitmap;
  bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);

  try {
   Canvas canvas = new Canvas(bitmap);
   Paint paint = new Paint();
   canvas.drawBitmap(srcBitmap, 0, 0, paint);
   // The canvas is scaled around its center before the logo is drawn at its unscaled centered
   // spot, so the logo stays centered. For example, source 500 and logo 200 give resize 0.5, and
   // the logo at 150..350 is scaled to 200..300, which is 100 px wide.
   canvas.scale(resize, resize, srcWidth/2, srcHeight/2);
   canvas.drawBitmap(logoBitmap, (srcWidth-logoWidth)/2, (srcHeight -logoHeight)/2, paint);
   canvas.save();
   canvas.restore();
  } catch (Exception e) {
   // Any drawing failure yields null.
   bitmap = null;
   e.getStackTrace();
  }

  return bitmap;
 }
}
