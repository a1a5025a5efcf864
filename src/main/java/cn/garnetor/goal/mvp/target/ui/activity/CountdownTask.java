/*
 * One-shot timer task: it bumps the activity's query counter, asks the activity to query the
 * payment result, and then cancels its timer.
 */
package cn.garnetor.goal.mvp.target.ui.activity;

import java.util.Timer;
import java.util.TimerTask;

class CountdownTask extends TimerTask {
  final SetMoneyActivity activity;
  final Timer timer;

  CountdownTask(SetMoneyActivity setMoneyActivity, Timer timer) {
    this.activity = setMoneyActivity;
    this.timer = timer;
  }

  @Override
  public void run() {
    SetMoneyActivity setMoneyActivity = this.activity;
    Timer timer = this.timer;
    // The pre-increment stores and passes the new count: if queryCount is 2, it becomes 3 and
    // queryPayResult(3) runs.
    setMoneyActivity.queryPayResult(++setMoneyActivity.queryCount);
    // Cancelling the timer stops any later runs, so a timer carrying this task queries only once.
    timer.cancel();
  }
}
