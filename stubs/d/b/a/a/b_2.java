// Stand-in for NewbieGuide's NewbieGuide and its Builder (relocated, shrunk name b_2): collects the label, listeners and pages.
package d.b.a.a;

import android.app.Activity;

import com.app.hubert.guide.core.g_2;
import com.app.hubert.guide.model.a_2;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    private final Activity activity;
    private final List<a_2> pages = new ArrayList<>();
    private String label = "";
    private boolean alwaysShow;
    private d.b.a.a.a.b_2 guideListener;
    private d.b.a.a.a.e_2 pageListener;

    private b_2(Activity activity) {
        this.activity = activity;
    }

    public static b_2 with(Activity activity) {
        return new b_2(activity);
    }

    public b_2 setLabel(String label) {
        this.label = label;
        return this;
    }

    public b_2 a(d.b.a.a.a.b_2 listener) {
        guideListener = listener;
        return this;
    }

    public b_2 a(d.b.a.a.a.e_2 listener) {
        pageListener = listener;
        return this;
    }

    /** Always show, not only once per label. */
    public b_2 ha(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    public b_2 a(a_2 page) {
        pages.add(page);
        return this;
    }

    public g_2 build() {
        // Builds without checking the label, unlike NewbieGuide, whose builder throws when no
        // label has been set.
        return new g_2(activity, label, alwaysShow, pages, guideListener, pageListener);
    }

    public g_2 show() {
        g_2 controller = build();
        controller.show();
        return controller;
    }
}
