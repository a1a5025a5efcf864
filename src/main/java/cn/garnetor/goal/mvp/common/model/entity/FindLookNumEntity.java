/*
 * Plain holder of three int counts and a string total, with one getter and one setter per field
 * and no logic; the ints read 0 and total_amount reads null when never set.
 */
package cn.garnetor.goal.mvp.common.model.entity;

public class FindLookNumEntity {

    /**
     * attention_limit is only stored; nothing here compares it with ongoing_num or any other
     * count.
     */
    private int attention_limit;
    private int history_num;
    private int ongoing_num;
    private String total_amount;

    public int getAttention_limit() {
        return attention_limit;
    }

    public int getHistory_num() {
        return history_num;
    }

    public int getOngoing_num() {
        return ongoing_num;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setAttention_limit(int attention_limit) {
        this.attention_limit = attention_limit;
    }

    public void setHistory_num(int history_num) {
        this.history_num = history_num;
    }

    public void setOngoing_num(int ongoing_num) {
        this.ongoing_num = ongoing_num;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }
}
