/*
 * Holds a goal summary returned in a response. It carries the title, level, amount, icon,
 * description, creation time, status, watcher count, viewer flags, day and holiday counters, the
 * owning user, a share link and an is_start flag. It mirrors much of TargetDetailEntity but has no
 * dates, my_amount, likes, comments or view model, and it keeps watcher_count as an int. All
 * members are plain accessors with no checks, so unset ints read 0, booleans read false and
 * strings read null.
 */
package cn.garnetor.goal.mvp.common.model.entity;

import cn.garnetor.goal.app.common.model.entity.BaseResponse;

public class TargetEntity extends BaseResponse {

    private String title;
    private int level;
    /**
     * The amount stays a string, so parsing and null handling fall to the caller.
     */
    private String total_amount;
    private String icon_url;
    private String describe;
    private boolean is_attention;
    private String created_at;
    /**
     * Status and level are raw ints whose meaning is not interpreted here.
     */
    private int status;
    /**
     * Kept as an int here, so an absent value reads 0 rather than null.
     */
    private int watcher_count;
    private String goal_id;
    private boolean is_self;
    /**
     * The four day counters are stored independently; no rule ties remaining_holidays to holidays
     * or signed_days to days.
     */
    private int holidays;
    private int remaining_holidays;
    private int days;
    private int signed_days;
    private boolean today_is_sign;
    private UserBean user;
    private String share_url;
    /**
     * Only this type carries is_start, and its accessor follows the boolean is-prefix form as
     * isIs_start.
     */
    private boolean is_start;

    public String getCreated_at() {
        return created_at;
    }

    public int getDays() {
        return days;
    }

    public String getDescribe() {
        return describe;
    }

    public String getGoal_id() {
        return goal_id;
    }

    public int getHolidays() {
        return holidays;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public int getLevel() {
        return level;
    }

    public int getRemaining_holidays() {
        return remaining_holidays;
    }

    public String getShare_url() {
        return share_url;
    }

    public int getSigned_days() {
        return signed_days;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public UserBean getUser() {
        return user;
    }

    public int getWatcher_count() {
        return watcher_count;
    }

    public boolean isIs_attention() {
        return is_attention;
    }

    public boolean isIs_self() {
        return is_self;
    }

    public boolean isIs_start() {
        return is_start;
    }

    public boolean isToday_is_sign() {
        return today_is_sign;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setGoal_id(String goal_id) {
        this.goal_id = goal_id;
    }

    public void setHolidays(int holidays) {
        this.holidays = holidays;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setIs_attention(boolean is_attention) {
        this.is_attention = is_attention;
    }

    public void setIs_self(boolean is_self) {
        this.is_self = is_self;
    }

    public void setIs_start(boolean is_start) {
        this.is_start = is_start;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setRemaining_holidays(int remaining_holidays) {
        this.remaining_holidays = remaining_holidays;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setSigned_days(int signed_days) {
        this.signed_days = signed_days;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToday_is_sign(boolean today_is_sign) {
        this.today_is_sign = today_is_sign;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public void setWatcher_count(int watcher_count) {
        this.watcher_count = watcher_count;
    }

    /**
     * Separate from TargetDetailEntity.UserBean even though the fields match, so a user from one
     * cannot be assigned to the other.
     */
    public static class UserBean {

        private String avatar_url;
        private String nickname;
        private String user_id;

        public String getAvatar_url() {
            return avatar_url;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUser_id() {
            return user_id;
        }

        /**
         * The parameter avatars_url is written into avatar_url.
         */
        public void setAvatar_url(String avatars_url) {
            this.avatar_url = avatars_url;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }
}
