/*
 * Holds one page of records for a goal. Each record has a sign_id, content, a like flag, a day
 * number, an album of image lists, a holiday flag, a creation time and an optional view model. The
 * page counters and results list take the same shape as in PunchCardDetailPraiseEntity. Unlike
 * TargetDetailEntity, each record's view model is only stored and returned, with no fallback.
 */
package cn.garnetor.goal.mvp.common.model.entity;

import cn.garnetor.goal.app.common.model.entity.BaseResponse;

import java.util.List;

public class TargetPushCardEntity extends BaseResponse {

    /**
     * The page counters default to 0; nothing checks that results matches per_page or that number
     * stays within num_pages.
     */
    private int count;
    private int num_pages;
    private int number;
    private int per_page;
    /**
     * Null until set, so callers must guard before iterating.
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
     * Not Serializable, unlike the praise result entries, so it cannot go through Java
     * serialization as a whole.
     */
    public static class ResultsBean {

        private String sign_id;
        private String content;
        private boolean is_like;
        /**
         * A plain int that reads 0 when unset.
         */
        private int day;
        /**
         * Stays null until set, so callers must guard before reading its lists.
         */
        private AlbumBean album;
        private boolean is_holidays;
        private String created_at;
        /**
         * Stays null until setmViewModelWithFlag is called, and getmViewModelWithFlag returns it
         * as it is, with no fallback.
         */
        private ViewModelWithFlag mViewModelWithFlag;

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

        public String getSign_id() {
            return sign_id;
        }

        public ViewModelWithFlag getmViewModelWithFlag() {
            return mViewModelWithFlag;
        }

        public boolean isIs_holidays() {
            return is_holidays;
        }

        public boolean isIs_like() {
            return is_like;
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

        public void setmViewModelWithFlag(ViewModelWithFlag mViewModelWithFlag) {
            this.mViewModelWithFlag = mViewModelWithFlag;
        }

        public static class AlbumBean {

            /**
             * The two lists are independent and nothing checks that they have the same length, so
             * pairing image i with thumbnail i needs a bounds check.
             */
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

            /**
             * Prints both lists through their own toString; one image "a" and an empty thumbnail
             * list give "AlbumBean{image_list=[a], thumbnail_list=[]}", and a null list prints as
             * null.
             */
            @Override
            public String toString() {
                return "AlbumBean{" +
                        "image_list=" + image_list +
                        ", thumbnail_list=" + thumbnail_list +
                        '}';
            }
        }
    }
}
