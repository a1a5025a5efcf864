/*
 * Holds one page of a paged response listing praise records on top of whatever BaseResponse
 * carries. Each record pairs a user with a creation time string. Four int counters describe the
 * page and the results list holds its entries. Nothing here checks that they agree, so results can
 * be shorter than per_page, or null when unset. Plain getters and setters carry every value
 * without conversion.
 */
package cn.garnetor.goal.mvp.common.model.entity;

import cn.garnetor.goal.app.common.model.entity.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class PunchCardDetailPraiseEntity extends BaseResponse {

    /**
     * The counters default to 0 until set, so an unset page reads as zero items on zero pages.
     */
    private int count;
    private int num_pages;
    private int number;
    private int per_page;
    /**
     * Null until set, so callers iterating it must guard against that.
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
     * Serializable, so an entry can be passed whole; its user can travel with it because UserBean
     * is serializable too.
     */
    public static class ResultsBean implements Serializable {

        private UserBean user;
        /**
         * Kept as the raw string; no parsing or format check happens here.
         */
        private String created_at;

        public UserBean getUser() {
            return user;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }


        /**
         * Identity fields of the praising user, all strings that stay null when absent.
         */
        public static class UserBean implements Serializable {

            private String user_id;
            private String nickname;
            private String avatar_url;

            public String getUser_id() {
                return user_id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar_url() {
                return avatar_url;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setAvatar_url(String avatar_url) {
                this.avatar_url = avatar_url;
            }
        }
    }
}
