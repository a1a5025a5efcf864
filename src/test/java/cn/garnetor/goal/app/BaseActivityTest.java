/*
 * Checks BaseActivity's error page on AccountAndSafeActivity. A failed first load shows the
 * not-found page. A retry while offline switches it to the no-network page. A retry with the
 * backend and network restored loads the signed-in phone and hides the page.
 */
package cn.garnetor.goal.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.garnetor.goal.AppTestBase;
import cn.garnetor.goal.R;
import cn.garnetor.goal.mvp.mine.ui.activity.AccountAndSafeActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** BaseActivity's hooks and its error page, through the account screen (Setting → AccountAndSafeActivity). */
public class BaseActivityTest extends AppTestBase {

    @Test
    public void failedFirstLoadShowsTheErrorPageWhoseRetryReloads() {
        String phone = "13900000401";
        // Signing in first saves a token, so the final load is for a known user whose phone can be
        // checked.
        signIn(phone);
        ConnectivityManager net = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = net.getActiveNetworkInfo();
        // The backend address is read from this property, so a port with no listener makes the
        // first load fail.
        System.setProperty("goal.backend", "http://127.0.0.1:1/"); // nothing listens there
        Activity screen;
        TextView title;
        View retry;
        try {
            screen = Robolectric.buildActivity(AccountAndSafeActivity.class, new Intent(app(), AccountAndSafeActivity.class)).setup().get();
            // initData ran after the layout was bound and the presenter made: it set the title and sent the request
            assertEquals(app().getString(R.string.ymj_account_and_safe_title), ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());
            title = screen.findViewById(R.id.page_err_title);
            retry = screen.findViewById(R.id.btn_qust_net);
            waitFor(() -> app().getString(R.string.ymj_basepage_nofound).equals(title.getText().toString()));
            assertEquals(View.VISIBLE, retry.getVisibility());

            // With no active network the retry shows the no-network text instead of sending a
            // request.
            shadowOf(net).setActiveNetworkInfo(null); // offline: the no-network page
            retry.performClick();
            waitFor(() -> app().getString(R.string.ymj_basepage_nonet).equals(title.getText().toString()));
        } finally {
            // Restoring in finally keeps a failed assertion from leaving later tests offline or
            // aimed at the closed port.
            System.setProperty("goal.backend", server.baseUrl());
            shadowOf(net).setActiveNetworkInfo(online);
        }
        // The same retry view now reaches the real backend, and the account's phone appearing
        // proves the reload ran.
        retry.performClick();
        waitFor(() -> phone.equals(((TextView) screen.findViewById(R.id.aas_tv_phone)).getText().toString()));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_no_net).getVisibility());
    }
}
