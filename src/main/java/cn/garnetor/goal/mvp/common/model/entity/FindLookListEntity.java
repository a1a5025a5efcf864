/*
 * Models one page of a list: count, num_pages, number and per_page describe the paging, and
 * results holds the rows as ResultsBean objects. Each row nests a SignBean, which in turn nests an
 * AlbumBean of images, and a UserBean for the person, so reading a row's picture means walking
 * from results to sign to album. Every class only gets and sets fields, with no checks, so results
 * and each nested bean stay null until set and callers must test for null along that chain. Unlike
 * the BaseResponse subclasses beside it, this class extends nothing.
 */
package cn.garnetor.goal.mvp.common.model.entity;

import java.util.List;

public class FindLookListEntity {

    /**
     * The paging numbers are stored independently: num_pages is not computed from count and
     * per_page (45 items at 20 per page would need 3 pages), so callers get whatever value was
     * supplied.
     */
    private int count;
    private int num_pages;
    private int number;
    private int per_page;
    /**
     * getResults returns the stored list itself, so adding or removing rows through it changes
     * this page object for every holder of it.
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
     * One row of the page; its fields are independent values with no logic linking them.
     */
    public static class ResultsBean {
        /**
         * Starts true rather than false, so a row whose flag is never set reads as attended; false
         * appears only after setIs_attention(false) or an explicit false value is set.
         */
        private boolean is_attention = true;
        private String created_at;
        private int days;
        /**
         * Typed as Object, so callers must check or cast its runtime type before treating it as
         * text, unlike the String describe in FindRecommondLisEntity's GoalBean.
         */
        private Object describe;
        /**
         * divide_amount, total_amount and watcher_count are strings kept as given, with no numeric
         * parsing.
         */
        private String divide_amount;
        private String goal_id;
        private int holidays;
        private int level;
        /**
         * The row's nested sign record, reached through getSign; null until set.
         */
        private SignBean sign;
        private int status;
        private String title;
        private String total_amount;
        private UserBean user;
        private String watcher_count;

        public boolean isIs_attention() {
            return is_attention;
        }

        public void setIs_attention(boolean is_attention) {
            this.is_attention = is_attention;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getDays() {
            return days;
        }

        public Object getDescribe() {
            return describe;
        }

        public String getDivide_amount() {
            return divide_amount;
        }

        public String getGoal_id() {
            return goal_id;
        }

        public int getHolidays() {
            return holidays;
        }

        public int getLevel() {
            return level;
        }

        public SignBean getSign() {
            return sign;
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

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public void setDescribe(Object describe) {
            this.describe = describe;
        }

        public void setDivide_amount(String divide_amount) {
            this.divide_amount = divide_amount;
        }

        public void setGoal_id(String goal_id) {
            this.goal_id = goal_id;
        }

        public void setHolidays(int holidays) {
            this.holidays = holidays;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setSign(SignBean sign) {
            this.sign = sign;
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

        public void setUser(UserBean user) {
            this.user = user;
        }

        public void setWatcher_count(String watcher_count) {
            this.watcher_count = watcher_count;
        }

        /**
         * Sign record inside a row, carrying text, a creation time, a day number, two flags, an
         * album and a ViewModelWithFlag reference.
         */
        public static class SignBean {
            /**
             * Sits beside the snake_case data fields and is reached through getmViewModelWithFlag
             * and setmViewModelWithFlag; the same field exists on FindRecommondLisEntity's
             * ResultsBean.
             */
            private ViewModelWithFlag mViewModelWithFlag;

            private AlbumBean album;
            private String content;
            private String created_at;
            /**
             * day is an int that reads 0 when never set, so a stored 0 cannot be told apart from a
             * missing value.
             */
            private int day;
            private boolean is_holidays;
            private boolean is_like;
            private String sign_id;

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

            public boolean isIs_holidays() {
                return is_holidays;
            }

            public boolean isIs_like() {
                return is_like;
            }

            public String getSign_id() {
                return sign_id;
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

            public void setIs_holidays(boolean is_holidays) {
                this.is_holidays = is_holidays;
            }

            public void setIs_like(boolean is_like) {
                this.is_like = is_like;
            }

            public void setSign_id(String sign_id) {
                this.sign_id = sign_id;
            }

            /**
             * Holds two image lists and a single thumbnail string; image_list and thumbnail_list
             * are separate lists, and nothing here keeps their sizes or order matched.
             */
            public static class AlbumBean {

                private List<String> image_list;
                private String thumbnail;
                private List<String> thumbnail_list;

                public List<String> getImage_list() {
                    return image_list;
                }

                public String getThumbnail() {
                    return thumbnail;
                }

                public List<String> getThumbnail_list() {
                    return thumbnail_list;
                }

                public void setImage_list(List<String> image_list) {
                    this.image_list = image_list;
                }

                public void setThumbnail(String thumbnail) {
                    this.thumbnail = thumbnail;
                }

                public void setThumbnail_list(List<String> thumbnail_list) {
                    this.thumbnail_list = thumbnail_list;
                }
            }
        }

        /**
         * Person attached to a row; avatar_url, nickname and user_id are strings that stay null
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
