/*
 * Holds one detail record with content text, a day number, a like flag, an id and three nested
 * beans for images, goal data and the author, plus a local isLevelHidden flag. The nested classes
 * declare Serializable while the outer class does not do so itself. Every accessor reads or writes
 * one field directly, with no checks or derived values.
 */
package cn.garnetor.goal.mvp.common.model.entity;

import cn.garnetor.goal.app.common.model.entity.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class PunchCardDetailEntity extends BaseResponse{
    /**
     * Unlike the other fields this name is camelCase. Its accessors isLevelHidden and
     * setLevelHidden give the bean property levelHidden. The false initializer only restates the
     * Java default.
     */
    private boolean isLevelHidden = false;

    private AlbumBean album;
    /**
     * Stored as given; nothing trims or checks it.
     */
    private String content;
    private String created_at;
    /**
     * A plain int with no range check, so zero or negative values are stored as given.
     */
    private int day;
    private GoalBean goal;
    /**
     * The getter is isIs_like, giving the bean property is_like. It reads false until the setter
     * runs.
     */
    private boolean is_like;
    /**
     * Kept as a String, so identifiers with letters or leading zeros are preserved.
     */
    private String sign_id;
    private UserBean user;

    public AlbumBean getAlbum() {
        return album;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getDay() {
        return day;
    }

    public GoalBean getGoal() {
        return goal;
    }

    public boolean isIs_like() {
        return is_like;
    }

    public String getSign_id() {
        return sign_id;
    }

    public UserBean getUser() {
        return user;
    }

    public void setAlbum(AlbumBean album) {
        this.album = album;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setGoal(GoalBean goal) {
        this.goal = goal;
    }

    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }

    public void setSign_id(String sign_id) {
        this.sign_id = sign_id;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public boolean isLevelHidden() {
        return isLevelHidden;
    }

    /**
     * The parameter name differs from the field, which is why the assignment needs no this prefix.
     */
    public void setLevelHidden(boolean levelHidden) {
        isLevelHidden = levelHidden;
    }

    /**
     * Holds two independent lists with no length check between them. An image_list of 3 and a
     * thumbnail_list of 2 is stored as is, so reading both by the same index can throw
     * IndexOutOfBoundsException on the shorter one.
     */
    public static class AlbumBean implements Serializable {
        private List<String> image_list;
        private List<String> thumbnail_list;

        public List<String> getImage_list() {
            return image_list;
        }

        public List<String> getThumbnail_list() {
            return thumbnail_list;
        }

        public void setImage_list(List<String> image_list) {
            this.image_list = image_list;
        }

        public void setThumbnail_list(List<String> thumbnail_list) {
            this.thumbnail_list = thumbnail_list;
        }
    }

    /**
     * Stores many goal values side by side: int counters, String ids and amounts, and two flags.
     * No field is derived from another, and every setter stores its value unchanged.
     */
    public static class GoalBean implements Serializable{
        private String created_at;
        /**
         * Stored independently of holidays; nothing relates the two counts.
         */
        private int days;
        private String describe;
        private String goal_id;
        private int holidays;
        private String icon_url;
        /**
         * Like is_self, it uses an is_-prefixed name, so its getter is isIs_attention and its bean
         * property is is_attention.
         */
        private boolean is_attention;
        private boolean is_self;
        /**
         * Both level and status are raw ints with no constants or range checks in this class.
         */
        private int level;
        private String share_url;
        private int status;
        private String title;
        /**
         * Kept as a String, so any sum or comparison needs parsing first, and the text keeps its
         * exact form.
         */
        private String total_amount;
        /**
         * An int that is never checked or computed here; a negative value would be stored as
         * given.
         */
        private int watcher_count;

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

        public boolean isIs_attention() {
            return is_attention;
        }

        public boolean isIs_self() {
            return is_self;
        }

        public int getLevel() {
            return level;
        }

        public String getShare_url() {
            return share_url;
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

        public int getWatcher_count() {
            return watcher_count;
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

        public void setLevel(int level) {
            this.level = level;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public void setWatcher_count(int watcher_count) {
            this.watcher_count = watcher_count;
        }
    }

    /**
     * Has the same three String fields as the user bean in PunchCardDetailCommentEntity but is a
     * distinct type, and all three fields stay null until set.
     */
    public static class UserBean implements Serializable{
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

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }
}
