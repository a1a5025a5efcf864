/*
 * Shows a list of DoubleDouEntity task rows, each with a title built from the task's count and
 * limit, a description and an action button. Task types 2, 3 and 4 get their own title and button
 * text. When count reaches limit, the button turns grey, shows the finish text and is made not
 * clickable. Otherwise a click passes the row's task type through TaskButtonClickListener to the
 * OnTaskClickListener set on the adapter.
 */
package cn.garnetor.goal.mvp.PunchCard.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.mvp.common.model.entity.DoubleDouEntity;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class DoubleDouAdapter extends DefaultAdapter<DoubleDouEntity> {

    private Context mContext;
    /**
     * Package-private so TaskButtonClickListener can read it at click time; while it is null,
     * clicks are dropped.
     */
    OnTaskClickListener taskClickListener;

    /**
     * A null list becomes a new empty list; nothing is notified here, so the caller must refresh
     * the view after swapping data.
     */
    public void setData(List list) {
        if (list == null) {
            this.bo = new ArrayList<>();
        } else {
            this.bo = list;
        }
    }

    public void setOnTaskClickListener(OnTaskClickListener listener) {
        this.taskClickListener = listener;
    }

    public interface OnTaskClickListener {
        void onTaskClick(int taskType);
    }

    /**
     * The same item layout is returned for every view type.
     */
    @Override
    public int ua(int i) {
        return R.layout.item_early_doubledou;
    }

    public DoubleDouAdapter(Context ctx, List list) {
        // super receives the argument as given, and a null one is then replaced by an empty list.
        super(list);
        if (list == null) {
            this.bo = new ArrayList<>();
        } else {
            this.bo = list;
        }
        this.mContext=ctx;
    }

    @Override
    public BaseHolder<DoubleDouEntity> j(View v, int viewType) {
        return new ActiveinfoHolder(v);
    }

    class ActiveinfoHolder extends BaseHolder<DoubleDouEntity> {

        @BindView(R.id.early_invite_title)
        TextView mInviteTitle;

        @BindView(R.id.early_invite_content)
        TextView mInviteContent;

        @BindView(R.id.early_invite_btn)
        Button mInviteButton;

        public ActiveinfoHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the three annotated fields through
            // DoubleDouAdapter$ActiveinfoHolder_ViewBinding.
            ButterKnife.bind(this, itemView);

        }

        @Override
        public void c(DoubleDouEntity data, int position) {
            int taskType = data.getTask_type();
            String title = null;
            String btn = null;
            // Each format string gets count, then limit; for example count 1 and limit 3 fill its
            // two placeholders with 1 and 3. Other task types leave title and btn null, so those
            // texts are not set on this bind.
            switch (taskType) {
                case 2:
                    title = String.format(
                            ResourceUtils.getString(mContext, R.string.ymj_early_dialog_double_invite_title),
                            data.getCount(),
                            data.getLimit()
                    );
                    btn = ResourceUtils.getString(mContext, R.string.ymj_early_dialog_double_invite_btn);
                    break;
                case 3:
                    title = String.format(
                            ResourceUtils.getString(mContext, R.string.ymj_early_dialog_double_watch_video_title),
                            data.getCount(),
                            data.getLimit()
                    );
                    btn = ResourceUtils.getString(mContext, R.string.ymj_early_dialog_double_watch_video_btn);
                    break;
                case 4:
                    title = String.format(
                            ResourceUtils.getString(mContext, R.string.ymj_early_dialog_double_challenge_round_title),
                            data.getCount(),
                            data.getLimit()
                    );
                    btn = ResourceUtils.getString(mContext, R.string.ymj_early_dialog_double_challenge_round_btn);
                    break;
                default:
                    break;
            }

            if (mInviteTitle != null && title != null) {
                mInviteTitle.setText(title);
            }

            String content = data.getDescription();

            if (mInviteContent != null) {
                // A null description is shown as empty text, so a recycled row does not keep an
                // old description.
                mInviteContent.setText(content != null ? content : "");
            }

            // Example: count 3 with limit 3, or 4 with 3, takes this branch and replaces any task
            // button text with the finish text.
            if (data.getCount() >= data.getLimit()) {
                btn = ResourceUtils.getString(mContext, R.string.ymj_early_dialog_double_finish);
                mInviteButton.setBackground(ResourceUtils.getDrawable(mContext, R.drawable.bg_early_double_beans_btn_finish));
                mInviteButton.setTextColor(ResourceUtils.getColor(mContext, R.color.ymj_me_959495));
                mInviteButton.setClickable(false);
            } else {
                mInviteButton.setBackground(ResourceUtils.getDrawable(mContext, R.drawable.bg_early_double_beans_btn));
                mInviteButton.setTextColor(ResourceUtils.getColor(mContext, R.color.ymj_early_15BB84));
                mInviteButton.setClickable(true);
                
                // A new listener is attached on each bind, so it carries this row's entity rather
                // than one from an earlier use of the recycled row.
                mInviteButton.setOnClickListener(new TaskButtonClickListener(DoubleDouAdapter.this, data));
            }

            if (mInviteButton != null && btn != null) {
                mInviteButton.setText(btn);
            }
        }
    }
}
