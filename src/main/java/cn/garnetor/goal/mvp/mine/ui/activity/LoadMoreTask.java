/*
 * Load-more step for the wallet record list. It advances the page counter first and requests that
 * page while it is within totalPages. For example, with totalPages 3 and page 3, page becomes 4
 * and the adapter shows the end message.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.rx.ResourceUtils;

import me.jessyan.art.mvp.Message;

class LoadMoreTask implements Runnable {
  final MyWalletActivity activity;

  LoadMoreTask(MyWalletActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.page ++;
    if(activity.page <= activity.totalPages){
      activity.mPresenter.getWalletRecord2(activity.page,activity.pageSize, Message.obtain(activity));
    }else {
      activity.walletAdapter.loadMoreEnd(ResourceUtils.getString(activity,R.string.brvah_load_end));
    }
  }
}
