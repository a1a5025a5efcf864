/*
 * Holds one record as plain fields, each with a getter and a setter, and extends BaseResponse so
 * the record travels together with whatever that base class carries. Money amounts, dates and sign
 * times are all kept as strings, so nothing here parses, rounds or validates them; callers that
 * compare amounts or times must convert them first. Only all_count and id are ints, and they read
 * 0 when never set, while every string field stays null until its setter runs.
 */
package cn.garnetor.goal.mvp.common.model.entity;

import cn.garnetor.goal.app.common.model.entity.BaseResponse;

public class EarlyPaySignEntity extends BaseResponse {

    /**
     * all_amount, amount and user_amount are strings, so formatting such as the number of decimal
     * places is kept exactly as supplied.
     */
    private String all_amount;
    private int all_count;
    private String amount;
    private String end_date;
    private int id;
    private String image;
    /**
     * The sign times are stored apart from start_date and end_date, and nothing here checks that a
     * start comes before its end.
     */
    private String sign_end_time;
    private String sign_start_time;
    private String start_date;
    private String title;
    private String user_amount;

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

    public String getTitle() {
        return title;
    }

    public String getUser_amount() {
        return user_amount;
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

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser_amount(String user_amount) {
        this.user_amount = user_amount;
    }
}
