// Stand-in for the swipeablerecyclerview library (stubs/, see README), which no registry here serves.
package com.github.brnunes.swipeablerecyclerview;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Sees a swipe across a row of a RecyclerView: a touch that goes down on the row and lifts a third
 * of the list's width or more to the left or right, and twice as far sideways as up or down. Where
 * the listener allows a swipe that way, it reports the row's position.
 */
public class SwipeableRecyclerViewTouchListener implements RecyclerView.OnItemTouchListener {

    public interface SwipeListener {
        boolean canSwipeLeft(int position);

        boolean canSwipeRight(int position);

        void onDismissedBySwipeLeft(RecyclerView recyclerView, int[] reverseSortedPositions);

        void onDismissedBySwipeRight(RecyclerView recyclerView, int[] reverseSortedPositions);
    }

    private final RecyclerView mRecyclerView;
    private final SwipeListener mSwipeListener;
    private float mDownX, mDownY;
    private int mDownPosition = RecyclerView.NO_POSITION;

    public SwipeableRecyclerViewTouchListener(RecyclerView recyclerView, SwipeListener listener) {
        mRecyclerView = recyclerView;
        mSwipeListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = e.getX();
                mDownY = e.getY();
                View row = mRecyclerView.findChildViewUnder(mDownX, mDownY);
                mDownPosition = row == null ? RecyclerView.NO_POSITION : mRecyclerView.getChildAdapterPosition(row);
                break;
            case MotionEvent.ACTION_UP:
                float dx = e.getX() - mDownX;
                float dy = e.getY() - mDownY;
                int position = mDownPosition;
                mDownPosition = RecyclerView.NO_POSITION;
                if (position == RecyclerView.NO_POSITION || Math.abs(dx) < mRecyclerView.getWidth() / 3f
                        || Math.abs(dx) < 2 * Math.abs(dy)) {
                    break;
                }
                if (dx < 0 && mSwipeListener.canSwipeLeft(position)) {
                    mSwipeListener.onDismissedBySwipeLeft(mRecyclerView, new int[]{position});
                } else if (dx > 0 && mSwipeListener.canSwipeRight(position)) {
                    mSwipeListener.onDismissedBySwipeRight(mRecyclerView, new int[]{position});
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                mDownPosition = RecyclerView.NO_POSITION;
                break;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
