/*
 * Assembles a b_2 settings object for the login page. It builds a large title TextView and an
 * inflated RelativeLayout whose code-login button opens LoginActivity. Both views, together with
 * colors, offsets, sizes and localized labels paired with page addresses, then go through the
 * b_2.a_2 builder chain, and the built b_2 is returned. Every call creates fresh views from
 * mContext, so each returned b_2 holds its own title and layout and nothing is shared between
 * calls.
 */
package cn.garnetor.goal.mvp.common.utils.display;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.mvp.common.utils.DensityUtils;
import cn.garnetor.goal.mvp.common.utils.TextHelper;

import com.chuanglan.shanyan_sdk.carrier.b_2;

public class OneClickLoginUiFactory {

    /**
     * 构造全屏授权页面所需要的UI、添加控件并设置监听事件。
     */
    public static b_2 buildAuthPageConfig(Context mContext) {
        //自定义布局一：头部的标题内容标语
        Drawable selectBg = mContext.getResources().getDrawable(R.drawable.select_btn_bottom);
        // The title sits 58 dp from the top and 18 dp from the left edge, both converted with
        // TextHelper.dp2px, and its text is 29 sp in dark gray.
        TextView textView = new TextView(mContext);
        textView.setText(ResourceUtils.getString(mContext, R.string.ymj_oneclick_login_title));
        textView.setTextColor(0xff414141);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 29);
        int marginTop = TextHelper.dp2px(mContext, 58);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(TextHelper.dp2px(mContext, 18), marginTop, 0, 0);
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        textView.setLayoutParams(lp);


        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflated without a parent, so the layout params set just below are the only ones it
        // gets; the top margin of 48 + 250 + 38 = 336 dp places it 336 dp from the top, centred
        // horizontally.
        RelativeLayout layoutView = (RelativeLayout) inflater.inflate(R.layout.relative_item_view, null);
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rl.setMargins(0, TextHelper.dp2px(mContext, 48 + 250 + 38), 0, 0);
        rl.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutView.setLayoutParams(rl);


        //自定义获取验证码
        Button codeLoginbtn = layoutView.findViewById(R.id.btn_login_code);
        // LoginClickListener opens LoginActivity in mode 1 from the topmost tracked activity, so
        // the click works whatever context was used to build this view.
        codeLoginbtn.setOnClickListener(new LoginClickListener());

        // Offsets are written as sums, e.g. setNumFieldOffsetY gets 48 + 92 = 140 and
        // setLogBtnOffsetY gets 48 + 224 = 272, and two widths are
        // DensityUtils.getScreenWidth(mContext, true) minus 36. The two views built above are
        // passed in last, just before build, and every localized string is read again from
        // mContext on each call.
        return new b_2
                .a_2()
                .setNavColor(Color.parseColor("#ffffff"))
                .setNavText("")
                .setNavTextColor(0xff080808)
                .va(true)
                .Uc(48 + 48 + 44)
                .Rc(48 + 22)
                .setLogoOffsetY(230)
                .setLogoHidden(true)
                .Tc(20)
                .setNumberColor(0xff666666)
                .setNumFieldOffsetY(48 + 92)
                .dd(DensityUtils.getScreenWidth(mContext, true) - 36)
                .setNumberSize(18)
                .setLogBtnText(ResourceUtils.getString(mContext, R.string.ymj_login_button_onclick))
                .setLogBtnTextColor(0xffffffff)
                .k(selectBg)
                .setLogBtnOffsetY(48 + 224)
                .Pc(18)
                .Mc(50)
                .Qc(DensityUtils.getScreenWidth(mContext, true) - 36)
                .n(ResourceUtils.getString(mContext, R.string.ymj_login_agree_agreement), "https://app.example/h5/yonghuxieyi.html")
                .p(ResourceUtils.getString(mContext, R.string.ymj_login_agree_secret), "https://app.example/h5/yinsixieyi.html")
                .c(ResourceUtils.getString(mContext, R.string.ymj_login_agree), "、", ResourceUtils.getString(mContext, R.string.ymj_login_agree_and), "", "")
                .F(0xff959495, 0xff0091ff)
                .ed(23)
                .gd(12)
                .fd(18)
                .wa(true)
                .ya(true)
                .za(true)
                .setSloganTextColor(0xff999999)
                .hd(59)
                .id(18)
                .jd(12)
                .Aa(false)
                .a(textView, false, false, null)
                .a(layoutView, false, false, null)
                .build();
    }
}
