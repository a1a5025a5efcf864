/*
 * Confirms a time chosen in a picker dialog and writes it into the given field as zero-padded
 * "HH:MM", for example hour 9 and minute 5 become "09:05". Before writing, it checks the
 * activity's end time. If the end field exists and both signTimeEnd and the end field's text are
 * null or earlier than the new time, the end field is reset to "23:59". Plain string comparison
 * orders the times correctly because both sides are fixed-width and zero-padded; picking "22:30"
 * with an end of "21:00" resets the end.
 */
package cn.garnetor.goal.mvp.target.ui.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TimePicker;

class TimePickerConfirmListener implements View.OnClickListener {
    final TargetCreateActivity targetActivity;
    final TimePicker timePicker;
    final EditText timeEditText;
    final AlertDialog dialog;

    TimePickerConfirmListener(TargetCreateActivity targetCreateActivity, TimePicker timePicker, EditText editText, AlertDialog alertDialog) {
        this.targetActivity = targetCreateActivity;
        this.timePicker = timePicker;
        this.timeEditText = editText;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        Integer id = timePicker.getCurrentHour();
        Integer i = timePicker.getCurrentMinute();
        try {
            StringBuilder sb = new StringBuilder();
            String str = id < 10 ? ("0" + id) : id + "";
            sb.append(str).append(":").append(i < 10 ? ("0" + i) : i + "");
            // The end field's own null check comes last, so even when the earlier clauses pass
            // because it is null, no text is set on a missing field.
            if ((this.targetActivity.signTimeEnd == null || this.targetActivity.signTimeEnd.compareTo(sb.toString()) < 0) && (this.targetActivity.mTarget_time_edit_end == null || this.targetActivity.mTarget_time_edit_end.getText() == null || this.targetActivity.mTarget_time_edit_end.getText().toString().trim().compareTo(sb.toString()) < 0) && this.targetActivity.mTarget_time_edit_end != null) {
                this.targetActivity.mTarget_time_edit_end.setText("23:59");
            }
        } catch (Exception e) {
            // A failure in the end-time check is only logged; the picked time is still written and
            // the dialog still closes.
            e.printStackTrace();
        }
        // The time string is built again here rather than reused, giving the same padded text even
        // if the try block failed part way.
        this.timeEditText.setText(new StringBuilder().append(id < 10 ? ("0" + id) : id + "").append(":").append(i < 10 ? ("0" + i) : i + ""));
        this.dialog.dismiss();
    }
}
