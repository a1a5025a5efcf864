/*
 * Carries a goal_id string on top of whatever BaseResponse holds, set and read through a plain
 * getter and setter.
 */
package cn.garnetor.goal.mvp.target.ui.activity.targetbean;

import cn.garnetor.goal.app.common.model.entity.BaseResponse;

/**
 *创建目标返回的目标id
 */
public class CreatGoal extends BaseResponse{

    private String goal_id;

    public String getGoal_id() {
        return goal_id;
    }

    public void setGoal_id(String goal_id) {
        this.goal_id = goal_id;
    }
}
