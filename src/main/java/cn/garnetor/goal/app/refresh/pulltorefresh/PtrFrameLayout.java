/*
 * Moves a header and one content view together as the user drags downward. The status runs INIT,
 * then PREPARE, LOADING, COMPLETE and back to INIT. dispatchTouchEvent decides whether a drag
 * belongs to this layout or to the content. Every position change, whether from the finger or from
 * the 250 ms animator, goes through movePos. movePos offsets both children, updates the status and
 * reports it to onUIChange. A refresh starts on release past the threshold, on reaching it with
 * pull-to-refresh on, or through autoRefresh. While refreshing, the header is held at its own
 * height until refreshComplete lets it scroll back.
 */
package cn.garnetor.goal.app.refresh.pulltorefresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Pull-to-refresh container: a header view above one content view. Pulling the content down
 * (while the handler allows it) moves both; releasing past 1.2 header heights, or reaching it
 * with pull-to-refresh on, starts the refresh and keeps the header shown until refreshComplete.
 */
public class PtrFrameLayout extends ViewGroup {
    public static final byte PTR_STATUS_INIT = 1;
    public static final byte PTR_STATUS_PREPARE = 2;
    public static final byte PTR_STATUS_LOADING = 3;
    public static final byte PTR_STATUS_COMPLETE = 4;
    /**
     * The content moves one pixel for every 1.7 pixels of finger travel: a 17px drag moves it
     * 10px.
     */
    private static final float RESISTANCE = 1.7f;
    /**
     * With a 60px header the refresh threshold is (int)(60 × 1.2) = 72px.
     */
    private static final float RATIO_TO_REFRESH = 1.2f;

    private View mHeaderView;
    private View mContent;
    /**
     * May be null; then no pull can start and a refresh notifies nobody.
     */
    private d_2 mPtrHandler;
    private byte mStatus = PTR_STATUS_INIT;
    private boolean mPullToRefresh;
    /**
     * True between DOWN and UP/CANCEL. It stops refreshComplete from scrolling back under the
     * finger and lets pull-to-refresh fire only during a drag.
     */
    private boolean mTouching;
    /**
     * True while this layout owns the current gesture, so the children no longer get its moves.
     */
    private boolean mPulling;
    /**
     * The whole-pixel offset applied to both children. It is never negative.
     */
    private int mOffset;
    private int mHeaderHeight;
    /**
     * The fractional position behind mOffset, so small resisted steps add up: two 1px moves give
     * 0.59 and then 1.18, which rounds to an offset of 1.
     */
    private float mPos;
    private float mDownX, mDownY, mLastY;
    private final int mTouchSlop;
    private ValueAnimator mScroller;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setHeaderView(View header) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        // Assigned before addView, because addView calls onViewAdded, which must see the header as
        // mHeaderView and not take it as the content.
        mHeaderView = header;
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setPtrHandler(d_2 handler) {
        mPtrHandler = handler;
    }

    /**
     * true starts the refresh as soon as the pull passes the threshold; false waits for release.
     */
    public void setPullToRefresh(boolean pullToRefresh) {
        mPullToRefresh = pullToRefresh;
    }

    public boolean isRefreshing() {
        return mStatus == PTR_STATUS_LOADING;
    }

    /**
     * Only starts from rest, so a call during a drag, a refresh or a completion is ignored.
     */
    public void autoRefresh() {
        if (mStatus != PTR_STATUS_INIT) {
            return;
        }
        startRefresh();
        // Runs later, so the target reads mHeaderHeight only when the runnable executes, since
        // only onMeasure sets that value.
        post(() -> scrollTo(mHeaderHeight));
    }

    public void refreshComplete() {
        if (mStatus != PTR_STATUS_LOADING) {
            return;
        }
        mStatus = PTR_STATUS_COMPLETE;
        onUIChange(mStatus, false);
        // If the header is already out of sight, the status goes straight back to INIT. Otherwise
        // the scroll to 0 ends in movePos, which resets COMPLETE to INIT at offset 0.
        if (mOffset == 0) {
            mStatus = PTR_STATUS_INIT;
            onUIChange(mStatus, false);
        } else if (!mTouching) {
            scrollTo(0);
        }
    }

    /**
     * Called on every status or position change, for the header to show its state.
     */
    protected void onUIChange(byte status, boolean overThreshold) {
    }

    /**
     * Whether the view or any visible view inside it can still scroll up.
     */
    public static boolean canChildScrollUp(View view) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(-1)) {
            return true;
        }
        // Recurses, so a scrollable list inside a plain wrapper still blocks the pull.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canChildScrollUp(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Only the first child other than the header becomes the content. Later children are
        // neither measured nor laid out here.
        if (mContent == null && child != mHeaderView) {
            mContent = child;
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child == mContent) {
            mContent = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0, height = 0;
        if (mHeaderView != null) {
            measureChild(mHeaderView, widthMeasureSpec, heightMeasureSpec);
            // The header is measured only for its height, which sets the hold height and the
            // threshold.
            mHeaderHeight = mHeaderView.getMeasuredHeight();
        }
        if (mContent != null) {
            measureChild(mContent, widthMeasureSpec, heightMeasureSpec);
            width = mContent.getMeasuredWidth();
            height = mContent.getMeasuredHeight();
        }
        // The container's size comes from the content plus padding alone, fitted to the parent's
        // spec by resolveSize.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        // mOffset is added here so a relayout keeps the positions that movePos set with
        // offsetTopAndBottom.
        int top = getPaddingTop() + mOffset;
        if (mHeaderView != null) {
            // The header's bottom edge touches the content's top, so at offset 0 the header lies
            // entirely above the top padding edge.
            mHeaderView.layout(left, top - mHeaderHeight, left + mHeaderView.getMeasuredWidth(), top);
        }
        if (mContent != null) {
            mContent.layout(left, top, left + mContent.getMeasuredWidth(), top + mContent.getMeasuredHeight());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // Without both children, or when disabled, the layout passes touches through unchanged.
        if (!isEnabled() || mContent == null || mHeaderView == null) {
            return super.dispatchTouchEvent(e);
        }
        float y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouching = true;
                mPulling = false;
                mDownX = e.getX();
                mDownY = mLastY = y;
                if (mScroller != null) {
                    // Stops a running scroll so the finger takes the header where it is.
                    mScroller.cancel();
                }
                super.dispatchTouchEvent(e);
                // Children still see the DOWN, but returning true keeps the rest of the gesture
                // coming here even if no child takes it.
                return true;
            case MotionEvent.ACTION_MOVE:
                // The change since the previous event decides direction, while the total since
                // DOWN decides whether the drag has started.
                float dy = y - mLastY;
                mLastY = y;
                // Until a pull starts, moves within the touch slop and mostly horizontal moves go
                // to the children untouched.
                if (!mPulling && (Math.abs(y - mDownY) < mTouchSlop || Math.abs(y - mDownY) < Math.abs(e.getX() - mDownX))) {
                    break;
                }
                // Pulling down needs a handler. Once the header is out it needs nothing more;
                // before that, the handler must allow it.
                boolean canPull = dy > 0 && mPtrHandler != null
                        && (mOffset > 0 || mPtrHandler.checkCanDoRefresh(this, mContent, mHeaderView));
                // Dragging up while the header is out pushes it back in before the content
                // scrolls.
                if (canPull || (dy < 0 && mOffset > 0)) {
                    if (!mPulling) {
                        mPulling = true;
                        // On the first pulled move the children get a CANCEL, so a pressed row or
                        // a list does not also react to this gesture.
                        sendAs(e, MotionEvent.ACTION_CANCEL);
                    }
                    movePos(dy / RESISTANCE);
                    return true;
                }
                if (mPulling && mOffset == 0) {
                    // back at the top: hand the gesture back to the content
                    mPulling = false;
                    // The content gets a fresh DOWN at the current point, so it can scroll from
                    // here within the same gesture.
                    sendAs(e, MotionEvent.ACTION_DOWN);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouching = false;
                // A release with the header out either starts the refresh or scrolls back.
                if (mOffset > 0) {
                    onRelease();
                }
                if (mPulling) {
                    mPulling = false;
                    // Once the pull started, the children were already cancelled, so the UP is not
                    // passed to them.
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(e);
    }

    private void sendAs(MotionEvent e, int action) {
        // Changes a copy, so the original event goes on with its real action.
        MotionEvent copy = MotionEvent.obtain(e);
        copy.setAction(action);
        super.dispatchTouchEvent(copy);
        copy.recycle();
    }

    private int threshold() {
        return (int) (mHeaderHeight * RATIO_TO_REFRESH);
    }

    private void movePos(float delta) {
        // Clamped at 0, so the header can never move above its hidden place.
        mPos = Math.max(0, mPos + delta);
        int change = Math.round(mPos) - mOffset;
        if (change == 0) {
            return;
        }
        mOffset += change;
        mHeaderView.offsetTopAndBottom(change);
        mContent.offsetTopAndBottom(change);
        invalidate();
        // Reaching 0 resets any state but LOADING, including COMPLETE, to INIT. The first movement
        // away from INIT becomes PREPARE.
        if (mOffset == 0 && mStatus != PTR_STATUS_LOADING) {
            mStatus = PTR_STATUS_INIT;
        } else if (mStatus == PTR_STATUS_INIT) {
            mStatus = PTR_STATUS_PREPARE;
        }
        // With pull-to-refresh on and a 60px header, dragging to 72px starts the refresh without
        // waiting for release.
        if (mStatus == PTR_STATUS_PREPARE && mTouching && mPullToRefresh && mOffset >= threshold()) {
            startRefresh();
        }
        onUIChange(mStatus, mOffset >= threshold());
    }

    private void onRelease() {
        // Releasing at 80px with a 60px header starts the refresh and animates from 80 to 60;
        // releasing at 50px animates back to 0.
        if (mStatus == PTR_STATUS_PREPARE && mOffset >= threshold()) {
            startRefresh();
        }
        scrollTo(mStatus == PTR_STATUS_LOADING ? mHeaderHeight : 0);
    }

    private void startRefresh() {
        mStatus = PTR_STATUS_LOADING;
        onUIChange(mStatus, true);
        if (mPtrHandler != null) {
            // Through PtrHandler this reaches onRefreshBegin.
            mPtrHandler.e(this);
        }
    }

    private void scrollTo(int to) {
        if (mScroller != null) {
            mScroller.cancel();
        }
        // The previous animation is cancelled first, even when no new one starts.
        if (to == mOffset || mHeaderView == null || mContent == null) {
            return;
        }
        mScroller = ValueAnimator.ofFloat(mPos, to).setDuration(250);
        // Each frame passes the gap from the current mPos, so status changes and onUIChange run
        // just as they do for a drag.
        mScroller.addUpdateListener(a -> movePos((float) a.getAnimatedValue() - mPos));
        mScroller.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the animator from moving the children after the view has left the window.
        if (mScroller != null) {
            mScroller.cancel();
        }
    }
}
