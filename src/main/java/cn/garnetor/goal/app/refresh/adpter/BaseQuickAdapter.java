/*
 * Adapter positions are the header count (0 or 1) plus the data index, and the footer sits at the
 * header count plus mData.size(); every notify call and every listener position converts between
 * the two. mLoadMoreStatus drives the footer: in DEFAULT, binding it asks for a page; LOADING
 * waits; FAIL waits for a tap; END lasts until setNewData or setOnLoadMoreListener resets it.
 * getLoadMoreViewCount decides whether the footer row exists at all, and footer notify calls are
 * made only while it does.
 */
package cn.garnetor.goal.app.refresh.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import cn.garnetor.goal.R;
import cn.garnetor.goal.mvp.ad.view.LoadMoreView;

/**
 * List adapter over one row layout: an optional header row first, then one row per item, bound
 * by convert(holder, item, position) with the item's position in the data, then a load-more
 * footer while load-more is on. Binding the footer asks the RequestLoadMoreListener for the next
 * page; loadMoreComplete, loadMoreEnd and loadMoreFail report how that went.
 * Holders are made of the class given as K, also when it is an inner class of the adapter.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    /**
     * View types for the header and the footer; item rows use type 0.
     */
    public static final int HEADER_VIEW = 0x111;
    public static final int LOADING_VIEW = 0x222;
    /**
     * Load-more states, kept in mLoadMoreStatus and read by the footer binding and by
     * getLoadMoreViewCount.
     */
    private static final int STATUS_DEFAULT = 1;
    private static final int STATUS_LOADING = 2;
    private static final int STATUS_FAIL = 3;
    private static final int STATUS_END = 4;

    protected static final String TAG = BaseQuickAdapter.class.getSimpleName();
    protected Context mContext;
    protected int mLayoutResId;
    /**
     * The list passed in is kept itself, not copied, so changing it elsewhere changes the rows
     * without any notify.
     */
    protected List<T> mData;
    private LinearLayout mHeaderLayout;
    private RecyclerView mRecyclerView;
    private RequestLoadMoreListener mRequestLoadMoreListener;
    private boolean mLoadMoreEnable;
    private int mLoadMoreStatus = STATUS_DEFAULT;
    /**
     * With END, true removes the footer row (count 0), while false keeps it showing the end text.
     */
    private boolean mLoadMoreEndGone;
    private CharSequence mLoadEndText;
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<>() : data;
    }

    protected abstract void convert(K helper, T item, int position);

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public List<T> getData() {
        return mData;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        // New data resets load-more to DEFAULT, so the footer asks for a page again once it is
        // bound.
        mLoadMoreStatus = STATUS_DEFAULT;
        mLoadMoreEndGone = false;
        notifyDataSetChanged();
    }

    /**
     * Replaces the rows, like setNewData.
     */
    public void setData(List<T> data) {
        setNewData(data);
    }

    public void addData(List<T> newData) {
        if (newData == null || newData.isEmpty()) {
            return;
        }
        int start = mData.size();
        mData.addAll(newData);
        // From an empty list the footer row did not exist, so the whole list is refreshed;
        // otherwise, with a header and 5 old items, the new rows are inserted from adapter
        // position 6.
        if (start == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start + getHeaderLayoutCount(), newData.size());
        }
    }

    public void remove(int position) {
        // Removes by data index. Emptying the list also removes the footer row, hence the full
        // refresh; otherwise, with 10 items and index 3 removed, the 6 rows after it are updated
        // so they rebind with their new indexes.
        mData.remove(position);
        if (mData.isEmpty()) {
            notifyDataSetChanged();
            return;
        }
        notifyItemRemoved(position + getHeaderLayoutCount());
        notifyItemRangeChanged(position + getHeaderLayoutCount(), mData.size() - position);
    }

    public void addHeaderView(View header) {
        // All headers share one vertical LinearLayout, which forms the single row at position 0;
        // only the first header inserts that row.
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mHeaderLayout.addView(header);
            notifyItemInserted(0);
        } else {
            mHeaderLayout.addView(header);
        }
    }

    public LinearLayout getHeaderLayout() {
        return mHeaderLayout;
    }

    int getHeaderLayoutCount() {
        return mHeaderLayout == null ? 0 : 1;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        mRequestLoadMoreListener = listener;
        // Turns load-more on and resets the state; without a listener the footer never appears.
        mLoadMoreEnable = true;
        mLoadMoreStatus = STATUS_DEFAULT;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        setOnLoadMoreListener(listener);
        // The RecyclerView is used to post load requests; onAttachedToRecyclerView sets it as
        // well.
        mRecyclerView = recyclerView;
    }

    public void setEnableLoadMore(boolean enable) {
        // Only a real change refreshes the list, because the footer row appears or disappears with
        // it.
        if (mLoadMoreEnable != enable) {
            mLoadMoreEnable = enable;
            notifyDataSetChanged();
        }
    }

    public boolean isLoading() {
        return mLoadMoreStatus == STATUS_LOADING;
    }

    public void loadMoreComplete() {
        setLoadMoreStatus(STATUS_DEFAULT);
    }

    public void loadMoreFail() {
        setLoadMoreStatus(STATUS_FAIL);
    }

    /**
     * No more pages: the footer tells so, and no further page is asked for.
     */
    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /**
     * As loadMoreEnd(), with gone = true removing the footer instead.
     */
    public void loadMoreEnd(boolean gone) {
        // The footer can only be removed while it exists; it sits at the header count plus the
        // data size, e.g. 21 with a header and 20 items.
        if (gone && getLoadMoreViewCount() == 1) {
            mLoadMoreStatus = STATUS_END;
            mLoadMoreEndGone = true;
            notifyItemRemoved(getHeaderLayoutCount() + mData.size());
        } else {
            mLoadMoreEndGone = gone;
            // Drops any custom text left by loadMoreEnd(String).
            mLoadEndText = null;
            setLoadMoreStatus(STATUS_END);
        }
    }

    /**
     * As loadMoreEnd(), the footer showing endText.
     */
    public void loadMoreEnd(String endText) {
        mLoadMoreEndGone = false;
        mLoadEndText = endText;
        setLoadMoreStatus(STATUS_END);
    }

    private void setLoadMoreStatus(int status) {
        mLoadMoreStatus = status;
        // Notifies only while the footer row exists.
        if (getLoadMoreViewCount() == 1) {
            notifyItemChanged(getHeaderLayoutCount() + mData.size());
        }
    }

    private int getLoadMoreViewCount() {
        // No footer without a listener, while disabled, with no data, or at END with gone set; so
        // an empty list never asks for a page.
        if (mRequestLoadMoreListener == null || !mLoadMoreEnable || mData.isEmpty()
                || (mLoadMoreStatus == STATUS_END && mLoadMoreEndGone)) {
            return 0;
        }
        return 1;
    }

    @Override
    public int getItemCount() {
        return getHeaderLayoutCount() + mData.size() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        // With a header: position 0 is HEADER_VIEW, 1 to n are the rows of indexes 0 to n-1, and
        // n+1 is the footer.
        int index = position - getHeaderLayoutCount();
        if (index < 0) {
            return HEADER_VIEW;
        }
        return index < mData.size() ? 0 : LOADING_VIEW;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        K holder;
        if (viewType == HEADER_VIEW) {
            // The one header layout can have only one parent, so it is detached from a former
            // holder before a new holder takes it.
            if (mHeaderLayout.getParent() instanceof ViewGroup) {
                ((ViewGroup) mHeaderLayout.getParent()).removeView(mHeaderLayout);
            }
            holder = (K) new BaseViewHolder(mHeaderLayout);
        } else if (viewType == LOADING_VIEW) {
            LoadMoreView footer = new LoadMoreView(mContext);
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // A tap retries only after a failure: requestLoadMore sets LOADING, and the notify
            // that follows redraws the footer as loading.
            footer.setOnClickListener(v -> {
                if (mLoadMoreStatus == STATUS_FAIL) {
                    requestLoadMore();
                    setLoadMoreStatus(mLoadMoreStatus);
                }
            });
            holder = (K) new BaseViewHolder(footer);
        } else {
            holder = createBaseViewHolder(LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false));
        }
        holder.adapter = this;
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == LOADING_VIEW) {
            // Binding the footer in DEFAULT is what asks for the next page; in LOADING, FAIL or
            // END it only redraws.
            if (mLoadMoreStatus == STATUS_DEFAULT) {
                requestLoadMore();
            }
            // The spinner shows only while loading; the text is the loading text, a fixed retry
            // text after a failure, or else the custom or default end text.
            Context context = holder.itemView.getContext();
            ((LoadMoreView) holder.itemView).show(mLoadMoreStatus == STATUS_LOADING,
                    mLoadMoreStatus == STATUS_LOADING ? context.getString(R.string.ymj_loading)
                            : mLoadMoreStatus == STATUS_FAIL ? "加载失败，点击重试"
                            : mLoadEndText != null ? mLoadEndText : context.getString(R.string.brvah_load_end));
        } else if (viewType != HEADER_VIEW) {
            int index = position - getHeaderLayoutCount();
            if (mOnItemClickListener != null) {
                // The position is read at click time, so it stays correct after inserts or
                // removals without rebinding; it is a data index, not an adapter position.
                holder.itemView.setOnClickListener(v -> mOnItemClickListener.onItemClick(this, v, holder.getAdapterPosition() - getHeaderLayoutCount()));
            }
            // convert gets the data index, not the adapter position.
            convert(holder, mData.get(index), index);
        }
    }

    /**
     * Marks the load as running and asks the listener after the current layout pass.
     */
    private void requestLoadMore() {
        if (mRequestLoadMoreListener == null) {
            return;
        }
        // Set before posting, so a second bind before the post runs does not ask again.
        mLoadMoreStatus = STATUS_LOADING;
        Runnable request = () -> {
            // Checked again when it runs: a setNewData or loadMoreComplete in between drops the
            // request.
            if (mLoadMoreStatus == STATUS_LOADING && mRequestLoadMoreListener != null) {
                mRequestLoadMoreListener.onLoadMoreRequested();
            }
        };
        if (mRecyclerView != null) {
            // Posted so that the listener, and any notify it makes, runs after the current layout
            // pass and not inside it.
            mRecyclerView.post(request);
        } else {
            request.run();
        }
    }

    /**
     * Makes a holder of the class given as K (with the adapter as outer instance for an inner
     * class), or a plain BaseViewHolder.
     */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        // Walks up from the concrete adapter to the first class that directly extends
        // BaseQuickAdapter and reads its second type argument, K.
        for (Class<?> c = getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == BaseQuickAdapter.class) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[1];
                // A type variable, a parameterized type or BaseViewHolder itself falls through to
                // the plain holder.
                if (arg instanceof Class && arg != BaseViewHolder.class) {
                    try {
                        Class<?> holderClass = (Class<?>) arg;
                        // A non-static inner class's constructor takes the enclosing instance
                        // first; this adapter is passed as that instance.
                        if (holderClass.isMemberClass() && !Modifier.isStatic(holderClass.getModifiers())) {
                            Constructor<?> ctor = holderClass.getDeclaredConstructor(holderClass.getEnclosingClass(), View.class);
                            ctor.setAccessible(true);
                            return (K) ctor.newInstance(this, view);
                        }
                        Constructor<?> ctor = holderClass.getDeclaredConstructor(View.class);
                        ctor.setAccessible(true);
                        return (K) ctor.newInstance(view);
                    } catch (ReflectiveOperationException e) {
                        // A holder class without a matching (outer, View) or (View) constructor
                        // fails here rather than falling back to the plain holder.
                        throw new IllegalStateException("can't make " + arg, e);
                    }
                }
                // Only that nearest direct subclass is examined.
                break;
            }
        }
        return (K) new BaseViewHolder(view);
    }
}
