/*
 * Recolors the number and name texts of one look tab together when the title view reports a
 * change; of the four callbacks only d and i act, while a and b leave the colors alone.
 */
package cn.garnetor.goal.mvp.find.ui.fragment;

import android.widget.TextView;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.rx.ResourceUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * 将切换标签颜色变色
 */
class TitleColorListener implements CommonPagerTitleView.OnPagerTitleChangeListener {
    final TextView numText;

    final TextView nameText;

    final TabNavigatorAdapter adapter;

    TitleColorListener(TabNavigatorAdapter tabnavigatoradapter, TextView textview, TextView textview1) {
        this.adapter = tabnavigatoradapter;
        numText = textview;
        nameText = textview1;
    }

    @Override
    public void a(int i, int j, float f, boolean flag) {
    }

    @Override
    public void b(int i, int j, float f, boolean flag) {
    }

    @Override
    public void d(int i, int j) {
        // Sets both texts to ymj_find_text_f959495, reading the color through the fragment's
        // context on each call.
        numText.setTextColor(ResourceUtils.getColor(adapter.lookFragment.mContext, R.color.ymj_find_text_f959495));
        nameText.setTextColor(ResourceUtils.getColor(adapter.lookFragment.mContext, R.color.ymj_find_text_f959495));
    }

    @Override
    public void i(int i, int j) {
        // Sets both texts to ymj_find_text_f41; with d, these are the only two colors the texts
        // take here.
        numText.setTextColor(ResourceUtils.getColor(adapter.lookFragment.mContext, R.color.ymj_find_text_f41));
        nameText.setTextColor(ResourceUtils.getColor(adapter.lookFragment.mContext, R.color.ymj_find_text_f41));
    }
}
