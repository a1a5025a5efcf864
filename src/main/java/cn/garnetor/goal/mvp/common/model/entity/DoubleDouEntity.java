package cn.garnetor.goal.mvp.common.model.entity;

import cn.garnetor.goal.app.common.model.entity.BaseResponse;

/**
 * 双倍豆任务: a task of the early-rise activity, how often it was done and how often it may be.
 */
public class DoubleDouEntity extends BaseResponse {

    private int task_type;
    private int count;
    private int limit;
    private String description;

    public int getTask_type() {
        return task_type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getLimit() {
        return limit;
    }

    public String getDescription() {
        return description;
    }
}
