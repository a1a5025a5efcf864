/*
 * Wraps one short link string on top of BaseResponse. Its accessors are named getLink and setLink
 * while the field is short_link.
 */
package cn.garnetor.goal.mvp.common.model.entity;

import cn.garnetor.goal.app.common.model.entity.BaseResponse;

public class ShareLinkBean extends BaseResponse{

    private String short_link;

    public String getLink() {
        return short_link;
    }

    public void setLink(String short_link) {
        this.short_link = short_link;
    }
}
