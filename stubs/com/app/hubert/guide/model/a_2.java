// Stand-in for NewbieGuide's GuidePage (shrunk name a_2): a layout, the ids that go on, and its inflated listener.
package com.app.hubert.guide.model;

import d.b.a.a.a.d_2;

public class a_2 {
    public boolean everywhereCancelable = true;
    public int layoutRes;
    public int[] clickIds = new int[0];
    public d_2 inflatedListener;

    public static a_2 newInstance() {
        return new a_2();
    }

    /** A tap anywhere goes on. */
    public a_2 ia(boolean everywhereCancelable) {
        this.everywhereCancelable = everywhereCancelable;
        return this;
    }

    /** The layout, and the ids in it whose click goes on. */
    public a_2 a(int layoutRes, int... clickIds) {
        this.layoutRes = layoutRes;
        this.clickIds = clickIds;
        return this;
    }

    public a_2 a(d_2 listener) {
        inflatedListener = listener;
        return this;
    }
}
