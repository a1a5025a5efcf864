/*
 * Holds three activity summaries, each an int count paired with a list of avatar strings. Every
 * accessor reads or writes exactly one field, with no checks and no derived values.
 */
package cn.garnetor.goal.mvp.common.model.entity;

import cn.garnetor.goal.app.common.model.entity.BaseResponse;

import java.util.List;

public class MessageOverView extends BaseResponse{
    private int comment_num;
    private int like_num;
    private int watch_num;
    /**
     * The three lists stay null until their setters run. Nothing ties a list's size to its
     * matching count, so setting comment_num to 5 leaves comment_top_avatar as it was.
     */
    private List<String> comment_top_avatar;
    private List<String> like_top_avatar;
    private List<String> watch_top_avatar;

    public int getComment_num() {
        return comment_num;
    }

    public List<String> getComment_top_avatar() {
        return comment_top_avatar;
    }

    public int getLike_num() {
        return like_num;
    }

    public List<String> getLike_top_avatar() {
        return like_top_avatar;
    }

    public int getWatch_num() {
        return watch_num;
    }

    public List<String> getWatch_top_avatar() {
        return watch_top_avatar;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    /**
     * Keeps the caller's list reference itself rather than a copy, so later changes to that list
     * show through getComment_top_avatar.
     */
    public void setComment_top_avatar(List<String> comment_top_avatar) {
        this.comment_top_avatar = comment_top_avatar;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public void setLike_top_avatar(List<String> like_top_avatar) {
        this.like_top_avatar = like_top_avatar;
    }

    public void setWatch_num(int watch_num) {
        this.watch_num = watch_num;
    }

    public void setWatch_top_avatar(List<String> watch_top_avatar) {
        this.watch_top_avatar = watch_top_avatar;
    }
}
