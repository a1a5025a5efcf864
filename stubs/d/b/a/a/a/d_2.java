// Stand-in for NewbieGuide's OnLayoutInflatedListener (relocated, shrunk name d_2): a page's layout was inflated.
package d.b.a.a.a;

import android.view.View;

import com.app.hubert.guide.core.g_2;

public interface d_2 {
    void a(View view, g_2 controller);
}
