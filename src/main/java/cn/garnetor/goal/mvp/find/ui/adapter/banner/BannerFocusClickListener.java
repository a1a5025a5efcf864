/*
 * Routes a click on a focus banner image to a screen chosen by the banner's type: a web page, a
 * target detail, a punch card detail, or an early-rise flow. The banner's value is turned into a
 * string with +"". It is passed as the page address for type 1 and as the id for types 2 and 3.
 */
package cn.garnetor.goal.mvp.find.ui.adapter.banner;

import android.content.Context;
import android.view.View;

import cn.garnetor.goal.app.prefs.UserPrefs;
import cn.garnetor.goal.mvp.PunchCard.ui.EarlyPunchCardActivity;
import cn.garnetor.goal.mvp.common.model.entity.BannerEntity;
import cn.garnetor.goal.mvp.find.ui.activity.PunchCardDetailsActivity;
import cn.garnetor.goal.mvp.find.ui.activity.TargetDetailActivity;
import cn.garnetor.goal.mvp.promotion.early.ui.activity.EarlySignActivity;
import cn.garnetor.goal.mvp.webview.PageWebviewActivity;

class BannerFocusClickListener implements View.OnClickListener {
    final FocusBannerHolder holder;
    final BannerEntity.FocusBean data;
    final Context context;
    BannerFocusClickListener(FocusBannerHolder holder, BannerEntity.FocusBean bean, Context context) {
        this.holder = holder;
        this.data = bean;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        // A type outside 1 to 4 matches no branch, so the click has no effect.
        if(data.getType() == 1){
            //网页
            PageWebviewActivity.start(context,data.getTitle(),data.getValue()+"");
        }else if(data.getType() == 2){
            //目标
            TargetDetailActivity.start(context,data.getValue()+"");
        }else if(data.getType() == 3){
            PunchCardDetailsActivity.start(context,data.getValue()+"");
        } else if(data.getType() == 4){ //早起打卡
            // Type 4 depends on stored user state. When UserPrefs reports early rising as active,
            // EarlyPunchCardActivity opens; otherwise EarlySignActivity opens.
            if(UserPrefs.isActiveEarly(context)){
                EarlyPunchCardActivity.start(context);
            }else{
                EarlySignActivity.start(context);
            }

        }
    }
}
