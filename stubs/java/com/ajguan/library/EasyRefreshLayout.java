/*
 * Small working replacement for EasyRefreshLayout (com.ajguan.library, not served by any registry), written
 * from this app's calls only: pull down at the top of the list to refresh, autoRefresh(), load more when
 * the list is scrolled to its end while the load-more model is COMMON_MODEL.
 */
package com.ajguan.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Wraps one scrollable child (the list).
 */
public class EasyRefreshLayout extends FrameLayout {
    private static final float DRAG_RATE = 0.5f;
    private final int touchSlop;
    private final int refreshDistance;
    private EasyEvent easyEvent;
    private LoadModel loadMoreModel = LoadModel.COMMON_MODEL;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private boolean dragging;

    public interface EasyEvent {
        void onLoadMore();

        void onRefreshing();
    }

    public EasyRefreshLayout(Context context) {
        this(context, null);
    }

    public EasyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshDistance = (int) (64 * getResources().getDisplayMetrics().density);
    }

    public void addEasyEvent(EasyEvent event) {
        easyEvent = event;
    }

    public void setLoadMoreModel(LoadModel model) {
        loadMoreModel = model;
    }

    /**
     * Starts a refresh as if the user had pulled, once the layout is on screen.
     */
    public void autoRefresh() {
        post(new Runnable() {
            @Override
            public void run() {
                startRefresh();
            }
        });
    }

    /**
     * Here this only slides the list back; the library's layout also hides its refresh header,
     * which this class never draws.
     */
    public void refreshComplete() {
        refreshing = false;
        View content = getContent();
        if (content != null) {
            content.animate().translationY(0).start();
        }
    }

    /**
     * Only clears the flag; nothing on screen changes, unlike the library, which also hides its
     * load-more footer.
     */
    public void closeLoadView() {
        loading = false;
    }

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void startRefresh() {
        if (refreshing || easyEvent == null) {
            return;
        }
        refreshing = true;
        easyEvent.onRefreshing();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View content = getContent();
        if (content != null) {
            content.setOnScrollChangeListener(new OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (loadMoreModel == LoadModel.COMMON_MODEL && !loading && !refreshing && easyEvent != null
                            && v.canScrollVertically(-1) && !v.canScrollVertically(1)) {
                        loading = true;
                        easyEvent.onLoadMore();
                    }
                }
            });
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = getContent();
        if (content == null || refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!content.canScrollVertically(-1) && ev.getY() - downY > touchSlop) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getContent();
        if (content == null || !dragging) {
            return super.onTouchEvent(ev);
        }
        float offset = Math.max(0, (ev.getY() - downY) * DRAG_RATE);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationY(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && offset >= refreshDistance) {
                    content.animate().translationY(refreshDistance / 2f).start();
                    startRefresh();
                } else {
                    content.animate().translationY(0).start();
                }
                return true;
            default:
                return true;
        }
    }
}
