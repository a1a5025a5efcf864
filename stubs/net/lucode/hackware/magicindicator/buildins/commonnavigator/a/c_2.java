// Stand-in for MagicIndicator's IPagerIndicator (shrunk name c_2): told which title view is selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.a;

import android.view.View;

public interface c_2 {
    void onPageSelected(View title);
}
