/*
 * Carries the server's current time as a string, filled from the response.
 */
package cn.garnetor.goal.mvp.common.model.entity;

import cn.garnetor.goal.app.common.model.entity.BaseResponse;

/**
 * 服务器时间, as "yyyy-MM-dd HH:mm:ss".
 */
public class CurrentTimeEntity extends BaseResponse {

    private String time;

    public String getTime() {
        return time;
    }
}
