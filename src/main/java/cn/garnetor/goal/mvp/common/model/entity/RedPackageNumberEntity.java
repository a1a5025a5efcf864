package cn.garnetor.goal.mvp.common.model.entity;

import cn.garnetor.goal.app.common.model.entity.BaseResponse;

/**
 * 邀请红包: how many red packets wait for the user.
 */
public class RedPackageNumberEntity extends BaseResponse {

    private int count;

    public int getCount() {
        return count;
    }
}
