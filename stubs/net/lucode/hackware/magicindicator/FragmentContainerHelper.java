// Stand-in for MagicIndicator's FragmentContainerHelper: tells the attached indicators which page is selected.
package net.lucode.hackware.magicindicator;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub ignores the smooth flag, whereas the library, given true, animates its indicators
 * between the old and new page.
 */
public class FragmentContainerHelper {
    private final List<MagicIndicator> indicators = new ArrayList<>();

    public void attachMagicIndicator(MagicIndicator indicator) {
        indicators.add(indicator);
    }

    public void handlePageSelected(int position, boolean smooth) {
        for (MagicIndicator indicator : indicators) {
            indicator.onPageSelected(position);
        }
    }

    public void selectPage(int position) {
        handlePageSelected(position, true);
    }
}
