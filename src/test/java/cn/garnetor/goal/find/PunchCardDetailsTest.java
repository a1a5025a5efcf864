/*
 * Tests the check-in detail screen opened from a recommend row: its header, paged comment and like
 * lists, liking, replying, watching, sharing and saving a picture. It also covers a like the
 * server refuses and opening the picture viewer. Data is seeded on the test server as other users.
 * A second user then signs in, and openFromFeed reaches the detail through the row's comment popup
 * item. send types into the comment box and fires its editor action, and comments reads the posted
 * comments back from the server.
 */
package cn.garnetor.goal.find;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import cn.garnetor.goal.R;
import cn.garnetor.goal.mvp.find.ui.activity.NineImagesDetailActivity;
import cn.garnetor.goal.mvp.find.ui.activity.PunchCardDetailsActivity;
import cn.garnetor.goal.mvp.find.ui.fragment.PunchCardCommentFragment;
import cn.garnetor.goal.mvp.find.ui.fragment.PunchCardDetailPraiseFragment;
import cn.garnetor.goal.mvp.find.ui.fragment.RecommendFragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The check-in detail, its picture viewer, and empty comments. */
public class PunchCardDetailsTest extends FindTestBase {

    private static void send(FragmentActivity a, String comment) {
        TextView input = a.findViewById(R.id.punch_card_detail_bottom_et_2);
        input.setText(comment);
        // 4 is EditorInfo.IME_ACTION_SEND, as if the keyboard's send key were pressed.
        input.onEditorAction(4);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> comments(String token, String sign) {
        // Takes the results list from the server's paged comment answer, one map per comment,
        // newest first as the checks below rely on.
        return (List<Map<String, Object>>) Feed.call(server, token, "GET", "v1/fe/sign/" + sign + "/comments/", null).get("results");
    }

    /** The detail as the recommend row opens it, its comment item chosen (type 1). */
    private static FragmentActivity openFromFeed(String content) {
        FragmentActivity main = openFind();
        View row = row(view(fragment(main, RecommendFragment.class), R.id.find_recyclerview), content);
        row.findViewById(R.id.rl_pup_select).performClick();
        text(shadowOf(app()).getLatestPopupWindow().getContentView(), "评论").performClick();
        // The intent MainActivity started carries the popup's type 1 into the built detail.
        FragmentActivity a = Robolectric.buildActivity(PunchCardDetailsActivity.class, next(main)).setup().get();
        await(content, () -> label(a, R.id.punch_card_detail_tv_content));
        // Lets the detail's remaining loads finish before the caller clicks.
        settle();
        return a;
    }

    @Test
    public void detailListsLikeCommentReplyWatchAndShare() {
        String to = signIn("13760000001");
        String sign = Feed.goalWithSign(server, "13760000001", to, "Sketch", "cat drawing", 2)[1];
        // 21 other users each like and comment once, one more than a page of 20, so both lists
        // show 20 at first and reach 21 only after loading more.
        for (int i = 0; i < 21; i++) {
            String t = Feed.user(server, "137610000" + (10 + i));
            Feed.call(server, t, "POST", "v1/fe/like/", "{\"sign_id\":\"" + sign + "\"}");
            Feed.call(server, t, "POST", "v1/fe/comment/", "{\"sign_id\":\"" + sign + "\",\"content\":\"c" + i + "\"}");
        }
        String tv = signIn("13760000002");
        FragmentActivity a = openFromFeed("cat drawing");

        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_input_2).getVisibility());
        assertEquals("打卡1天", label(a, R.id.punch_card_detail_tv_days));
        assertEquals("Sketch", label(a, R.id.punch_card_detail_goal_tv_title));
        // The tab label joins the word and the count with a tab character.
        await("评论\t21", () -> label(a, R.id.punch_card_detail_tv_comment));
        RecyclerView comments = view(fragment(a, PunchCardCommentFragment.class), R.id.comment_recycleview);
        RecyclerView likes = view(fragment(a, PunchCardDetailPraiseFragment.class), R.id.comment_recycleview);
        await(20, () -> rows(comments).size());
        loadMore(comments);
        await(21, () -> rows(comments).size());
        // Tapping the like tab switches the pager to the like list.
        a.findViewById(R.id.punch_card_detail_tv_zan).performClick();
        await(20, () -> rows(likes).size());
        loadMore(likes);
        await(21, () -> rows(likes).size());

        a.findViewById(R.id.bottom_ll_praise).performClick();
        shadowOf(getMainLooper()).idle();    // lets the next click through
        a.findViewById(R.id.bottom_ll_praise).performClick();    // a second tap before the answer sends nothing
        // The 21 seeded likes plus this user's like make 22.
        await("赞\t22", () -> label(a, R.id.punch_card_detail_tv_zan));
        settle();
        // The like list gains the new liker without loading more.
        assertEquals(22, rows(likes).size());
        assertEquals(a.getResources().getColor(R.color.ymj_dilog_0091ff), ((TextView) a.findViewById(R.id.bottom_tv_praise)).getCurrentTextColor());
        // isPraise 1 is what the recommend row reads back when the detail closes.
        assertEquals(1, shadowOf(a).getResultIntent().getIntExtra("isPraise", 0));

        a.findViewById(R.id.punch_card_detail_tv_comment).performClick();
        // Replies to the author of c20, the last seeded comment.
        row(comments, "c20").findViewById(R.id.item_comment_reply).performClick();
        send(a, "thanks");
        // The reply counts like a comment: 21 becomes 22, and the plain comment after it makes 23.
        await("评论\t22", () -> label(a, R.id.punch_card_detail_tv_comment));
        send(a, "later");
        await("评论\t23", () -> label(a, R.id.punch_card_detail_tv_comment));
        // A comment of spaces only sends nothing, so the count stays at 23.
        send(a, "   ");
        settle();
        assertEquals("评论\t23", label(a, R.id.punch_card_detail_tv_comment));
        List<Map<String, Object>> sent = comments(tv, sign);
        // The count is compared as 23.0 because the parsed JSON gives numbers as Double.
        assertEquals(23.0, Feed.call(server, tv, "GET", "v1/fe/sign/" + sign + "/comments/", null).get("count"));
        assertEquals("later", sent.get(0).get("content"));
        assertNull(sent.get(0).get("reply_nick_name"));
        assertEquals("thanks", sent.get(1).get("content"));
        // Newest first: later, then thanks, then c20, so the reply's reply_nick_name must equal
        // the nickname of the user at index 2.
        assertEquals(((Map<?, ?>) sent.get(2).get("user")).get("nickname"), sent.get(1).get("reply_nick_name"));

        a.findViewById(R.id.punch_card_detail_iv_nolooker).performClick();
        // Watching sets is_attention to 1 in the result and shows a dialog.
        await(1, () -> shadowOf(a).getResultIntent().getIntExtra("is_attention", 0));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        a.findViewById(R.id.punch_card_detail_iv_nolooker).performClick();
        // The second tap asks first, and the negative button of that dialog does the unwatching,
        // giving is_attention 2.
        ShadowDialog.getLatestDialog().findViewById(R.id.negativeButton).performClick();
        await("已取消围观", ShadowToast::getTextOfLatestToast);
        assertEquals(2, shadowOf(a).getResultIntent().getIntExtra("is_attention", 0));

        a.findViewById(R.id.bottom_ll_forwarding).performClick();
        ShareAction.lastOpened().clickBoard(SHARE_MEDIA.WEIXIN);
        await("分享成功", ShadowToast::getTextOfLatestToast);
        ShareAction.lastOpened().clickBoard("复制链接");
        assertEquals("链接已复制", ShadowToast.getTextOfLatestToast());
        // Saving a picture needs storage permissions, so both are granted before that board item
        // is clicked.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShareAction.lastOpened().clickBoard("保存图片");
        await(true, () -> a.getSupportFragmentManager().findFragmentByTag("Alert") != null);
        View picture = a.getSupportFragmentManager().findFragmentByTag("Alert").getView();
        // The saved picture's view shows the like and comment counts, 22 and 23.
        assertTrue(text(picture, "22") != null && text(picture, "23") != null);
    }

    @Test
    public void likeRefusedByTheServerReverts() {
        String to = signIn("13760000003");
        String sign = Feed.goalWithSign(server, "13760000003", to, "Paint", "dog drawing", 0)[1];
        String tv = signIn("13760000004");
        FragmentActivity a = openFromFeed("dog drawing");
        // The viewer likes through the server first, so the app's own like is refused.
        Feed.call(server, tv, "POST", "v1/fe/like/", "{\"sign_id\":\"" + sign + "\"}");
        a.findViewById(R.id.bottom_ll_praise).performClick();
        await("点赞失败", ShadowToast::getTextOfLatestToast);
        // After the refusal the praise text returns to the grey color.
        assertEquals(a.getResources().getColor(R.color.ymj_detail_666666), ((TextView) a.findViewById(R.id.bottom_tv_praise)).getCurrentTextColor());
    }

    @Test
    public void pictureViewerOpensOnTheTappedPicture() {
        String to = signIn("13760000005");
        Feed.goalWithSign(server, "13760000005", to, "Photo", "two shots", 3);
        signIn("13760000006");
        FragmentActivity a = openFromFeed("two shots");
        ViewGroup grid = a.findViewById(R.id.punch_card_detail_content_niv);
        // Taps the second picture, index 1.
        grid.getChildAt(1).performClick();
        Intent open = next(a);
        assertEquals("NineImagesDetailActivity", target(open));
        FragmentActivity viewer = Robolectric.buildActivity(NineImagesDetailActivity.class, open).setup().get();
        // The viewer's pager, the first child of its content view, opens on the tapped picture's
        // index, 1.
        assertEquals(1, ((ViewPager) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0)).getCurrentItem());
    }
}
