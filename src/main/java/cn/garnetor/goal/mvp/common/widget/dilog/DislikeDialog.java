/*
 * Shows an ad's filter words as a plain white list inside the ad SDK's dislike dialog base.
 * onCreate builds the ListView and passes row clicks to a FilterWordItemClickListener that is
 * given this dialog. setFilterWordCallback stores the caller's callback in a package-visible
 * field.
 */
package cn.garnetor.goal.mvp.common.widget.dilog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;

import java.util.List;

/**
 * 广告“不感兴趣”弹窗: lists the ad's filter words; choosing one closes the dialog and tells the
 * FilterSelectListener (FilterWordItemClickListener).
 */
public class DislikeDialog extends TTDislikeDialogAbstract {
    private final List<FilterWord> words;
    /**
     * This field is null until setFilterWordCallback is called.
     */
    FilterSelectListener dislikeListener;

    public DislikeDialog(Context context, List<FilterWord> words) {
        super(context);
        this.words = words;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(getContext());
        list.setBackgroundColor(Color.WHITE);
        // Each row shows the FilterWord's toString, using the platform's one-line list item
        // layout.
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, words));
        list.setOnItemClickListener(new FilterWordItemClickListener(this));
        setContentView(list);
    }

    public void setFilterWordCallback(FilterSelectListener listener) {
        this.dislikeListener = listener;
    }

    public interface FilterSelectListener {
        void onFilterWordSelected(FilterWord word);
    }
}
