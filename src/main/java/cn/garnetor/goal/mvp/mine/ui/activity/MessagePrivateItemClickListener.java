/*
 * On a tap on a private-message row, records the holder and its red_ciycle_tips view on the
 * activity, then calls startAssistant with the sender's user id and nickname read from
 * activity.list at that position.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import cn.garnetor.goal.R;
import cn.garnetor.goal.mvp.mine.adapter.MessagePrivateAdapter;

class MessagePrivateItemClickListener implements MessagePrivateAdapter.OnItemClickListener {
    final MessageActivity activity;
    MessagePrivateItemClickListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, MessagePrivateAdapter.MessagePrivateViewHodler holder) {

        activity.privateViewHolder = holder;
        activity.red_ciycle_tips = holder.itemView.findViewById(R.id.red_ciycle_tips);

        String id = activity.list.get(position).getSender().getUser_id();
        String name = activity.list.get(position).getSender().getNickname();

        activity.startAssistant(id, name);
    }
}
