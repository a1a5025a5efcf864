/*
 * Models the answer to a withdrawal code check: ret tells whether the code matched, and share_info
 * holds the url, title, description and icon of the page to share.
 */
package cn.garnetor.goal.mvp.common.model.entity;

import cn.garnetor.goal.app.common.model.entity.BaseResponse;

import java.io.Serializable;

/**
 * 提现验证码校验: whether the code was right, and the page to share before withdrawing.
 */
public class WithDrawCodeEntity extends BaseResponse {

    private boolean ret;
    private ShareInfo share_info;

    public boolean isRet() {
        return ret;
    }

    public ShareInfo getShare_info() {
        return share_info;
    }

    /**
     * Implements Serializable, so the whole share block can travel in an Intent extra or a Bundle.
     */
    public static class ShareInfo implements Serializable {
        private String url;
        private String title;
        private String description;
        private String icon;

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getIcon() {
            return icon;
        }
    }
}
