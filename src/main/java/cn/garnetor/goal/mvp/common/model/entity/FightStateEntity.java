/*
 * Plain holder of success and failure counts, their rates and a today flag, with one getter and
 * one setter per field and no logic.
 */
package cn.garnetor.goal.mvp.common.model.entity;

/**
 * 战斗状态
 */

public class FightStateEntity {

    private int fail_count;
    /**
     * The rates are ints stored as given; nothing here derives them from the counts or checks that
     * the two rates add up to any total.
     */
    private int failure_rate;
    private int success_count;
    private int success_rate;

    private boolean is_today;

    public int getFail_count() {
        return fail_count;
    }

    public int getFailure_rate() {
        return failure_rate;
    }

    public int getSuccess_count() {
        return success_count;
    }

    public int getSuccess_rate() {
        return success_rate;
    }

    public boolean isIs_today() {
        return is_today;
    }

    public void setFail_count(int fail_count) {
        this.fail_count = fail_count;
    }

    public void setFailure_rate(int failure_rate) {
        this.failure_rate = failure_rate;
    }

    public void setIs_today(boolean is_today) {
        this.is_today = is_today;
    }

    public void setSuccess_count(int success_count) {
        this.success_count = success_count;
    }

    public void setSuccess_rate(int success_rate) {
        this.success_rate = success_rate;
    }
}
