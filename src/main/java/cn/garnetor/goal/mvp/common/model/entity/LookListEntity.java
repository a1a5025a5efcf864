/*
 * Models one page of a list and extends BaseResponse: four paging numbers plus results, a list of
 * ResultsBean rows that each hold an avatar, a level, a user id and a user name. It only gets and
 * sets fields, with no checks, so results and each string stay null until set and level reads 0.
 */
package cn.garnetor.goal.mvp.common.model.entity;

import cn.garnetor.goal.app.common.model.entity.BaseResponse;

import java.util.List;

public class LookListEntity extends BaseResponse {

    private int count;
    private int num_pages;
    private int number;
    private int per_page;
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
     * One person row; its fields are named avatar and user_name rather than avatar_url and
     * nickname as in the UserBean classes nearby, so the two shapes are not interchangeable.
     */
    public static class ResultsBean {

        private String avatar;
        private int level;
        private String user_id;
        private String user_name;

        public String getAvatar() {
            return avatar;
        }

        public int getLevel() {
            return level;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }
    }
}
