// Stand-in for LargeImageView's LargeImageView: an ImageView that decodes its image sampled to the view size off the main thread.
package com.shizhefei.view.largeimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.shizhefei.view.largeimage.factory.FileBitmapDecoderFactory;

public class LargeImageView extends ImageView {
    private BlockImageLoader.OnLoadStateChangeListener listener;

    public LargeImageView(Context context) {
        super(context);
    }

    public LargeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLoadStateChangeListener(BlockImageLoader.OnLoadStateChangeListener listener) {
        this.listener = listener;
    }

    /**
     * This decodes one whole bitmap, sampled to the view size (or the screen size before layout),
     * unlike the library's view, which decodes the image in blocks as it is viewed.
     */
    public void setImage(FileBitmapDecoderFactory factory) {
        if (listener != null) {
            listener.onLoadStart(0, null);
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int width = getWidth() > 0 ? getWidth() : metrics.widthPixels;
        int height = getHeight() > 0 ? getHeight() : metrics.heightPixels;
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap bitmap = null;
            Throwable error = null;
            try {
                bitmap = factory.decode(width, height);
            } catch (Throwable e) {
                error = e;
            }
            Bitmap result = bitmap;
            Throwable failure = error;
            main.post(() -> {
                if (result != null) {
                    setImageBitmap(result);
                }
                if (listener != null) {
                    listener.onLoadFinished(0, result, result != null, failure);
                }
            });
        }).start();
    }
}
