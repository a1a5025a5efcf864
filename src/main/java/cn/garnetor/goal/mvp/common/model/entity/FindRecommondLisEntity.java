/*
 * Models one page of a feed and extends BaseResponse: the four paging numbers sit beside results,
 * a list of ResultsBean rows. Each row is a sign record that nests a GoalBean, an AlbumBean and a
 * UserBean. A row can also carry a TTNativeExpressAd from the ByteDance ad SDK and a
 * ViewModelWithFlag on the same object as its data. All classes are getter and setter holders with
 * no checks, so any nested bean, list or ad may be null and callers must test each before use.
 */
package cn.garnetor.goal.mvp.common.model.entity;

import cn.garnetor.goal.app.common.model.entity.BaseResponse;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class FindRecommondLisEntity extends BaseResponse {

    /**
     * count, num_pages, number and per_page are stored as given; num_pages is not derived here
     * from count and per_page.
     */
    private int count;
    private int num_pages;
    private int number;
    private int per_page;
    /**
     * getResults hands back the stored list itself, so adding or removing rows through it changes
     * this page object.
     */
    private List<ResultsBean> results;

    public int getCount() {
        return count;
    }

    public int getNum_pages() {
        return num_pages;
    }

    public int getNumber() {
        return number;
    }

    public int getPer_page() {
        return per_page;
    }

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setNum_pages(int num_pages) {
        this.num_pages = num_pages;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    /**
     * One feed row; its data fields, the ad and the view-model reference are independent of each
     * other, and none of them is required.
     */
    public static class ResultsBean {

        /**
         * Kept apart from the snake_case data fields and reached through getmViewModelWithFlag and
         * setmViewModelWithFlag; the same field exists on FindLookListEntity's SignBean.
         */
        private ViewModelWithFlag mViewModelWithFlag;

        private AlbumBean album;
        private String content;
        private String created_at;
        private int day;
        private GoalBean goal;
        private boolean is_holidays;
        private boolean is_like;
        /**
         * Holds a TTNativeExpressAd reference that is null unless setmTTFeedAd is called, so
         * whether a row has an ad attached can be found by testing it for null.
         */
        private TTNativeExpressAd mTTFeedAd;

        public TTNativeExpressAd getmTTFeedAd() {
            return mTTFeedAd;
        }

        public void setmTTFeedAd(TTNativeExpressAd mTTFeedAd) {
            this.mTTFeedAd = mTTFeedAd;
        }

        /**
         * sign_id and user are declared after the ad accessors but are ordinary row fields like
         * those above them.
         */
        private String sign_id;
        private UserBean user;

        public ViewModelWithFlag getmViewModelWithFlag() {
            return mViewModelWithFlag;
        }

        public void setmViewModelWithFlag(ViewModelWithFlag mViewModelWithFlag) {
            this.mViewModelWithFlag = mViewModelWithFlag;
        }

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

        public boolean isIs_holidays() {
            return is_holidays;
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

        public void setIs_holidays(boolean is_holidays) {
            this.is_holidays = is_holidays;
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

        /**
         * Unlike FindLookListEntity's AlbumBean, this one has no single thumbnail string, only the
         * two lists, and nothing here keeps their lengths equal.
         */
        public static class AlbumBean {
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
         * Goal attached to a row; its booleans read false and days, holidays, level and status
         * read 0 when never set.
         */
        public static class GoalBean {

            private String created_at;
            private int days;
            /**
             * describe is a String here, while FindLookListEntity's ResultsBean types its describe
             * as Object, so moving a value between them needs a conversion.
             */
            private String describe;
            private String goal_id;
            private int holidays;
            /**
             * Defaults to false, unlike FindLookListEntity's ResultsBean, whose is_attention
             * starts true, so an unset flag reads differently in the two lists.
             */
            private boolean is_attention;
            private boolean is_self;

            private int level;
            private int status;
            private String title;
            private String total_amount;
            private String watcher_count;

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

            public boolean isIs_attention() {
                return is_attention;
            }

            public boolean isIs_self() {
                return is_self;
            }

            public int getLevel() {
                return level;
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

            public String getWatcher_count() {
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

            public void setIs_attention(boolean is_attention) {
                this.is_attention = is_attention;
            }

            public void setIs_self(boolean is_self) {
                this.is_self = is_self;
            }

            public void setLevel(int level) {
                this.level = level;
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

            public void setWatcher_count(String watcher_count) {
                this.watcher_count = watcher_count;
            }
        }

        /**
         * Person who posted the row; avatar_url, nickname and user_id are strings that stay null
         * until set.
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
}
