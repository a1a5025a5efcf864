/*
 * Reports a click on a goal banner's tv_daka view to the holder's OnGoalClickListener as type 1,
 * with the goal id and banner position. Nothing happens while no listener is set.
 */
package cn.garnetor.goal.mvp.find.ui.adapter.banner;

import cn.garnetor.goal.mvp.common.model.entity.BannerEntity;

class BannerGoalCheckInClickListener implements android.view.View.OnClickListener {
    final GoalBannerHolder holder;
    final BannerEntity.GoalsBean data;
    final int position;
    BannerGoalCheckInClickListener(GoalBannerHolder holder, BannerEntity.GoalsBean bean, int position) {
        this.holder = holder;
        this.data = bean;
        this.position = position;
    }

    @Override
    public void onClick(android.view.View view) {
        if(holder.listener  != null){
            holder.listener.onItemClick(data.getGoal_id(),position,1);
        }
    }
}
