/*
 * Moves its content view up and down under the finger, showing the head above it or the foot below
 * it, and turns a release past the head's or foot's height into a listener call.
 * dispatchTouchEvent feeds the finger's motion to pull, which updates offset and the state.
 * release settles offset and may call the listener, and onLayout places every child from offset.
 * changeState updates the head and foot widgets for each state. refreshFinish moves REFRESHING or
 * LOADING to DONE, and the hide runnable later resets the view to INIT with offset 0.
 */
package com.valtevio.mxx.view.myview.myrefresh;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtevio.mxx.R;
import com.valtevio.mxx.view.util.SystemUtil;

/**
 * Pull-to-refresh container. Its children are, in order, the head (layout refresh_head), the
 * content (a Pullable such as PullableListView or PullableScrollView) and the foot (layout
 * load_more). Pulling the content down from its top past the head's height and releasing calls
 * onRefresh; pulling it up from its bottom past the foot's height calls onLoadMore.
 * refreshFinish ends either one: the result shows for a moment, then head or foot hides.
 */
public class PullToRefreshLayout extends RelativeLayout {

    /** Content that tells whether it is at its top (may pull down) or bottom (may pull up). */
    public interface Pullable {
        boolean canPullDown();

        boolean canPullUp();
    }

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    /**
     * Any value other than SUCCEED shows the failure text and icon.
     */
    public static final int SUCCEED = 0;
    public static final int FAIL = 1;

    /**
     * INIT covers both idle and a short pull. The RELEASE states mean a pull is far enough,
     * REFRESHING and LOADING mean the listener is working, and DONE means the result is showing.
     */
    private static final int INIT = 0;
    private static final int RELEASE_TO_REFRESH = 1;
    private static final int REFRESHING = 2;
    private static final int RELEASE_TO_LOAD = 3;
    private static final int LOADING = 4;
    private static final int DONE = 5;

    /** The content moves by the finger's distance divided by this. */
    private static final float RATIO = 2f;
    /** How long the result stays shown after refreshFinish, in ms. */
    private static final long RESULT_SHOW_TIME = 800;

    private OnRefreshListener listener;
    private int state = INIT;
    /** Offset of the content: above 0 shows the head, below 0 shows the foot. */
    private float offset;
    /**
     * Y of the previous event, so each move adds only its own delta.
     */
    private float lastY;
    /** The current gesture moves the content; the children got a cancel. */
    private boolean pulling;
    private View headView;
    private View contentView;
    private View footView;
    /**
     * 60dp in pixels; used while the head's or foot's height is still 0 or the view is missing.
     */
    private final int defaultDistance;

    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            // Setting offset alone moves nothing; requestLayout makes onLayout place the children
            // at rest.
            offset = 0;
            changeState(INIT);
            requestLayout();
        }
    };

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        defaultDistance = SystemUtil.dip2px(context, 60);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * Ends a refresh or a load-more; refreshResult SUCCEED (0) or FAIL. May be called off the main
     * thread. Does nothing when neither is running.
     */
    public void refreshFinish(final int refreshResult) {
        // A background caller is detected by comparing loopers; the call is posted to the view's
        // queue and runs again on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(new Runnable() {
                @Override
                public void run() {
                    refreshFinish(refreshResult);
                }
            });
            return;
        }
        if (state == REFRESHING) {
            // The head shows a refresh result and the foot a load result; which one is chosen
            // depends only on the state that is running.
            showResult(headView, R.id.state_tv, R.id.state_iv, refreshResult == SUCCEED ? R.string.refresh_succeed : R.string.refresh_fail,
                    refreshResult == SUCCEED ? R.drawable.refresh_succeed : R.drawable.refresh_failed);
        } else if (state == LOADING) {
            showResult(footView, R.id.loadstate_tv, R.id.loadstate_iv, refreshResult == SUCCEED ? R.string.load_succeed : R.string.load_fail,
                    refreshResult == SUCCEED ? R.drawable.load_succeed : R.drawable.load_failed);
        } else {
            return;
        }
        // pull's state update and release both leave DONE alone, so the result stays until hide
        // runs.
        changeState(DONE);
        // Drops a pending hide so that only one reset is queued.
        removeCallbacks(hide);
        postDelayed(hide, RESULT_SHOW_TIME);
    }

    private void showResult(View parent, int textId, int iconId, int text, int icon) {
        if (parent == null) {
            return;
        }
        // The state is still REFRESHING or LOADING here, because changeState(DONE) runs after
        // this; it picks which spinner to stop.
        stopSpin(parent.findViewById(state == REFRESHING ? R.id.refreshing_icon : R.id.loading_icon));
        setText(parent, textId, text);
        View iconView = parent.findViewById(iconId);
        // changeState hides this icon again in every state except DONE.
        if (iconView instanceof ImageView) {
            ((ImageView) iconView).setImageResource(icon);
            iconView.setVisibility(VISIBLE);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Every gesture starts unpulled, and DOWN always reaches the children so they can
                // handle a gesture that never becomes a pull.
                lastY = ev.getY();
                pulling = false;
                // Keep the gesture even when no child takes it (empty or hidden content).
                super.dispatchTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Change since the last event, in pixels; positive when the finger moves down.
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                boolean moved = pull(dy);
                // On the first move that pulls, the children get a cancel copied from this event,
                // so a list stops tracking its press or scroll; the later moves of the gesture are
                // kept from them.
                if (moved && !pulling) {
                    pulling = true;
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    // obtain made a copy, and that copy is recycled here.
                    cancel.recycle();
                }
                if (pulling) {
                    // While pulling, each move lays the children out again at the new offset.
                    requestLayout();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // release runs on every UP or CANCEL, pulled or not, so the content always settles
                // when the finger lifts.
                release();
                if (pulling) {
                    pulling = false;
                    // The children already got a cancel when the pull began, so the end of the
                    // gesture is kept from them.
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /** Moves the content by dy when it may move that way; true if it moved. */
    private boolean pull(float dy) {
        if (dy == 0) {
            return false;
        }
        // Once the head is showing, moves in both directions change offset, which is clamped at 0
        // so the head cannot turn into the foot within one gesture; offset 10 with dy -30 gives
        // max(0, 10 - 15) = 0. A new downward pull starts only from rest, with no load running and
        // the content at its top.
        if (offset > 0 || (offset == 0 && dy > 0 && state != LOADING && canPullDown())) {
            offset = Math.max(0, offset + dy / RATIO);
        } else if (offset < 0 || (offset == 0 && dy < 0 && state != REFRESHING && canPullUp())) {
            // Mirror of the head case: offset stays at or below 0, and a new upward pull needs no
            // refresh running and the content at its bottom.
            offset = Math.min(0, offset + dy / RATIO);
        } else {
            return false;
        }
        // During REFRESHING, LOADING or DONE the content still moves, but the state stays the
        // same.
        if (state == INIT || state == RELEASE_TO_REFRESH || state == RELEASE_TO_LOAD) {
            // With a 120 px head, a 240 px drag gives offset 120 and RELEASE_TO_REFRESH; moving
            // back below 120 returns the state to INIT.
            if (offset >= headDistance()) {
                changeState(RELEASE_TO_REFRESH);
            } else if (-offset >= footDistance()) {
                changeState(RELEASE_TO_LOAD);
            } else {
                changeState(INIT);
            }
        }
        return true;
    }

    private void release() {
        // With no listener set, a far pull falls through to the last branch and snaps back like a
        // short one.
        if (state == RELEASE_TO_REFRESH && listener != null) {
            changeState(REFRESHING);
            // While the refresh runs, the content rests with the whole head showing.
            offset = headDistance();
            // The state is already REFRESHING when onRefresh runs, so a refreshFinish called from
            // inside it finds a running refresh.
            listener.onRefresh(this);
        } else if (state == RELEASE_TO_LOAD && listener != null) {
            changeState(LOADING);
            offset = -footDistance();
            listener.onLoadMore(this);
        } else if (state == REFRESHING) {
            // A release during a refresh snaps back to the full head height, or stays at rest if
            // the content was pushed up to 0; the refresh keeps running either way.
            offset = offset > 0 ? headDistance() : 0;
        } else if (state == LOADING) {
            offset = offset < 0 ? -footDistance() : 0;
        } else if (state != DONE) {
            changeState(INIT);
            offset = 0;
        }
        requestLayout();
    }

    private boolean canPullDown() {
        if (contentView instanceof Pullable) {
            return ((Pullable) contentView).canPullDown();
        }
        // Without Pullable, content that cannot scroll further up counts as being at its top; with
        // no content there is no pull.
        return contentView != null && !contentView.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        if (footView == null) {
            return false;
        }
        if (contentView instanceof Pullable) {
            return ((Pullable) contentView).canPullUp();
        }
        // A foot is set only when there are at least three children, so contentView is set too.
        return !contentView.canScrollVertically(1);
    }

    private float headDistance() {
        // The measured height is 0 before the first measure, hence the fallback.
        return headView != null && headView.getMeasuredHeight() > 0 ? headView.getMeasuredHeight() : defaultDistance;
    }

    private float footDistance() {
        return footView != null && footView.getMeasuredHeight() > 0 ? footView.getMeasuredHeight() : defaultDistance;
    }

    private void changeState(int newState) {
        state = newState;
        if (headView != null) {
            boolean refreshing = state == REFRESHING;
            // The arrows show only while idle or pulling; the head's arrow turns 180 degrees once
            // a release would refresh.
            show(headView, R.id.pull_icon, state == INIT || state == RELEASE_TO_REFRESH || state == RELEASE_TO_LOAD);
            View pullIcon = headView.findViewById(R.id.pull_icon);
            if (pullIcon != null) {
                pullIcon.setRotation(state == RELEASE_TO_REFRESH ? 180 : 0);
            }
            spin(headView.findViewById(R.id.refreshing_icon), refreshing);
            // In DONE, the text and icon set by showResult are left in place.
            if (state != DONE) {
                show(headView, R.id.state_iv, false);
                setText(headView, R.id.state_tv, state == RELEASE_TO_REFRESH ? R.string.release_to_refresh
                        : refreshing ? R.string.refreshing : R.string.pull_to_refresh);
            }
        }
        if (footView != null) {
            boolean loading = state == LOADING;
            show(footView, R.id.pullup_icon, state == INIT || state == RELEASE_TO_REFRESH || state == RELEASE_TO_LOAD);
            View pullupIcon = footView.findViewById(R.id.pullup_icon);
            if (pullupIcon != null) {
                pullupIcon.setRotation(state == RELEASE_TO_LOAD ? 180 : 0);
            }
            spin(footView.findViewById(R.id.loading_icon), loading);
            if (state != DONE) {
                show(footView, R.id.loadstate_iv, false);
                setText(footView, R.id.loadstate_tv, state == RELEASE_TO_LOAD ? R.string.release_to_load
                        : loading ? R.string.loading : R.string.pullup_to_load);
            }
        }
    }

    private static void show(View parent, int id, boolean visible) {
        View view = parent.findViewById(id);
        if (view != null) {
            // INVISIBLE keeps the widget's space, unlike GONE, so the head's and foot's layouts do
            // not shift between states.
            view.setVisibility(visible ? VISIBLE : INVISIBLE);
        }
    }

    private static void setText(View parent, int id, int text) {
        View view = parent.findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    private static void spin(View icon, boolean on) {
        if (icon == null) {
            return;
        }
        if (!on) {
            stopSpin(icon);
        } else if (icon.getAnimation() == null) {
            // One turn per second around the icon's centre, repeated until stopSpin clears it.
            RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(1000);
            rotate.setRepeatCount(Animation.INFINITE);
            rotate.setInterpolator(new LinearInterpolator());
            icon.setVisibility(VISIBLE);
            icon.startAnimation(rotate);
        }
    }

    private static void stopSpin(View icon) {
        if (icon != null) {
            icon.clearAnimation();
            // A stopped spinner is also hidden.
            icon.setVisibility(INVISIBLE);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int count = getChildCount();
        // Two children are head and content, with no foot; a single child is content only. With
        // three or more, the last is the foot, and any child in between besides index 1 is laid
        // out like content.
        if (count >= 2) {
            headView = getChildAt(0);
            contentView = getChildAt(1);
        } else if (count == 1) {
            contentView = getChildAt(0);
        }
        if (count >= 3) {
            footView = getChildAt(count - 1);
        }
        // Sets the initial texts and icons once the children are known.
        changeState(INIT);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        // The content sits offset pixels below the top padding and the head is placed right above
        // it; offset 80 with a 120 px head shows the head's bottom 80 px.
        int top = getPaddingTop() + (int) offset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (child == headView) {
                child.layout(left, top - h, left + w, top);
            } else if (child == footView) {
                // The foot starts at the inner bottom edge and rises with a negative offset;
                // offset -60 shows its top 60 px.
                int footTop = b - t - getPaddingBottom() + (int) offset;
                child.layout(left, footTop, left + w, footTop + h);
            } else {
                child.layout(left, top, left + w, top + h);
            }
        }
    }
}
