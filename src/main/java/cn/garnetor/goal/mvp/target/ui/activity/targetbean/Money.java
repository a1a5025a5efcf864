/*
 * Holds a title string and an int image value on top of BaseResponse through plain accessors;
 * nothing here links the two or checks their values.
 */
package cn.garnetor.goal.mvp.target.ui.activity.targetbean;

import cn.garnetor.goal.app.common.model.entity.BaseResponse;

/*
设置多个选中样式
 */
public class Money extends BaseResponse {

    private String slelect_Title;
    private int    select_Img;

    public int getSelect_Img() {
        return select_Img;
    }

    public String getSlelect_Title() {
        return slelect_Title;
    }

    public void setSelect_Img(int select_Img) {
        this.select_Img = select_Img;
    }

    public void setSlelect_Title(String slelect_Title) {
        this.slelect_Title = slelect_Title;
    }
}
