/*
 * Holds three strings and one boolean flag as a plain bean, with no logic beyond direct get and
 * set.
 */
package cn.garnetor.goal.mvp.common.model.entity;

import cn.garnetor.goal.app.common.model.entity.BaseResponse;

public class PaySuccessResult extends BaseResponse {
    private String describe;
    private boolean is_continue;
    private String share_url;
    private String title;

    public String getDescribe() {
        return describe;
    }

    /**
     * Uses the get prefix for a boolean, which JavaBeans accepts, so the bean property is
     * is_continue. Other classes here use isIs_ for the same kind of field.
     */
    public boolean getIs_continue() {
        return is_continue;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getTitle() {
        return title;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setIs_continue(boolean is_continue) {
        this.is_continue = is_continue;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
