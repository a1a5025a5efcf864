// Stand-in for NewbieGuide's Controller (shrunk name g_2): an overlay over the activity's content showing the pages in turn, once per label.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.a_2;

import java.util.List;

import d.b.a.a.a.b_2;
import d.b.a.a.a.e_2;

public class g_2 {
    private final Activity activity;
    private final String label;
    private final boolean alwaysShow;
    private final List<a_2> pages;
    private final b_2 guideListener;
    private final e_2 pageListener;
    private FrameLayout layer;
    private int current;

    public g_2(Activity activity, String label, boolean alwaysShow, List<a_2> pages, b_2 guideListener, e_2 pageListener) {
        this.activity = activity;
        this.label = label;
        this.alwaysShow = alwaysShow;
        this.pages = pages;
        this.guideListener = guideListener;
        this.pageListener = pageListener;
    }

    public void show() {
        SharedPreferences shown = activity.getSharedPreferences("NewbieGuide", Activity.MODE_PRIVATE);
        if (layer != null || pages.isEmpty() || (!alwaysShow && shown.getBoolean(label, false))) {
            return;
        }
        shown.edit().putBoolean(label, true).apply();
        layer = new FrameLayout(activity);
        layer.setClickable(true);
        layer.setBackgroundColor(0xB2000000);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(layer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (guideListener != null) {
            guideListener.a(this);
        }
        cc(0);
    }

    /** Shows one page. */
    public void cc(int page) {
        if (layer == null || page < 0 || page >= pages.size()) {
            return;
        }
        current = page;
        layer.removeAllViews();
        a_2 guidePage = pages.get(page);
        View view = LayoutInflater.from(activity).inflate(guidePage.layoutRes, layer, false);
        layer.addView(view);
        View.OnClickListener goOn = v -> {
            if (current < pages.size() - 1) {
                cc(current + 1);
            } else {
                remove();
            }
        };
        for (int id : guidePage.clickIds) {
            View clickable = view.findViewById(id);
            if (clickable != null) {
                clickable.setOnClickListener(goOn);
            }
        }
        layer.setOnClickListener(guidePage.everywhereCancelable ? goOn : null);
        if (guidePage.inflatedListener != null) {
            guidePage.inflatedListener.a(view, this);
        }
        if (pageListener != null) {
            pageListener.J(page);
        }
    }

    public void remove() {
        if (layer == null) {
            return;
        }
        ((ViewGroup) layer.getParent()).removeView(layer);
        layer = null;
        if (guideListener != null) {
            guideListener.b(this);
        }
    }
}
