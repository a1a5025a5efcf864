package cn.garnetor.goal.mvp.common.model.entity;

import cn.garnetor.goal.app.common.model.entity.BaseResponse;

/**
 * 版本检查: the newest version, what it brings, whether it must be installed and where to get it.
 */
public class CheckVersionEntity extends BaseResponse {

    private String version;
    private String description;
    private boolean is_force_upgrade;
    private String download_url;

    public String getVersion() {
        return version;
    }

    public String getDescription() {
        return description;
    }

    public boolean getIs_force_upgrade() {
        return is_force_upgrade;
    }

    public String getDownload_url() {
        return download_url;
    }
}
