// Stand-in for the one-click sign-in SDK sign-in page UI config (shrunk name b_2) and its builder a_2.
package com.chuanglan.shanyan_sdk.carrier;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ItemActionListener;
import com.chuanglan.shanyan_sdk.view.ItemConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in SDK draws no page, so only what is read back is kept: the login button background and
 * the custom views (whose context the SDK uses).
 */
public class b_2 {
    Drawable logBtnBackground;
    public final List<ItemConfig> items = new ArrayList<>();

    /**
     * In this stub the checked and unchecked images are always null, as no builder method here
     * takes one.
     */
    public Drawable getCheckedImgPath() {
        return null;
    }

    public Drawable getUncheckedImgPath() {
        return null;
    }

    public Drawable getLogBtnBackgroundPath() {
        return logBtnBackground;
    }

    public static class a_2 {
        private final b_2 config = new b_2();

        /**
         * This setter and every one after it down to Aa drops its argument and returns the
         * builder, unlike the SDK, whose page is drawn from these values; only k and a change the
         * built config.
         */
        public a_2 setNavColor(int color) { return this; }
        public a_2 setNavText(String text) { return this; }
        public a_2 setNavTextColor(int color) { return this; }
        public a_2 va(boolean hidden) { return this; }
        public a_2 Uc(int offsetY) { return this; }
        public a_2 Rc(int width) { return this; }
        public a_2 setLogoOffsetY(int offsetY) { return this; }
        public a_2 setLogoHidden(boolean hidden) { return this; }
        public a_2 Tc(int height) { return this; }
        public a_2 setNumberColor(int color) { return this; }
        public a_2 setNumFieldOffsetY(int offsetY) { return this; }
        public a_2 dd(int width) { return this; }
        public a_2 setNumberSize(int size) { return this; }
        public a_2 setLogBtnText(String text) { return this; }
        public a_2 setLogBtnTextColor(int color) { return this; }
        public a_2 setLogBtnOffsetY(int offsetY) { return this; }
        public a_2 Pc(int size) { return this; }
        public a_2 Mc(int height) { return this; }
        public a_2 Qc(int width) { return this; }
        public a_2 n(String name, String url) { return this; }
        public a_2 p(String name, String url) { return this; }
        public a_2 c(String lead, String and1, String and2, String and3, String tail) { return this; }
        public a_2 F(int baseColor, int clauseColor) { return this; }
        public a_2 ed(int offsetBottomY) { return this; }
        public a_2 gd(int size) { return this; }
        public a_2 fd(int offsetX) { return this; }
        public a_2 wa(boolean flag) { return this; }
        public a_2 ya(boolean flag) { return this; }
        public a_2 za(boolean flag) { return this; }
        public a_2 setSloganTextColor(int color) { return this; }
        public a_2 hd(int offsetY) { return this; }
        public a_2 id(int offsetX) { return this; }
        public a_2 jd(int size) { return this; }
        public a_2 Aa(boolean hidden) { return this; }

        public a_2 k(Drawable logBtnBackground) {
            config.logBtnBackground = logBtnBackground;
            return this;
        }

        /** Adds a custom view to the page. */
        public a_2 a(View view, boolean finishOnClick, boolean enabled, ItemActionListener listener) {
            ItemConfig item = new ItemConfig();
            item.view = view;
            item.finishOnClick = finishOnClick;
            item.enabled = enabled;
            item.clickListener = listener;
            config.items.add(item);
            return this;
        }

        public b_2 build() {
            return config;
        }
    }
}
