/*
 * Models the current-activity reply returned by PromotionService.getEarlyType: the activity
 * itself, whether the user has applied, a time string and the user's progress in it. ActivityBean
 * holds the activity's amounts, dates, sign window, status, links and share text; UserActivityBean
 * holds beans, a red packet status, a multiple and the list of daily signs. The nested beans
 * implement Serializable, and each nested bean type they reference does too, so they can be
 * written with Java serialization. Every field defaults to Java's zero value except
 * ShareInfoBean's two strings, which start empty.
 */
package cn.garnetor.goal.mvp.common.model.entity;

import cn.garnetor.goal.app.common.model.entity.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Only the nested beans declare Serializable; this outer class does not declare it itself.
 */
public class EarlyActivityEntity extends BaseResponse {

    private ActivityBean activity;
    /**
     * The boolean is named is_apply, so its getter reads isIs_apply and its setter setIs_apply.
     */
    private boolean is_apply;
    private String time;
    /**
     * Null until set; callers must check it before reading the user's progress.
     */
    private UserActivityBean user_activity;

    public ActivityBean getActivity() {
        return activity;
    }

    public String getTime() {
        return time;
    }

    public UserActivityBean getUser_activity() {
        return user_activity;
    }

    public boolean isIs_apply() {
        return is_apply;
    }

    public void setActivity(ActivityBean activity) {
        this.activity = activity;
    }

    public void setIs_apply(boolean is_apply) {
        this.is_apply = is_apply;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUser_activity(UserActivityBean user_activity) {
        this.user_activity = user_activity;
    }

    public static class ActivityBean  implements Serializable{

        /**
         * The money values all_amount and amount are Strings, so they keep the exact text received
         * and must be parsed for arithmetic.
         */
        private String all_amount;
        private int all_count;
        private String amount;
        private String end_date;
        /**
         * id is an int here, while PromotionService takes activity ids as String paths, so callers
         * convert it, e.g. String.valueOf(id).
         */
        private int id;
        private String image;
        /**
         * The sign window is two Strings; nothing here parses or compares them, so ordering checks
         * belong to callers.
         */
        private String sign_end_time;
        private String sign_start_time;
        private String start_date;
        private String status;
        private String title;
        /**
         * invite_url and share_url are plain Strings whose accessors sit below the other setters;
         * both are null until set.
         */
        private String invite_url;
        private String share_url;
        /**
         * ShareInfoBean implements Serializable, so serializing an ActivityBean also writes its
         * share_info.
         */
        private ShareInfoBean share_info;

        public String getAll_amount() {
            return all_amount;
        }

        public int getAll_count() {
            return all_count;
        }

        public String getAmount() {
            return amount;
        }

        public String getEnd_date() {
            return end_date;
        }

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getSign_end_time() {
            return sign_end_time;
        }

        public String getSign_start_time() {
            return sign_start_time;
        }

        public String getStart_date() {
            return start_date;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public void setAll_amount(String all_amount) {
            this.all_amount = all_amount;
        }

        public void setAll_count(int all_count) {
            this.all_count = all_count;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setEnd_date(String end_date) {
            this.end_date = end_date;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setSign_end_time(String sign_end_time) {
            this.sign_end_time = sign_end_time;
        }

        public void setSign_start_time(String sign_start_time) {
            this.sign_start_time = sign_start_time;
        }

        public void setStart_date(String start_date) {
            this.start_date = start_date;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getInvite_url() {
            return invite_url;
        }

        public String getShare_url() {
            return share_url;
        }

        public ShareInfoBean getShare_info() {
            return share_info;
        }

        public void setInvite_url(String invite_url) {
            this.invite_url = invite_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public void setShare_info(ShareInfoBean share_info) {
            this.share_info = share_info;
        }
    }

    public static class ShareInfoBean  implements Serializable{

        /**
         * Both default to empty strings, so share text is non-null unless a setter passes null.
         */
        private String title = "";
        private String describe = "";

        public String getDescribe() {
            return describe;
        }

        public String getTitle() {
            return title;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * The signs list must itself be a serializable List implementation, such as ArrayList, for
     * this bean to serialize.
     */
    public static class UserActivityBean  implements Serializable{

        private int beans;
        /**
         * An int status code, 0 until set; this class defines no values for it.
         */
        private int red_packet_status;
        private List<SignsBean> signs;
        /**
         * multiple is a String rather than a number, so callers must parse it before any
         * arithmetic.
         */
        private String multiple;

        public int getBeans() {
            return beans;
        }

        public int getRed_packet_status() {
            return red_packet_status;
        }

        public List<SignsBean> getSigns() {
            return signs;
        }

        public void setBeans(int beans) {
            this.beans = beans;
        }

        public void setRed_packet_status(int red_packet_status) {
            this.red_packet_status = red_packet_status;
        }

        public void setSigns(List<SignsBean> signs) {
            this.signs = signs;
        }

        public String getMultiple() {
            return multiple;
        }

        public void setMultiple(String multiple) {
            this.multiple = multiple;
        }

        /**
         * One sign record: creation time and date as Strings and an int sign_type code; it is
         * Serializable so the signs list can be serialized.
         */
        public static class SignsBean  implements Serializable{

            private String created_at;
            private String sign_date;
            private int sign_type;

            public String getCreated_at() {
                return created_at;
            }

            public String getSign_date() {
                return sign_date;
            }

            public int getSign_type() {
                return sign_type;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setSign_date(String sign_date) {
                this.sign_date = sign_date;
            }

            public void setSign_type(int sign_type) {
                this.sign_type = sign_type;
            }
        }
    }
}
