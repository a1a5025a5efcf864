package cn.garnetor.goal.mvp.common.model.entity;

import cn.garnetor.goal.app.common.model.entity.BaseResponse;

/**
 * 登录结果: the token of the signed-in user.
 */
public class LoginEntity extends BaseResponse {

    private String token;

    public String getToken() {
        return token;
    }
}
