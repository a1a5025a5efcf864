/*
 * Holds three integer counters on top of BaseResponse, with accessors and a toString for logging.
 */
package cn.garnetor.goal.mvp.common.model.entity;

import cn.garnetor.goal.app.common.model.entity.BaseResponse;

public class RepairProcessEntity extends BaseResponse {

    /**
     * total_count : 0
     * count : 0
     * number : 0
     */

    private int total_count;
    /**
     * Each counter reads 0 until set, since nothing initialises them.
     */
    private int count;
    private int number;

    public int getTotal_count() {
        return total_count;
    }

    public int getCount() {
        return count;
    }

    public int getNumber() {
        return number;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    /**
     * Prints all three counters in declaration order; for example total_count 5, count 2 and
     * number 1 give "RepairProcessEntity{total_count=5, count=2, number=1}".
     */
    @Override
    public String toString() {
        return "RepairProcessEntity{" +
                "total_count=" + total_count +
                ", count=" + count +
                ", number=" + number +
                '}';
    }
}
