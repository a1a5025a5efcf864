/*
 * A CountDownTimer that reads and writes the owning activity's fields directly. It derives the
 * time of day from nowTimeOfDayMillis, the stored offset and the remaining time, then updates the
 * calendar adapter and the get-up views. Before start(), the activity needs its time fields, sign
 * times and views in place, because the callbacks use mGetUp, mGetUpTime and mBtnPunchCard without
 * null checks.
 */
package cn.garnetor.goal.mvp.PunchCard.ui;

import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.mvp.common.model.entity.CalendarEntity;

/**
 * Marks today on the calendar when the computed clock reaches signStartMillis, and switches to the
 * repair state when the countdown runs out.
 */
class PunchCountDownTimer extends CountDownTimer {

  final EarlyPunchCardActivity activity;
  /**
   * Added to nowTimeOfDayMillis when the clock is computed, so it shifts which tick meets
   * signStartMillis.
   */
  final long timeOffset;

  PunchCountDownTimer(EarlyPunchCardActivity pca, long maxSec, long interval, long offset){
    // maxSec goes to CountDownTimer as millisInFuture, so it is read in milliseconds.
    super(maxSec,interval);
    activity = pca;
    timeOffset = offset;
  }

  @Override
  public void onTick(long millisUntilFinished) {

    //当前时间基本的起始
    long curtimeofDay = activity.nowTimeOfDayMillis + timeOffset - millisUntilFinished;
    Log.i(activity.TAG,"onTick: curtimeofDay:"+curtimeofDay+";millisUntilFinished:"+millisUntilFinished);


    // Example: nowTimeOfDayMillis 21,600,000, offset 60,000 and 30,000 ms remaining give
    // 21,630,000. With signStartMillis 21,630,200 the difference is -200, inside the open window
    // of 500 ms on either side, so today is marked. Ticks spaced more than 1,000 ms apart can skip
    // the window entirely.
    if(curtimeofDay-activity.signStartMillis<500&&curtimeofDay-activity.signStartMillis>-500){

      Log.i(activity.TAG,"onTick: updatecalendarEntity");
      CalendarEntity calendarEntity = new CalendarEntity(activity.todayDay+"");
      calendarEntity.setMonth(activity.todayMonth);
      calendarEntity.setYear(activity.todayYear);
      calendarEntity.setContainerSign(true);
      calendarEntity.setSelected(true);
      calendarEntity.setWeekTitle(false);
      calendarEntity.setSign_type(1);

      // Unlike onFinish, nothing on screen changes here when the adapter is null.
      if(activity.adapter!=null){
        Log.i(activity.TAG,"onTick: adapter -----updateCalendarEntity");
        activity.adapter.setSelectedEntity(calendarEntity);
        activity.mGetUp.setVisibility(View.VISIBLE);
        Log.i(activity.TAG," 1141 -- onTick: visible");
        activity.mBtnPunchCard.setVisibility(View.VISIBLE);
        activity.mGetUpTime.setText(String.format(ResourceUtils.getString(activity,R.string.ymj_early_content_get_up_time_no_signed),activity.sign_start_time,activity.sign_end_time));
        activity.mBtnPunchCard.setText(ResourceUtils.getString(activity,R.string.ymj_me_punch_card));
      }
    }
  }

  @Override
  public void onFinish() {

    // When time runs out, today gets sign_type 6 and the button offers repair, or getting a repair
    // when repairAvailable is false. Views update even without an adapter.
    CalendarEntity calendarEntity = new CalendarEntity(activity.todayDay+"");
    calendarEntity.setMonth(activity.todayMonth);
    calendarEntity.setYear(activity.todayYear);
    calendarEntity.setContainerSign(true);
    calendarEntity.setSelected(true);
    calendarEntity.setSign_type(6);

    activity.mGetUp.setVisibility(View.VISIBLE);
    Log.i(activity.TAG," 1160 -- onTick: visible");
    activity.mBtnPunchCard.setVisibility(View.VISIBLE);
    activity.mGetUpTime.setText(String.format(ResourceUtils.getString(activity,R.string.ymj_early_content_get_up_time_no_signed),activity.sign_start_time,activity.sign_end_time));
    // punchAction becomes 3 here, whereas the repair dialog's third action sets it to 2.
    activity.punchAction = 3;
    if(activity.repairAvailable){
      activity.mBtnPunchCard.setText(ResourceUtils.getString(activity,R.string.ymj_early_content_repair));
    }else{
      activity.mBtnPunchCard.setText(ResourceUtils.getString(activity,R.string.ymj_early_content_repair_get));
    }
    if(activity.adapter!=null)
      activity.adapter.setSelectedEntity(calendarEntity);
  }


}
