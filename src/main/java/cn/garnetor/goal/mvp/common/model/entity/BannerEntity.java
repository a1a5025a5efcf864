/*
 * Models the discovery home reply: a list of focus items and a list of goals, each a nested static
 * bean with plain accessors. Both lists stay null until set, so callers must null-check before
 * iterating. FocusBean pairs an image and title with an int type and a String value; GoalsBean
 * carries day counts, an id and a title.
 */
package cn.garnetor.goal.mvp.common.model.entity;

import cn.garnetor.goal.app.common.model.entity.BaseResponse;

import java.util.List;

public class BannerEntity extends BaseResponse{

    private List<FocusBean> focus;
    private List<GoalsBean> goals;


    public List<FocusBean> getFocus() {
        return focus;
    }

    public List<GoalsBean> getGoals() {
        return goals;
    }

    public void setFocus(List<FocusBean> focus) {
        this.focus = focus;
    }

    public void setGoals(List<GoalsBean> goals) {
        this.goals = goals;
    }

    /**
     * Being static and nested, it needs no BannerEntity instance and can be created on its own.
     */
    public static class FocusBean {

        private String image;
        private String title;
        /**
         * The int type and String value travel together; nothing here ties particular values of
         * one to the other.
         */
        private int type;
        private String value;

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getValue() {
            return value;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public static class GoalsBean {

        private int days;
        /**
         * Typed Object, so any value can be stored; callers must check its runtime type before
         * casting.
         */
        private Object describe;
        private String goal_id;
        private int sign_days;
        private String title;

        public int getDays() {
            return days;
        }

        public Object getDescribe() {
            return describe;
        }

        public String getGoal_id() {
            return goal_id;
        }

        public int getSign_days() {
            return sign_days;
        }

        public String getTitle() {
            return title;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public void setDescribe(Object describe) {
            this.describe = describe;
        }

        public void setGoal_id(String goal_id) {
            this.goal_id = goal_id;
        }

        public void setSign_days(int sign_days) {
            this.sign_days = sign_days;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
