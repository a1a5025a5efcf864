/*
 * RecyclerView that calls a load-more callback when scrolling stops with the last item fully
 * visible. Each constructor attaches a LoadMoreScrollListener, which reads and sets the
 * package-visible listener and loading fields directly. After a trigger, loading stays true until
 * stopLoading is called.
 */
package cn.garnetor.goal.mvp.ad.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class LoadMoreRecyclerView extends RecyclerView {
    OnLoadMoreListener loadMoreListener;

    boolean loading = false;

    public LoadMoreRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        addOnScrollListener(new LoadMoreScrollListener(this));
    }

    /**
     * Must be called once a load finishes; until then, no further load-more callback fires.
     */
    public void stopLoading() {
        loading = false;
    }

    public OnLoadMoreListener getLoadMoreListener() {
        return loadMoreListener;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Runs the adapter's attach hook again when the manager arrives after the adapter, so setup
     * there that depends on the manager can see it.
     */
    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        if (layout != null && getAdapter() != null) {
            getAdapter().onAttachedToRecyclerView(this);
        }
    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }
}
