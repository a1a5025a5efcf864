/*
 * Carries one user's profile fields, two boolean flags and a nested share-info bean, all as plain
 * stored values. Accessors read and write single fields without parsing or validation. Related
 * values are stored apart: setting birthday never updates age, and the reverse also holds.
 */
package cn.garnetor.goal.mvp.common.model.entity;

import cn.garnetor.goal.app.common.model.entity.BaseResponse;

import java.io.Serializable;

public class MineEntity extends BaseResponse{

    /**
     * The is_ prefix is part of the field name, so the boolean getters come out as
     * isIs_enable_push and isIs_not_disturb. That gives bean properties named is_enable_push and
     * is_not_disturb.
     */
    private boolean is_enable_push;
    private boolean is_not_disturb;
    /**
     * Stays null until setShare_info runs, so callers that read the share title or icon need a
     * null check on this object first.
     */
    private ShareInfoBean share_info;


    private int age;
    private String avatar_url;
    /**
     * Stored as raw text; no date parsing or format check happens here, and age is a separate int
     * that is never computed from it.
     */
    private String birthday;
    private String district;
    private String district_id;
    /**
     * Stored as a raw int; this class defines no codes or range for its values.
     */
    private int gender;
    private String introduce;
    private String invite_code;
    private String inviter;
    private String nickname;
    /**
     * Kept as a String like district_id and invite_code, so leading zeros or non-digit characters
     * survive unchanged.
     */
    private String user_id;

    public int getAge() {
        return age;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getDistrict() {
        return district;
    }

    public String getDistrict_id() {
        return district_id;
    }

    public int getGender() {
        return gender;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public String getInviter() {
        return inviter;
    }

    public String getNickname() {
        return nickname;
    }

    public ShareInfoBean getShare_info() {
        return share_info;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public void setInviter(String inviter) {
        this.inviter = inviter;
    }

    public boolean isIs_enable_push() {
        return is_enable_push;
    }

    public boolean isIs_not_disturb() {
        return is_not_disturb;
    }

    public void setIs_enable_push(boolean is_enable_push) {
        this.is_enable_push = is_enable_push;
    }

    public void setIs_not_disturb(boolean is_not_disturb) {
        this.is_not_disturb = is_not_disturb;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setShare_info(ShareInfoBean share_info) {
        this.share_info = share_info;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Declares Serializable on its own, so it can be serialized independently of the outer class.
     * It has no serialVersionUID, so the JVM computes one from the class shape, and adding or
     * renaming a field changes that value.
     */
    public static class ShareInfoBean implements Serializable{
        private String description;
        private String icon;
        private String title;

        public String getDescription() {
            return description;
        }

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
