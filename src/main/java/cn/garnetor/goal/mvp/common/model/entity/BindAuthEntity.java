/*
 * Extends BaseResponse with an auth_info string and a nickname, both read and written through
 * plain unchecked accessors.
 */
package cn.garnetor.goal.mvp.common.model.entity;

import cn.garnetor.goal.app.common.model.entity.BaseResponse;

public class BindAuthEntity extends BaseResponse {

    /**
     * Kept opaque; no code in this class parses it.
     */
    private String auth_info;
    private String nickname;

    public String getAuth_info() {
        return auth_info;
    }

    public String getNickname() {
        return nickname;
    }

    public void setAuth_info(String auth_info) {
        this.auth_info = auth_info;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
