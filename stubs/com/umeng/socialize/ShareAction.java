// Stand-in for the share SDK's ShareAction (com.umeng.socialize): no platform app is reached, a share ends at once as a success.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.shareboard.e_2;
import com.umeng.socialize.shareboard.h;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShareAction {
    private static ShareAction lastOpened;
    private static SHARE_MEDIA lastShared;

    private final List<SHARE_MEDIA> displayList = new ArrayList<>();
    private final List<String> buttons = new ArrayList<>();
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private ShareBoardlistener boardListener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList.clear();
        displayList.addAll(Arrays.asList(list));
        return this;
    }

    public ShareAction withMedia(UMediaObject media) {
        return this;
    }

    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        callback = listener;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA media) {
        platform = media;
        return this;
    }

    public ShareAction addButton(String showWord, String keyword, String icon, String grayIcon) {
        buttons.add(keyword);
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    /** Reports onStart then onResult to the callback on the main looper. */
    public void share() {
        lastShared = platform;
        final UMShareListener l = callback;
        final SHARE_MEDIA p = platform;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                l.onStart(p);
                l.onResult(p);
            });
        }
    }

    /** Shows nothing: the board is only remembered, see lastOpened() and clickBoard(). */
    public void open() {
        if (!Looper.getMainLooper().isCurrentThread()) throw new IllegalStateException("share board opened off the main thread");
        lastOpened = this;
    }

    public void open(e_2 config) {
        open();
    }

    /** Test hook: the last ShareAction whose board was opened. */
    public static ShareAction lastOpened() {
        return lastOpened;
    }

    /** Test hook: the platform of the last share. */
    public static SHARE_MEDIA lastShared() {
        return lastShared;
    }

    /** Test hook: taps a platform on the board; without a board listener the board shares to it. */
    public void clickBoard(SHARE_MEDIA media) {
        if (!displayList.contains(media)) throw new IllegalArgumentException(media + " is not on the board");
        if (boardListener != null) {
            boardListener.a(new h(media.getName()), media);
        } else {
            setPlatform(media).share();
        }
    }

    /** Test hook: taps a button added with addButton, by its keyword. */
    public void clickBoard(String keyword) {
        if (!buttons.contains(keyword)) throw new IllegalArgumentException(keyword + " is not on the board");
        if (boardListener != null) boardListener.a(new h(keyword), null);
    }
}
