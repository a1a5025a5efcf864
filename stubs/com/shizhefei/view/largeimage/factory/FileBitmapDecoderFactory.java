// Stand-in for LargeImageView's FileBitmapDecoderFactory: decodes an image file sampled down to about a given size.
package com.shizhefei.view.largeimage.factory;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.IOException;

public class FileBitmapDecoderFactory {
    private final File file;

    public FileBitmapDecoderFactory(File file) {
        this.file = file;
    }

    /**
     * Unlike the library's factory, which yields a region decoder, this one decodes the whole
     * file, sampled down by a power of two.
     */
    public Bitmap decode(int width, int height) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= width
                && options.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            throw new IOException("Cannot decode " + file);
        }
        return bitmap;
    }
}
