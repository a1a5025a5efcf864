package cn.garnetor.goal.mvp.target.ui.activity.targetbean;

/**
 * 发布目标
 */
public class ReleaseGoal {
}
