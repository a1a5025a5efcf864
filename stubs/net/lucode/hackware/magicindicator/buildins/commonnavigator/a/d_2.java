// Stand-in for MagicIndicator's IPagerTitleView (shrunk name d_2): told when its tab is selected or deselected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.a;

public interface d_2 {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
