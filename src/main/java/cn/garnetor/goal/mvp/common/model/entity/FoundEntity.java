/*
 * Models one page of a list and extends BaseResponse, with the same four paging numbers as its
 * neighbours and a results list of ResultsBean rows. Each row describes an article together with a
 * goods id and title, a view count, a digest and an image list. Unlike the other rows here, it is
 * Serializable and is built through its two constructors; it declares no no-argument constructor,
 * so new ResultsBean() does not compile.
 */
package cn.garnetor.goal.mvp.common.model.entity;

import cn.garnetor.goal.app.common.model.entity.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class FoundEntity extends BaseResponse {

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
     * Implements Serializable, so a row can be written with Java serialization, but only if the
     * runtime list held in article_imgs is itself a serializable list type.
     */
    public static class ResultsBean implements Serializable{

        private int id;
        private String article_title;
        private String goods_title;
        private String goods_id;
        private String first_image;
        private int view_count;
        private String digest;
        private List<String> article_imgs;
        private String created_at;

        /**
         * Sets every field in one call, in the order the fields are declared; article_imgs is
         * stored by reference, not copied, so later changes to the passed list show up in the row.
         */
        public ResultsBean(int id, String article_title, String goods_title, String goods_id, String first_image, int view_count, String digest, List<String> article_imgs, String created_at) {
            this.id = id;
            this.article_title = article_title;
            this.goods_title = goods_title;
            this.goods_id = goods_id;
            this.first_image = first_image;
            this.view_count = view_count;
            this.digest = digest;
            this.article_imgs = article_imgs;
            this.created_at = created_at;
        }

        /**
         * Builds a row with only view_count set; id stays 0 and every string and the image list
         * stay null, so callers must set or null-check them before use.
         */
        public ResultsBean(int view_count) {
            this.view_count = view_count;
        }

        public List<String> getArticle_imgs() {
            return article_imgs;
        }

        public String getArticle_title() {
            return article_title;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getDigest() {
            return digest;
        }

        public String getFirst_image() {
            return first_image;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_title() {
            return goods_title;
        }

        public int getId() {
            return id;
        }

        public int getView_count() {
            return view_count;
        }

        public void setArticle_imgs(List<String> article_imgs) {
            this.article_imgs = article_imgs;
        }

        public void setArticle_title(String article_title) {
            this.article_title = article_title;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setDigest(String digest) {
            this.digest = digest;
        }

        public void setFirst_image(String first_image) {
            this.first_image = first_image;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setGoods_title(String goods_title) {
            this.goods_title = goods_title;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setView_count(int view_count) {
            this.view_count = view_count;
        }
    }
}
