// Stand-in for MagicIndicator's CommonNavigatorAdapter (shrunk name a_2): supplies the tab count, title views and indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.a;

import android.content.Context;

public abstract class a_2 {
    public abstract int getCount();

    /** The indicator drawn under the titles, or null for none. */
    public abstract c_2 _c(Context context);

    /** The title view of one tab. */
    public abstract d_2 y(Context context, int index);

    /** The weight of one tab. */
    public float z(Context context, int index) {
        return 1f;
    }
}
