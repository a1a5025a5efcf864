/*
 * Tests the profile editor: filling its fields and wheel pickers, choosing a head picture, saving,
 * and how the "me" page shows the result. Pickers are found by walking the latest dialog's view
 * tree for visible NumberPicker wheels, which pick sets in order before tapping the dialog's OK.
 * The main test checks the edit twice: once from the result the editor hands back at once, and
 * again after a resume, when the page reloads what the server saved. A second test checks that a
 * save the server refuses leaves the editor open.
 */
package cn.garnetor.goal.mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cn.garnetor.goal.R;
import cn.garnetor.goal.mvp.index.activity.MainActivity;
import cn.garnetor.goal.mvp.mine.ui.activity.EditMyActivity;
import cn.garnetor.goal.mvp.mine.ui.fragment.MeFragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EditMyTest extends MineBase {

    /**
     * Walks the tree depth first, so wheels are collected in on-screen order; hidden pickers are
     * skipped so the values line up with the wheels the user sees.
     */
    static void wheels(View root, List<NumberPicker> out) {
        if (root instanceof NumberPicker && root.getVisibility() == View.VISIBLE) out.add((NumberPicker) root);
        else if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) wheels(((ViewGroup) root).getChildAt(i), out);
    }

    /** Turns the wheels of the picker on screen to these values and confirms. */
    static void pick(int... values) {
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        wheels(picker.getWindow().getDecorView(), wheels);
        // Values go to the first wheels in order; any later wheel keeps its value, and more values
        // than wheels throws.
        for (int i = 0; i < values.length; i++) wheels.get(i).setValue(values[i]);
        withText(picker.getWindow().getDecorView(), picker.getContext().getString(android.R.string.ok)).performClick();
        shadowOf(getMainLooper()).idle(); // lets the rows take clicks again
    }

    @Test
    public void editedProfileIsSavedAndShownOnReturn() throws Exception {
        signIn("13900000301");
        server.addDistrict("广东", "广州", "深圳");
        allowPictures();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MeFragment me = openMe(screen.get());
        TextView name = me.getView().findViewById(R.id.me_name);
        waitTimed(() -> name.getText().toString().equals("用户0301"));
        me.getView().findViewById(R.id.me_rv_data).performClick();
        Intent start = shadowOf(screen.get()).getNextStartedActivity();
        EditMyActivity edit = Robolectric.buildActivity(EditMyActivity.class, start).setup().get();
        assertEquals("用户0301", ((EditText) edit.findViewById(R.id.edit_my_et_name_content)).getText().toString());

        ((EditText) edit.findViewById(R.id.edit_my_et_name_content)).setText("跑者小王");
        ((EditText) edit.findViewById(R.id.edit_my_et_introduce_content)).setText("坚持就是胜利");
        edit.findViewById(R.id.edit_my_rl_sex).performClick();
        // Wheel index 0 on the sex picker is saved as sex 1, as the check at the end shows.
        pick(0);
        edit.findViewById(R.id.edit_my_rl_birthday).performClick();
        // Year, month and day wheels; month 6 and day 15 are saved as "1995-06-15".
        pick(1995, 6, 15);
        Dialog birthday = ShadowDialog.getLatestDialog(); // the city picker opens once the district list has come
        // Each try taps the city row again and succeeds only once a dialog other than the birthday
        // picker has opened.
        waitFor(() -> edit.findViewById(R.id.edit_my_rl_city).performClick() && ShadowDialog.getLatestDialog() != birthday);
        // Province index 0 and city index 1 give "广东" with its second city "深圳", which the page
        // later shows as "广东 深圳".
        pick(0, 1);
        edit.findViewById(R.id.edit_my_iv_head).performClick();
        // Plays the image picker the head row started, handing back one generated photo.
        pick(edit, photo());
        // Waits for the loading dialog to appear and then close, once its answer has come.
        waitTimed(MineBase::loaded);
        edit.tvSave.performClick();
        waitFor(edit::isFinishing);
        assertEquals(edit.getString(R.string.ymj_edit_toast_update_success), ShadowToast.getTextOfLatestToast());

        // on return the page shows the edit at once, the picked picture from its file
        Intent result = shadowOf(edit).getResultIntent();
        // The result intent carries the picked picture as a local file path, not a server address.
        assertTrue(new File(result.getStringExtra("headUrl")).exists());
        // Handing the result to the main screen updates the shown name at once, without a server
        // round trip.
        shadowOf(screen.get()).receiveResult(start, shadowOf(edit).getResultCode(), result);
        assertEquals("跑者小王", name.getText().toString());
        // then reloads what the server saved
        screen.pause().resume();
        TextView age = me.getView().findViewById(R.id.me_age_and_position);
        waitTimed(() -> age.getText().toString().contains("广东 深圳"));
        me.getView().findViewById(R.id.me_rv_data).performClick();
        // Tapping the profile row again starts the editor with the saved values as extras, which
        // are read here instead of opening it.
        Bundle saved = shadowOf(screen.get()).getNextStartedActivity().getExtras();
        assertEquals("跑者小王/1/坚持就是胜利/1995-06-15/1102", saved.getString("nickName") + "/" + saved.getInt("sex") + "/"
                + saved.getString("introduce") + "/" + saved.getString("birthday") + "/" + saved.getString("locationId"));
        // After the reload the head picture is a server media address rather than the local file.
        assertTrue(saved.getString("headUrl").startsWith(server.baseUrl() + "media/"));
    }

    @Test
    public void aRefusedSaveKeepsTheScreen() {
        signIn("13900000302");
        EditMyActivity edit = Robolectric.buildActivity(EditMyActivity.class, new Intent(app(), EditMyActivity.class)).setup().get();
        ((EditText) edit.findViewById(R.id.edit_my_et_recommend_code_content)).setText("NOSUCH");
        edit.tvSave.performClick();
        waitFor(() -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());
    }
}
