// Stand-in for NewbieGuide's GuidePage under its readable names.
package com.app.hubert.guide.model;

import d.b.a.a.a.d_2;

public class GuidePage extends a_2 {
    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage setEverywhereCancelable(boolean cancelable) {
        ia(cancelable);
        return this;
    }

    public GuidePage setLayoutRes(int layoutRes, int... clickIds) {
        a(layoutRes, clickIds);
        return this;
    }

    public GuidePage setOnLayoutInflatedListener(d_2 listener) {
        a(listener);
        return this;
    }
}
