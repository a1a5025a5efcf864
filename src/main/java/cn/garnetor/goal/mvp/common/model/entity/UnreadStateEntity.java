/*
 * Carries a single unread flag on top of BaseResponse; it reads false until set.
 */
package cn.garnetor.goal.mvp.common.model.entity;

import cn.garnetor.goal.app.common.model.entity.BaseResponse;

public class UnreadStateEntity extends BaseResponse{

    /**
     * unread_status : true
     */

    private boolean unread_status;

    public boolean isUnread_status() {
        return unread_status;
    }

    public void setUnread_status(boolean unread_status) {
        this.unread_status = unread_status;
    }
}
