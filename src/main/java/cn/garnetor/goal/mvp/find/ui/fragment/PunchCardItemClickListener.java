/*
 * Maps action ids from the punch-card adapter to work on the fragment, looking up the item's sign
 * id by adapter position in the adapter's data list. That position must be a valid index into the
 * list, or List.get throws.
 */
package cn.garnetor.goal.mvp.find.ui.fragment;

import cn.garnetor.goal.mvp.common.utils.TickPopManager;
import cn.garnetor.goal.mvp.find.ui.activity.PunchCardDetailsActivity;
import cn.garnetor.goal.mvp.find.ui.adapter.TargetPushCardAdapter;

import me.jessyan.art.mvp.Message;

class PunchCardItemClickListener implements TargetPushCardAdapter.ActionListener {
    private final TargetPunchCardFragment targetPunchCardFragment;
    PunchCardItemClickListener(TargetPunchCardFragment targetPunchCardFragment) {
        this.targetPunchCardFragment = targetPunchCardFragment;
    }

    @Override
    public void onAction(int actionId, int adapterPostion) {
        switch (actionId) {
            // Ids 1 to 3 are passed straight through to reportSign as the report type; the tick
            // popup is dismissed even when there is no presenter.
            case 1:
            case 2:
            case 3:
                if (targetPunchCardFragment.mPresenter != null) {
                    targetPunchCardFragment.mPresenter.reportSign(Message.obtain(targetPunchCardFragment), targetPunchCardFragment.cardAdapter.getData().get(adapterPostion).getSign_id(), actionId);
                }
                TickPopManager.getInstance().dismissPopWindow();
                break;
            // Ids 4 and 1125 both open the detail screen for the item, passing 1 and 0
            // respectively, along with the position.
            case 4:
                PunchCardDetailsActivity.startFromFragment(targetPunchCardFragment, targetPunchCardFragment.getActivity(), targetPunchCardFragment.cardAdapter.getData().get(adapterPostion).getSign_id(), 1, adapterPostion);
                break;
            case 1125: PunchCardDetailsActivity.startFromFragment(targetPunchCardFragment, targetPunchCardFragment.getActivity(), targetPunchCardFragment.cardAdapter.getData().get(adapterPostion).getSign_id(), 0, adapterPostion);
                break;
            // A like is sent only for an item not already liked, so tapping a liked item does
            // nothing.
            case 0://点赞
                if (targetPunchCardFragment.mPresenter != null && !targetPunchCardFragment.cardAdapter.getData().get(adapterPostion).isIs_like()) {
                    targetPunchCardFragment.mPresenter.zanSign(Message.obtain(targetPunchCardFragment), targetPunchCardFragment.cardAdapter.getData().get(adapterPostion).getSign_id(), adapterPostion);
                }
                break;
            // Unknown ids are ignored.
            default:
        }
    }
}
