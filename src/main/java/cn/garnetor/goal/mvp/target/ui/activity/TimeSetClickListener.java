/*
 * Runs when the time dialog is confirmed. It formats the picker's hour and minute as zero-padded
 * HH:mm and may reset the start field to 00:00. It then writes the time into the target EditText
 * and closes the dialog.
 */
package cn.garnetor.goal.mvp.target.ui.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TimePicker;

class TimeSetClickListener implements android.view.View.OnClickListener {
    final TargetCreateActivity activity;
    final TimePicker timePicker;
    final EditText timeEdit;
    final AlertDialog dialog;

    TimeSetClickListener(TargetCreateActivity activity, TimePicker timePicker, EditText timeEdit, AlertDialog dialog) {
        this.activity = activity;
        this.timePicker = timePicker;
        this.timeEdit = timeEdit;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View view) {
        // The hour is 0 to 23 and the minute 0 to 59, so padding gives a fixed five characters,
        // for example 9 and 5 become "09:05".
        Integer hour = timePicker.getCurrentHour();
        Integer minute = timePicker.getCurrentMinute();
        // Plain string comparison orders these times correctly only because both sides are
        // zero-padded HH:mm.
        try {
            /*目标的时间段*/
            String time_select = (hour < 10 ? "0" + hour : hour)
                    + ":" + (minute < 10 ? "0" + minute : minute);
            // 所选时间早于开始时间时，将开始时间重置为 00:00
            if ((activity.signTimeStart == null
                    || activity.signTimeStart.compareTo(time_select) > 0)
                    && (activity.mTarget_time_edit_start == null || activity.mTarget_time_edit_start.getText() == null
                    || activity.mTarget_time_edit_start.getText().toString().trim().compareTo(time_select) > 0)
                    && activity.mTarget_time_edit_start != null) {
                // This runs only when the start field exists and its trimmed text is null or later
                // than the choice, and signTimeStart is null or later. For example, a start of
                // "08:30" with a choice of "07:15" resets to 00:00.
                activity.mTarget_time_edit_start.setText("00:00");
            }
        } catch (Exception e) {
            // A failed check is only printed, so the chosen time is still written below.
            e.printStackTrace();
        }

        // timeEdit gets the same HH:mm string whether or not the start field was reset.
        timeEdit.setText((hour < 10 ? "0" + hour : hour)
                + ":" + (minute < 10 ? "0" + minute : minute));
        // The dialog closes only after the field has been updated.
        dialog.dismiss();
    }
}
