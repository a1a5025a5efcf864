/*
 * Keeps a two-dot page indicator in step with a ViewPager. On each page selection it gives the
 * selected background to one ImageView and the normal background to the other. Drawables are
 * loaded through the owning dialog fragment's context, so that fragment must be attached when
 * pages change.
 */
package cn.garnetor.goal.mvp.common.widget.dilog.share;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.rx.ResourceUtils;

/**
 * 分页指示器
 */
class PageIndicatorListener implements ViewPager.OnPageChangeListener {
    final BaseShareDialogFragment fragment;
    final ImageView firstIndicator;
    final ImageView secondIndicator;

    PageIndicatorListener(BaseShareDialogFragment fragment,
                          ImageView firstIndicator,
                          ImageView secondIndicator) {
        this.fragment = fragment;
        this.firstIndicator = firstIndicator;
        this.secondIndicator = secondIndicator;
    }

    /**
     * Nothing happens while a page is scrolling; the dots change only once a page is selected.
     */
    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
        // Even positions light the first dot and odd ones the second, so page 0 lights the first
        // and page 1 the second, which gives one dot per page of the two-page
        // ShareFragmentAdapter.
        if (i % 2 == 0) {
            firstIndicator.setBackground(ResourceUtils.getDrawable(fragment.getContext(), R.drawable.bg_share_indicator_selected));
            secondIndicator.setBackground(ResourceUtils.getDrawable(fragment.getContext(), R.drawable.bg_share_indicator_normal));
        } else {
            firstIndicator.setBackground(ResourceUtils.getDrawable(fragment.getContext(), R.drawable.bg_share_indicator_normal));
            secondIndicator.setBackground(ResourceUtils.getDrawable(fragment.getContext(), R.drawable.bg_share_indicator_selected));
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
