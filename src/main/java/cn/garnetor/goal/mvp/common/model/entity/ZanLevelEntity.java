package cn.garnetor.goal.mvp.common.model.entity;

import cn.garnetor.goal.app.common.model.entity.BaseResponse;

/**
 * 点赞: the like level sent with a like.
 */
public class ZanLevelEntity extends BaseResponse {

    private int level;

    public int getLevel() {
        return level;
    }
}
