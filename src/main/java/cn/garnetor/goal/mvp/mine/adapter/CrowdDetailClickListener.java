/*
 * Click handler for a crowd message item that opens a detail screen chosen by the stored type,
 * using the context of the MessageCrowdAdapter it was built with and the stored id.
 */
package cn.garnetor.goal.mvp.mine.adapter;

import android.view.View;

import cn.garnetor.goal.mvp.find.ui.activity.PunchCardDetailsActivity;
import cn.garnetor.goal.mvp.find.ui.activity.TargetDetailActivity;

class CrowdDetailClickListener
        implements View.OnClickListener {
    final MessageCrowdAdapter adapter;
    final int type;
    final String id;

    CrowdDetailClickListener(MessageCrowdAdapter adapter, int type, String id) {
        this.adapter = adapter;
        this.type = type;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        // Types 1 and 2 both open PunchCardDetailsActivity and type 3 opens TargetDetailActivity;
        // any other value, for example 0 or 4, returns without starting anything.
        int typeDetail = this.type;
        if (typeDetail != 1) {
            if (typeDetail != 2) {
                if (typeDetail != 3)
                    return;
                TargetDetailActivity.start(this.adapter.context, this.id);
            } else {
                PunchCardDetailsActivity.start(this.adapter.context, this.id);
            }
        }else{
            PunchCardDetailsActivity.start(this.adapter.context, this.id);
        }
    }
}
