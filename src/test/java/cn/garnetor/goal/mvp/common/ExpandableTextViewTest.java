/*
 * Binds two check-in rows through TargetPushCardAdapter in a laid-out RecyclerView and checks how
 * ExpandableTextView folds them. A five-paragraph text is folded to three lines with an end
 * ellipsis and a visible toggle. A three-paragraph text is shown whole with no toggle. The toggle
 * unfolds and folds the long text, and the unfolded state survives a rebind of the row.
 */
package cn.garnetor.goal.mvp.common;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.garnetor.goal.AppTestBase;
import cn.garnetor.goal.R;
import cn.garnetor.goal.mvp.common.model.entity.TargetPushCardEntity;
import cn.garnetor.goal.mvp.common.widget.expandabletextview.ExpandableTextView;
import cn.garnetor.goal.mvp.find.ui.adapter.TargetPushCardAdapter;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * ExpandableTextView in a goal's check-in rows (TargetPushCardAdapter). Robolectric's default (legacy) graphics
 * lays every paragraph out as one line, whatever the width, so the texts here differ by their paragraphs.
 */
public class ExpandableTextViewTest extends AppTestBase {

    @Test
    public void longTextFoldsToThreeLinesAndTheToggleUnfoldsIt() {
        // The RecyclerView is made the content of a set-up activity so it gets measured and laid
        // out, which its rows need before they exist as children.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        host.setContentView(list);
        // The adapter is given the item layout the screens use, so the view ids looked up below
        // come from it.
        TargetPushCardAdapter adapter = new TargetPushCardAdapter(host, null, R.layout.item_target_pushcard);
        list.setAdapter(adapter);
        List<TargetPushCardEntity.ResultsBean> rows = new ArrayList<>();
        // Each row is made by passing a map through Gson, so only day and content are set and
        // every other field keeps the default Gson gives it.
        for (String content : new String[]{"一\n二\n三\n四\n五", "一\n二\n三"})
            rows.add(new Gson().fromJson(new Gson().toJson(Map.of("day", 1, "content", content)), TargetPushCardEntity.ResultsBean.class));
        adapter.setNewData(rows);
        // Idling the main looper runs the pending layout and binding; before it getChildAt returns
        // no rows.
        shadowOf(getMainLooper()).idle();

        View longRow = list.getChildAt(0), shortRow = list.getChildAt(1);
        ExpandableTextView text = longRow.findViewById(R.id.expanded_text);
        TextView toggle = longRow.findViewById(R.id.zhankai);
        // Five paragraphs are five lines here, more than the three allowed, so the row folds;
        // three paragraphs are exactly three lines, so the short row is left at Integer.MAX_VALUE
        // lines with its toggle gone.
        assertEquals(3, text.getMaxLines());
        assertEquals(TextUtils.TruncateAt.END, text.getEllipsize());
        assertEquals(View.VISIBLE, toggle.getVisibility());
        assertEquals("展开", toggle.getText().toString());
        assertEquals(View.GONE, shortRow.findViewById(R.id.zhankai).getVisibility());
        assertEquals(Integer.MAX_VALUE, ((TextView) shortRow.findViewById(R.id.expanded_text)).getMaxLines());

        // The toggle removes the line limit and the ellipsis and relabels itself "收起".
        toggle.performClick();
        assertEquals(Integer.MAX_VALUE, text.getMaxLines());
        assertNull(text.getEllipsize());
        assertEquals("收起", toggle.getText().toString());

        adapter.notifyItemChanged(0); // a rebind keeps the row's state
        shadowOf(getMainLooper()).idle();
        // The row is looked up again after the rebind, and the text view found here is the one the
        // last assertion reads.
        text = list.getChildAt(0).findViewById(R.id.expanded_text);
        assertEquals(Integer.MAX_VALUE, text.getMaxLines());

        ((TextView) list.getChildAt(0).findViewById(R.id.zhankai)).performClick();
        assertEquals(3, text.getMaxLines());
    }
}
