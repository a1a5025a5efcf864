/*
 * Holds one page of wallet records: four int counters and a list of ResultsBean entries, each a
 * flat record of strings plus an int type. Nothing computes one counter from another or checks
 * them against the list; each value is stored exactly as set.
 */
package cn.garnetor.goal.mvp.common.model.entity;

import cn.garnetor.goal.app.common.model.entity.BaseResponse;

import java.util.List;

public class MyWalletRecordEntity extends BaseResponse{

    /**
     * Setting count to 45 changes neither num_pages nor per_page; the four counters are
     * independent fields.
     */
    private int count;
    private int num_pages;
    private int number;
    private int per_page;
    /**
     * Null until setResults runs, and the reference is kept as given rather than copied.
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

    public static class ResultsBean {
        /**
         * Held as a String, so any arithmetic needs parsing first, and the text stays exactly as
         * supplied, trailing zeros included.
         */
        private String amount;
        private String created_at;
        private String describe;
        private String object_id;
        /**
         * A plain int with no constants or range check in this class.
         */
        private int record_type;

        public String getAmount() {
            return amount;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getDescribe() {
            return describe;
        }

        public String getObject_id() {
            return object_id;
        }

        public int getRecord_type() {
            return record_type;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setObject_id(String object_id) {
            this.object_id = object_id;
        }

        public void setRecord_type(int record_type) {
            this.record_type = record_type;
        }
    }
}
