/*
 * Holds an ad setting made of an int type, a boolean value and a feed count, extending
 * BaseResponse with plain accessors.
 */
package cn.garnetor.goal.mvp.common.model.entity;

import cn.garnetor.goal.app.common.model.entity.BaseResponse;

/**
 * Describe: 广告 实体类
 */
public class AdEntity extends BaseResponse {

    private int type;

    private boolean value;

    private int feed_count;

    /**
     * The no-arg constructor leaves type and feed_count at 0 and value false until the setters
     * run.
     */
    public AdEntity() {
    }

    /**
     * Sets all three fields at once, e.g. new AdEntity(1, true, 5) gives type 1, value true and
     * feed_count 5.
     */
    public AdEntity(int type, boolean value, int feed_count) {
        this.type = type;
        this.value = value;
        this.feed_count = feed_count;
    }

    public int getFeed_count() {
        return feed_count;
    }

    public int getType() {
        return type;
    }

    public boolean isValue() {
        return value;
    }

    public void setFeed_count(int feed_count) {
        this.feed_count = feed_count;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValue(boolean value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "AdEntity{" +
                "type=" + type +
                ", value=" + value +
                '}';
    }
}
