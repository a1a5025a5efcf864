// Stand-in for LargeImageView's BlockImageLoader: only its load state listener.
package com.shizhefei.view.largeimage;

public class BlockImageLoader {
    public interface OnLoadStateChangeListener {
        void onLoadStart(int loadType, Object param);

        void onLoadFinished(int loadType, Object param, boolean success, Throwable throwable);
    }
}
