// Stand-in for NewbieGuide's OnGuideChangedListener (relocated, shrunk name b_2): shown and removed.
package d.b.a.a.a;

import com.app.hubert.guide.core.g_2;

public interface b_2 {
    /** The guide was shown. */
    void a(g_2 controller);

    /** The guide was removed. */
    void b(g_2 controller);
}
