/*
 * Sets up the guide shown after a target is added. It scales the card image to the full screen
 * width and keeps the card's original aspect ratio. It then attaches listeners to the download and
 * skip texts, and each listener calls cc(1) on the controller when tapped.
 */
package cn.garnetor.goal.mvp.index.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.rx.ResourceUtils;

class TargetGuideBinder implements d.b.a.a.a.d_2 {

    final MainActivity mainActivity;

    /**
     * Reference size of the card image; only the ratio between the two values is used.
     */
    private int cardOriginWidth = 351;
    private int cardOriginHeight = 114;

    TargetGuideBinder(MainActivity mainActivity){
        this.mainActivity = mainActivity;
    }

    @Override
    public void a(View view, com.app.hubert.guide.core.g_2 controller) {
        TextView skipTv = (TextView) view.findViewById(R.id.skip_add_goal_success);
        TextView downLoadTv = (TextView) view.findViewById(R.id.idown);
        ImageView click_card = (ImageView) view.findViewById(R.id.iv_card);
        int screenWidth = ResourceUtils.getScreenWidth(mainActivity.getApplicationContext());

        // 卡片宽度铺满屏幕，高度按原图比例缩放
        ViewGroup.LayoutParams params = click_card.getLayoutParams();
        params.width = screenWidth;
        // Multiplying before dividing keeps precision in integer math. On a 1080-pixel-wide
        // screen, 1080 * 114 = 123120 and 123120 / 351 = 350 after truncation.
        params.height = params.width * cardOriginHeight / cardOriginWidth;
        click_card.setLayoutParams(params);
        // Each listener receives its own text view so it can turn off clicks on that view after
        // the tap.
        downLoadTv.setOnClickListener(new GuideNextTextClickListener(this,controller, downLoadTv));
        skipTv.setOnClickListener(new GuideSkipTextClickListener(this, controller, skipTv));
    }
}
