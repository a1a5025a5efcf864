/*
 * Models the area response: a named region with a list of child entries, each filled from JSON by
 * Gson.
 */
package cn.garnetor.goal.mvp.common.model.entity;

import cn.garnetor.goal.app.common.model.entity.BaseResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 地区: a province and its cities.
 */
public class LocationEntity extends BaseResponse {

    private String name;
    private List<ChildrenBean> children;

    public String getName() {
        return name;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public static class ChildrenBean {
        /**
         * The JSON key is "code"; Gson fills codeX from it, so the field name does not have to
         * match the key.
         */
        @SerializedName("code")
        private String codeX;
        private String name;

        public String getCodeX() {
            return codeX;
        }

        public String getName() {
            return name;
        }
    }
}
