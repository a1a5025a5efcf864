/*
 * Robolectric tests drive the message screens the way a user reaches them: state is seeded on the
 * test backend through `server` helpers and `Seed` calls, and the hub is opened by tapping the
 * profile page's message icon. Robolectric records started activities instead of launching them,
 * so each test checks the recorded intent with `started` and then builds the next screen from that
 * intent by hand. Results are handed back with `receiveResult`. Read state is checked in two
 * places: against the backend (`unread`, the private message list) and in the hub's badges and row
 * dots.
 */
package cn.garnetor.goal.wallet;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.prefs.UserPrefs;
import cn.garnetor.goal.app.refresh.adpter.BaseQuickAdapter;
import cn.garnetor.goal.mvp.common.widget.dilog.LookSuccessDialog;
import cn.garnetor.goal.mvp.common.widget.dilog.share.TargetSuccessShareView;
import cn.garnetor.goal.mvp.find.ui.activity.PunchCardDetailsActivity;
import cn.garnetor.goal.mvp.find.ui.activity.TargetDetailActivity;
import cn.garnetor.goal.mvp.mine.ui.activity.AssistantActivity;
import cn.garnetor.goal.mvp.mine.ui.activity.MessageActivity;
import cn.garnetor.goal.mvp.mine.ui.activity.MessageCrowdActivity;
import cn.garnetor.goal.mvp.mine.ui.activity.UserDetailActivity;
import cn.garnetor.goal.mvp.webview.PageWebviewActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MessagesTest extends ScreenTestBase {

    /**
     * Reads a list's loaded data through its adapter, which must be a `BaseQuickAdapter` or the
     * cast throws.
     */
    static BaseQuickAdapter<?, ?> rows(Activity screen, int list) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) screen.findViewById(list)).getAdapter();
    }

    /**
     * Scrolls first and idles the main looper so the row is laid out and bound. Without that,
     * `findViewHolderForAdapterPosition` returns null and the `itemView` access throws.
     */
    static View row(Activity screen, int list, int position) {
        RecyclerView rv = screen.findViewById(list);
        rv.scrollToPosition(position);
        shadowOf(getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Asks the backend, not the screen, for an unread count under the key `kind + "_num"`; for
     * example, `"like"` reads `like_num`. Gson parses JSON numbers in a raw `Map` as `Double`,
     * hence the cast to `Number`.
     */
    static int unread(String token, String kind) {
        return ((Number) Seed.get(server.baseUrl(), token, "v1/fe/message/overview/").get(kind + "_num")).intValue();
    }

    @Test
    public void privateMessagesLoadMoreAndARowOpensItsSender() {
        signIn("13900000011");
        // Eleven senders, `13800000100` to `13800000110`, one more than the first page holds.
        for (int i = 0; i < 11; i++) server.sendPrivate(String.format("138000001%02d", i), "13900000011", "通知" + i, "内容" + i, null);
        MessageActivity hub = Robolectric.buildActivity(MessageActivity.class, open(R.id.me_iv_message)).setup().get();
        // The first page stops at 10 of the 11 messages.
        waitFor(() -> rows(hub, R.id.rlv_private_message).getData().size() == 10);
        ((RecyclerView) hub.findViewById(R.id.rlv_private_message)).scrollToPosition(10);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> rows(hub, R.id.rlv_private_message).getData().size() == 11);

        // Position 10 holds the first message sent (`i = 0`, sender `13800000100`), as the extra
        // checked below shows, so the list is newest first.
        View last = row(hub, R.id.rlv_private_message, 10);
        assertEquals(View.VISIBLE, last.findViewById(R.id.red_ciycle_tips).getVisibility());
        last.performClick();
        Intent chat = started(hub, AssistantActivity.class);
        assertEquals(server.userId("13800000100"), chat.getStringExtra("sender_id"));
        // Hands the hub result code 6 for the chat's request. That is the code the assistant
        // screen sets on back, and with it the row's dot goes away.
        shadowOf(hub).receiveResult(chat, 6, chat);
        assertEquals(View.GONE, last.findViewById(R.id.red_ciycle_tips).getVisibility());
    }

    @Test
    public void praiseCommentAndWatchListsAreMarkedReadAndOpenTheCheckInGoalOrUser() {
        // The owner sets up a goal and one check-in, and a second user likes it, comments on it
        // and watches the goal, so each list gets one entry.
        String owner = signIn("13900000012");
        server.topUp("13900000012", "5");
        String goal = Seed.goal(server.baseUrl(), owner, "跑步", "5");
        String sign = (String) Seed.post(server.baseUrl(), owner, "v1/fe/sign/", "goal_id", goal, "content", "五公里").get("sign_id");
        String fan = signIn("13900000013");
        Seed.post(server.baseUrl(), fan, "v1/fe/like/", "sign_id", sign);
        Seed.post(server.baseUrl(), fan, "v1/fe/comment/", "sign_id", sign, "content", "加油");
        Seed.post(server.baseUrl(), fan, "v1/fe/attention/", "goal_id", goal);
        // Signing in the fan switched the stored token; putting the owner's back makes the hub
        // load the owner's messages.
        UserPrefs.setToken(app(), owner);

        MessageActivity hub = Robolectric.buildActivity(MessageActivity.class, open(R.id.me_iv_message)).setup().get();
        View page = hub.getWindow().getDecorView();
        // Waits until the praise and watch badges each show one unread item before any list is
        // opened.
        waitFor(() -> "1".equals(text(page, R.id.message_fabulous_tv_number)) && "1".equals(text(page, R.id.message_watch_tv_number)));
        // Opening the comment list clears comment unreads on the backend; only the server count is
        // checked here, not a started screen.
        click(page, R.id.message_rl_comment);
        waitFor(() -> unread(owner, "comment") == 0);
        click(page, R.id.message_rl_praise);
        Intent praise = started(hub, MessageCrowdActivity.class);
        // The praise list is marked read on the backend as soon as it is opened, before its screen
        // is built.
        waitFor(() -> unread(owner, "like") == 0);
        MessageCrowdActivity likes = Robolectric.buildActivity(MessageCrowdActivity.class, praise).setup().get();
        waitFor(() -> rows(likes, R.id.message_crowd_rv).getData().size() == 1);
        View like = row(likes, R.id.message_crowd_rv, 0);
        assertEquals("用户0013", text(like, R.id.item_message_crowd_tv_username));
        // The text of a crowd row opens the check-in by its sign id, while the avatar opens the
        // user who acted.
        like.findViewById(R.id.item_message_crowd_tv_content).performClick();
        assertEquals(sign, started(likes, PunchCardDetailsActivity.class).getStringExtra("signid"));
        like.findViewById(R.id.item_message_crowd_iv_head).performClick();
        assertEquals(server.userId("13900000013"), started(likes, UserDetailActivity.class).getStringExtra("userid"));
        likes.onBackPressed();
        // Passes the crowd screen's own result code and intent back to the hub; with them the
        // praise badge empties to "".
        shadowOf(hub).receiveResult(praise, shadowOf(likes).getResultCode(), shadowOf(likes).getResultIntent());
        assertEquals("", text(page, R.id.message_fabulous_tv_number));

        click(page, R.id.message_rl_crowd);
        // Taken without the class check, because it is rebuilt as a `MessageCrowdActivity` below.
        Intent crowd = shadowOf(hub).getNextStartedActivity();
        waitFor(() -> unread(owner, "watch") == 0);
        MessageCrowdActivity watches = Robolectric.buildActivity(MessageCrowdActivity.class, crowd).setup().get();
        waitFor(() -> rows(watches, R.id.message_crowd_rv).getData().size() == 1);
        row(watches, R.id.message_crowd_rv, 0).findViewById(R.id.item_message_crowd_tv_content).performClick();
        Intent detail = started(watches, TargetDetailActivity.class);
        // The goal id travels inside a nested bundle, not as a top-level extra.
        assertEquals(goal, detail.getBundleExtra("TargetDetailActivity_goal_id_bundle").getString("TargetDetailActivity_goal_id"));
    }

    @Test
    public void assistantShowsOneSendersConversationMarksItReadAndOpensItsLink() {
        String me = signIn("13900000014");
        // Besides this private message, the paid goal below adds a second entry, so the hub shows
        // two rows.
        server.sendPrivate("13800000200", "13900000014", "活动", "周末活动", null);
        server.topUp("13900000014", "5");
        Seed.goal(server.baseUrl(), me, "早起", "5");
        MessageActivity hub = Robolectric.buildActivity(MessageActivity.class, open(R.id.me_iv_message)).setup().get();
        waitFor(() -> rows(hub, R.id.rlv_private_message).getData().size() == 2);
        // Row 0 is the goal's conversation, as the "早起" check on the assistant screen shows.
        row(hub, R.id.rlv_private_message, 0).performClick();

        AssistantActivity chat = Robolectric.buildActivity(AssistantActivity.class, started(hub, AssistantActivity.class)).setup().get();
        // The assistant lists only the opened sender's single message, not both.
        waitFor(() -> rows(chat, R.id.assistant_rv).getData().size() == 1);
        View message = row(chat, R.id.assistant_rv, 0);
        assertTrue(text(message, R.id.dynamic_content).contains("早起"));
        // On the backend, only the opened conversation's message turns read; the other sender's
        // stays unread.
        waitFor(() -> {
            List<?> list = (List<?>) Seed.get(server.baseUrl(), me, "v1/fe/message/private_msg/").get("results");
            return Boolean.TRUE.equals(((Map<?, ?>) list.get(0)).get("read_status")) && Boolean.FALSE.equals(((Map<?, ?>) list.get(1)).get("read_status"));
        });
        message.findViewById(R.id.lin_url).performClick();
        assertTrue(started(chat, PageWebviewActivity.class).getExtras().toString().contains("detail.html?goal_id="));
        chat.onBackPressed();
        // Back sets result code 6, the code the hub test feeds in to clear a row's dot.
        assertEquals(6, shadowOf(chat).getResultCode());
    }

    @Test
    public void userPageRetriesAfterAFailedRequestThenShowsTheUserAndWatchesAGoal() {
        String other = signIn("13900000016");
        server.topUp("13900000016", "5");
        Seed.goal(server.baseUrl(), other, "早睡", "5");
        signIn("13900000015");
        // A bare host activity, because `UserDetailActivity.start` starts the screen from an
        // `Activity`.
        Activity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UserDetailActivity.start(from, server.userId("13900000016"));
        // The backend is pointed at an unreachable host before the screen is built, so its first
        // load fails and shows the no-network page.
        System.setProperty("goal.backend", "http://nohost.invalid/");
        UserDetailActivity user = Robolectric.buildActivity(UserDetailActivity.class, started(from, UserDetailActivity.class)).setup().get();
        View page = user.getWindow().getDecorView();
        waitFor(() -> app().getString(R.string.ymj_basepage_nonet).equals(text(page, R.id.page_err_title)));
        // Restores the backend before tapping retry; the retry then succeeds.
        System.setProperty("goal.backend", server.baseUrl());
        click(page, R.id.btn_qust_net);
        waitFor(() -> "用户0016".equals(text(page, R.id.me_name)) && rows(user, R.id.user_detail_rv).getData().size() == 1);
        assertEquals(View.GONE, page.findViewById(R.id.ll_no_net).getVisibility());

        View goal = row(user, R.id.user_detail_rv, 0);
        assertEquals("围观", text(goal, R.id.item_current_target_btn_invalid_crowd));
        // Watching another user's goal shows `LookSuccessDialog`, flips the button text and sets
        // `RESULT_OK` on the user screen.
        click(goal, R.id.item_current_target_btn_invalid_crowd);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof LookSuccessDialog);
        // Looks the row up again rather than reusing the earlier view, because the list rebinds
        // after the watch.
        assertEquals("鼓励", text(row(user, R.id.user_detail_rv, 0), R.id.item_current_target_btn_invalid_crowd));
        assertEquals(Activity.RESULT_OK, shadowOf(user).getResultCode());

        // on the owner's own page the second button invites watchers through the share sheet
        signIn("13900000016");
        // With the stored user id equal to the page's user, the page treats it as the owner's own
        // page.
        UserPrefs.setUserId(app(), server.userId("13900000016"));
        UserDetailActivity.start(from, server.userId("13900000016"));
        UserDetailActivity own = Robolectric.buildActivity(UserDetailActivity.class, started(from, UserDetailActivity.class)).setup().get();
        waitFor(() -> rows(own, R.id.user_detail_rv).getData().size() == 1);
        click(row(own, R.id.user_detail_rv, 0), R.id.item_current_target_btn_invalid_crowd);
        assertTrue(own.getSupportFragmentManager().findFragmentByTag("Alert") instanceof TargetSuccessShareView);
        // The share sheet opens as a fragment, so no activity is started.
        assertNull(shadowOf(own).getNextStartedActivity());
    }
}
