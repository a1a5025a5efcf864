/*
 * Supplies tab titles to the LookFragment navigator: the count follows the fragment's tabTitles
 * list, and each title is a CommonPagerTitleView built from one of three layouts, filled from
 * numTexts and tabTitles, with a TabClickListener for taps and a TitleColorListener that recolors
 * its two texts.
 */
package cn.garnetor.goal.mvp.find.ui.fragment;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.rx.ResourceUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.a.a_2;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.a.c_2;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.a.d_2;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * 自定义导航适配器
 */
class TabNavigatorAdapter extends a_2 {
    final LookFragment lookFragment;

    TabNavigatorAdapter(LookFragment lookfragment) {
        lookFragment = lookfragment;
    }

    @Override
    public c_2 _c(Context context) {
        LinePagerIndicator linepagerindicator = new LinePagerIndicator(context);
        linepagerindicator.setMode(0);
        return null;
    }

    @Override
    public int getCount() {
        // A null title list yields zero tabs instead of failing.
        if (lookFragment.tabTitles == null)
            return 0;
        else
            return lookFragment.tabTitles.size();
    }

    @Override
    public d_2 y(Context context, final int index) {
        int screenWidth = ResourceUtils.getScreenWidth(lookFragment.getActivity());
        LinearLayout linearlayout = null;
        // Indexes 0 and 1 get their own layouts, and every later index shares the right-hand
        // layout.
        if (index == 0) {
            linearlayout = (LinearLayout) View.inflate(lookFragment.getActivity(), R.layout.tab_look_left, null);
        } else if (index == 1) {
            linearlayout = (LinearLayout) View.inflate(lookFragment.getActivity(), R.layout.tab_look_middle, null);
        } else {
            linearlayout = (LinearLayout) View.inflate(lookFragment.getActivity(), R.layout.tab_look_right, null);
        }
        CommonPagerTitleView commonpagertitleview = new CommonPagerTitleView(lookFragment.getActivity());
        // Each tab is at least a third of the screen wide, for example 360 px on a 1080 px screen.
        linearlayout.setMinimumWidth(screenWidth / 3);
        commonpagertitleview.setContentView(linearlayout);
        TextView textview = (TextView) commonpagertitleview.findViewById(R.id.llok_tab_num);
        TextView textview1 = (TextView) commonpagertitleview.findViewById(R.id.llok_tab_name);
        // numTexts is indexed like tabTitles, so it must hold at least as many entries as there
        // are tabs.
        textview.setText((CharSequence) lookFragment.numTexts.get(index));
        textview1.setText((CharSequence) lookFragment.tabTitles.get(index));
        // Each click listener gets its own tab index.
        commonpagertitleview.setOnClickListener(new TabClickListener(this,
                index));
        // The color listener keeps both texts of this tab so it can recolor them together.
        commonpagertitleview.setOnPagerTitleChangeListener(new TitleColorListener(
                this, textview, textview1));
        return commonpagertitleview;
    }

    @Override
    public float z(Context context, int i) {
        return super.z(context, i);
    }
}
