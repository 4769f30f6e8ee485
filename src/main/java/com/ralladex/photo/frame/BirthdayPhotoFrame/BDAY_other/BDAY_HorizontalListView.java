package com.ralladex.photo.frame.BirthdayPhotoFrame.BDAY_other;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.Queue;

import unnamed.ListDataObserver;
import unnamed.ListLayoutRunnable;
import unnamed.ListTouchListener;

/**
 * Lays the adapter's items out left to right and scrolls them sideways on drag and fling. A tap
 * on an item goes to the OnItemClickListener.
 */
public class BDAY_HorizontalListView extends AdapterView<ListAdapter> {

    public ListAdapter adapter;
    public final ListDataObserver dataObserver = new ListDataObserver(this);
    /** Views scrolled off screen, handed back to the adapter as convertView. */
    public final Queue<View> recycledViews = new LinkedList<>();
    public final Scroller scroller;
    public final GestureDetector gestureDetector;

    /** Adapter position of the first child, and that child's left edge. */
    public int firstPosition;
    public int firstLeft;
    /** Scroll offset of the current layout, the one the next layout moves to, and the largest. */
    public int currentX;
    public int nextX;
    public int maxX = Integer.MAX_VALUE;
    public boolean dataChanged;
    /** True while a ListLayoutRunnable is queued; the next layout clears it. */
    public boolean layoutPending;

    public BDAY_HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.scroller = new Scroller(context);
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A touch stops a running fling.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                nextX += (int) distanceX;
                requestLayout();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                scroller.fling(nextX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
                requestLayout();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // The item whose column holds the tap is clicked, even below a shorter item.
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
                        performItemClick(child, firstPosition + i, adapter.getItemId(firstPosition + i));
                        break;
                    }
                }
                return true;
            }
        });
        setOnTouchListener(new ListTouchListener(this));
    }

    public static void setDataChanged(BDAY_HorizontalListView list, boolean dataChanged) {
        list.dataChanged = dataChanged;
    }

    public static void setLayoutPending(BDAY_HorizontalListView list, boolean layoutPending) {
        list.layoutPending = layoutPending;
    }

    /**
     * Moves every child to the cache, so the next layout gets them from the adapter again at the
     * same scroll position.
     */
    public static void resetList(BDAY_HorizontalListView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            list.recycledViews.offer(list.getChildAt(i));
        }
        list.removeAllViewsInLayout();
    }

    public static void clearCache(BDAY_HorizontalListView list) {
        list.recycledViews.clear();
    }

    public static GestureDetector getGestureDetector(BDAY_HorizontalListView list) {
        return list.gestureDetector;
    }

    @Override
    public ListAdapter getAdapter() {
        return this.adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(this.dataObserver);
        }
        this.adapter = adapter;
        this.adapter.registerDataSetObserver(this.dataObserver);
        resetList(this);
        clearCache(this);
        this.firstPosition = 0;
        this.firstLeft = 0;
        this.currentX = 0;
        this.nextX = 0;
        this.maxX = Integer.MAX_VALUE;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (this.adapter == null) {
            return;
        }
        this.layoutPending = false;
        if (this.dataChanged) {
            // The item count may differ now, so the end of the list has to be found again.
            this.dataChanged = false;
            this.maxX = Integer.MAX_VALUE;
        }
        if (this.scroller.computeScrollOffset()) {
            this.nextX = this.scroller.getCurrX();
        }
        if (this.nextX <= 0 || this.nextX >= this.maxX) {
            this.nextX = Math.max(0, Math.min(this.nextX, this.maxX));
            this.scroller.forceFinished(true);
        }
        this.firstLeft -= this.nextX - this.currentX;
        this.currentX = this.nextX;

        // Items scrolled in from the left are added in front.
        while (this.firstLeft > 0 && this.firstPosition > 0) {
            this.firstPosition--;
            this.firstLeft -= addItem(this.firstPosition, 0).getMeasuredWidth();
        }
        // Children that start inside the list stay; the ones past the right edge go to the cache.
        int edge = this.firstLeft;
        int kept = 0;
        while (kept < getChildCount() && edge < getWidth()) {
            edge += getChildAt(kept++).getMeasuredWidth();
        }
        while (getChildCount() > kept) {
            recycleChild(kept);
        }
        // Items scrolled in from the right are added at the end.
        while (edge < getWidth() && this.firstPosition + getChildCount() < this.adapter.getCount()) {
            edge += addItem(this.firstPosition + getChildCount(), -1).getMeasuredWidth();
        }
        // Children scrolled off the left edge go to the cache.
        while (getChildCount() > 0 && this.firstLeft + getChildAt(0).getMeasuredWidth() <= 0) {
            this.firstLeft += getChildAt(0).getMeasuredWidth();
            this.firstPosition++;
            recycleChild(0);
        }
        // Once the last item is in, the largest scroll offset is known.
        if (this.firstPosition + getChildCount() == this.adapter.getCount()) {
            this.maxX = Math.max(0, this.currentX + edge - getWidth());
        }

        int x = this.firstLeft;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }

        // A running fling, or a scroll past the end just found, needs another layout.
        if (!this.scroller.isFinished() || this.currentX > this.maxX) {
            this.layoutPending = true;
            post(new ListLayoutRunnable(this));
        }
    }

    /**
     * Gets the item's view from the adapter, with a cached view as convertView, adds it at index
     * and measures it within the list's width and height.
     */
    private View addItem(int position, int index) {
        View child = this.adapter.getView(position, this.recycledViews.poll(), this);
        ViewGroup.LayoutParams params = child.getLayoutParams();
        addViewInLayout(child, index, params != null ? params : generateDefaultLayoutParams(), true);
        child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
        return child;
    }

    private void recycleChild(int index) {
        this.recycledViews.offer(getChildAt(index));
        removeViewInLayout(getChildAt(index));
    }
}
