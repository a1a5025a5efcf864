/*
 * Implements a_2 with one fixed GoalBannerHolder: each za call passes that holder to
 * RecommendFragment.prepareBannerHolder and returns the same instance.
 */
package cn.garnetor.goal.mvp.find.ui.fragment;

import cn.garnetor.goal.mvp.find.ui.adapter.banner.GoalBannerHolder;

import com.zhpan.bannerview.c.a_2;
import com.zhpan.bannerview.c.b_2;

public final class RecommendBannerCreator implements a_2 {
    private final GoalBannerHolder bannerHolder;

    public RecommendBannerCreator(GoalBannerHolder bannerHolder) {
        this.bannerHolder = bannerHolder;
    }

    @Override
    public final b_2 za() {
        GoalBannerHolder holder = this.bannerHolder;
        RecommendFragment.prepareBannerHolder(holder);
        return holder;
    }
}
