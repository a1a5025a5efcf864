/*
 * Connects MessageCrowdActivity's five annotated fields (the list, the empty-state container, its
 * two texts and its image) to views under a source view, using the window's decor view when no
 * source is given. Each lookup fails if the id is missing or the view has another type. unbind
 * clears the fields once, throws if called again, and then lets the base class release its own
 * bindings.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.base.BasePageActivity_ViewBinding;

public class MessageCrowdActivity_ViewBinding extends BasePageActivity_ViewBinding {
    private MessageCrowdActivity target;

    @UiThread
    public MessageCrowdActivity_ViewBinding(MessageCrowdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageCrowdActivity_ViewBinding(MessageCrowdActivity target, View source) {
        super(target, source);

        this.target = target;

        // super has already bound the base fields; each lookup below names its field in the error
        // it raises.
        target.mMessageCrowdRv = Utils.findRequiredViewAsType(source, R.id.message_crowd_rv, "field 'mMessageCrowdRv'", RecyclerView.class);
        target.mNoData = Utils.findRequiredViewAsType(source, R.id.message_crowd_no_data, "field 'mNoData'", LinearLayout.class);
        target.mNoDataTvTitle = Utils.findRequiredViewAsType(source, R.id.message_crowd_no_data_tv_title, "field 'mNoDataTvTitle'", TextView.class);
        target.mNoDataTvDescribe = Utils.findRequiredViewAsType(source, R.id.message_crowd_no_data_tv_describe, "field 'mNoDataTvDescribe'", TextView.class);
        target.mNoDataIv = Utils.findRequiredViewAsType(source, R.id.message_crowd_no_data_iv, "field 'mNoDataIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        MessageCrowdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMessageCrowdRv = null;
        target.mNoData = null;
        target.mNoDataTvTitle = null;
        target.mNoDataTvDescribe = null;
        target.mNoDataIv = null;

        super.unbind();
    }
}
