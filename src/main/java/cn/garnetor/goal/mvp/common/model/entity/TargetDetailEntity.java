/*
 * Holds the details of one goal as returned in a response: its title, dates, amounts, day and
 * holiday counters, flags about the viewer, the owning user, and share and social counts. Most
 * members are plain accessors with no validation. Amounts, likes and comments stay strings, while
 * the day counters are ints that default to 0. The one derived value is the view model, which is
 * either the instance stored by setmViewModelWithFlag or a fresh one built from describe on each
 * call. Callers that need a stable instance must therefore set it first.
 */
package cn.garnetor.goal.mvp.common.model.entity;

import cn.garnetor.goal.app.common.model.entity.BaseResponse;

public class TargetDetailEntity extends BaseResponse {

    private String title;
    private String start_date;
    private String end_date;
    private int level;
    /**
     * Money values arrive as strings and pass through unchanged, so callers must parse them.
     */
    private String total_amount;
    private String my_amount;
    private String icon_url;
    private String describe;
    private boolean is_attention;
    private String created_at;
    private int status;
    /**
     * Kept as a string here, unlike the int in TargetEntity, so the two types cannot be copied
     * field by field without conversion.
     */
    private String watcher_count;
    private String goal_id;
    private boolean is_self;
    /**
     * The holidays, remaining_holidays, days and signed_days counters are independent ints;
     * nothing here keeps remaining_holidays within holidays or signed_days within days.
     */
    private int holidays;
    private int remaining_holidays;
    private int days;
    private int signed_days;
    /**
     * A plain boolean, false until set.
     */
    private boolean today_is_sign;
    private UserBean user;
    /**
     * Likes and comments counts are kept as strings and exposed through getLikes and getCommnets.
     */
    private String likes;
    private String comments;
    private String share_url;


    /**
     * Returns the view model set through the setter; otherwise builds a new ViewModelWithFlag on
     * every call from a fixed prefix followed by describe. Two such built calls never return the
     * same instance, and a null describe gives text ending in "null".
     */
    public ViewModelWithFlag getmViewModelWithFlag() {
        if (mViewModelWithFlag != null) {
            return mViewModelWithFlag;
        }
        return new ViewModelWithFlag("2131690305" + describe);
    }


    /**
     * Reads the comments field, and callers must use the accessor spelling getCommnets as it
     * stands.
     */
    public String getCommnets() {
        return comments;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getDays() {
        return days;
    }

    public String getDescribe() {
        return describe;
    }

    public String getEnd_date() {
        return end_date;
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

    public String getLikes() {
        return likes;
    }

    public String getMy_amount() {
        return my_amount;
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

    public String getStart_date() {
        return start_date;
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

    public String getWatcher_count() {
        return watcher_count;
    }

    public boolean isIs_attention() {
        return is_attention;
    }

    public boolean isIs_self() {
        return is_self;
    }

    public boolean isToday_is_sign() {
        return today_is_sign;
    }

    public void setCommnets(String comments) {
        this.comments = comments;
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

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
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

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public void setMy_amount(String my_amount) {
        this.my_amount = my_amount;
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

    public void setStart_date(String start_date) {
        this.start_date = start_date;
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

    public void setWatcher_count(String watcher_count) {
        this.watcher_count = watcher_count;
    }

    /**
     * Storing a non-null value makes getmViewModelWithFlag return it on every later call. Storing
     * null goes back to building a new instance per call.
     */
    public void setmViewModelWithFlag(ViewModelWithFlag mViewModelWithFlag) {
        this.mViewModelWithFlag = mViewModelWithFlag;
    }


    /**
     * Has the same three string fields as the UserBean nested in TargetEntity, but it is a
     * separate type, so instances are not interchangeable.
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
         * Stores into avatar_url even though the parameter is named avatars_url.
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

    /**
     * Null by default, which is what makes getmViewModelWithFlag build a fresh instance.
     */
    private ViewModelWithFlag mViewModelWithFlag;
}
