/*
 * Describes one cell of a calendar view: a day value with year and month, a sign time and a
 * sign_type code, plus flags for selection, containing a sign and being a week title. The
 * SIGN_TYPE constants give the codes sign_type is meant to hold, but the setter accepts any int.
 */
package cn.garnetor.goal.mvp.common.model.entity;

public class CalendarEntity {

    /**
     * Codes 1 to 10 are consecutive, so a switch over sign_type can cover every defined state; 0
     * matches none of them.
     */
    public static final int SIGN_TYPE_NO = 1;
    public static final int SIGN_TYPE_SIGNED = 2;
    public static final int SIGN_TYPE_SIGNED_REPAIR = 3;
    public static final int SIGN_TYPE_SIGNED_TODAY = 4;
    public static final int SIGN_TYPE_NO_BEFORE = 5;
    public static final int SIGN_TYPE_NO_AFTER = 6;
    public static final int SIGN_TYPE_NO_START = 7;
    public static final int SIGN_TYPE_NO_BEFORE_CUR = 8;
    public static final int SIGN_TYPE_FINISH = 9;
    public static final int SIGN_TYPE_BEFORE_TODAY = 10;


    /*"sign_type": 3     //签到状态 1未签到,2已签到,3补签,4今天
    *
    * */

    public CalendarEntity() {
    }

    /**
     * Sets only value; the other fields keep their declared defaults.
     */
    public CalendarEntity(String value) {
        this.value = value;
    }

    private String sign_time = "";
    private String value;
    /*已选择的item*/
    private boolean isSelected = false;
    /**
     * Defaults of -1 and 0 lie outside real month and year values, so a cell can be told apart
     * before setMonth and setYear run.
     */
    private int month = -1;
    private int year = 0;

    /**
     * 是否是包含签到的日期
     */
    private boolean isContainerSign = false;

    /**
     * 0 equals no SIGN_TYPE constant, so a fresh cell has no defined sign state.
     */
    private int sign_type = 0;//3是补卡

    /**
     * 是否是日期的title
     */
    private boolean isWeekTitle = false;

    public int getMonth() {
        return month;
    }

    public String getSign_time() {
        return sign_time;
    }

    public int getSign_type() {
        return sign_type;
    }

    public String getValue() {
        return value;
    }

    public int getYear() {
        return year;
    }

    public boolean isContainerSign() {
        return isContainerSign;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isWeekTitle() {
        return isWeekTitle;
    }

    public void setContainerSign(boolean containerSign) {
        isContainerSign = containerSign;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSign_time(String sign_time) {
        this.sign_time = sign_time;
    }

    public void setSign_type(int sign_type) {
        this.sign_type = sign_type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setWeekTitle(boolean weekTitle) {
        isWeekTitle = weekTitle;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
