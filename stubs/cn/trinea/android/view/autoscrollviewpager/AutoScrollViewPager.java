// A stand-in for a library that no registry serves: a ViewPager that moves one page
// every interval, wrapping at the ends.
package cn.trinea.android.view.autoscrollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class AutoScrollViewPager extends ViewPager {

    public static final int LEFT = 0;
    public static final int RIGHT = 1;

    private long interval = 1500;
    private int direction = RIGHT;
    private boolean autoScrolling;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            scrollOnce();
            if (autoScrolling) {
                handler.postDelayed(this, interval);
            }
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Time between two moves, in milliseconds. */
    public void setInterval(long interval) {
        this.interval = interval;
    }

    /** {@link #RIGHT} moves to the next page, {@link #LEFT} to the previous one. */
    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void startAutoScroll() {
        autoScrolling = true;
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, interval);
    }

    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        if (count <= 0) {
            return;
        }
        int current = getCurrentItem();
        int next;
        if (direction == LEFT) {
            next = current <= 0 ? count - 1 : current - 1;
        } else {
            next = current >= count - 1 ? 0 : current + 1;
        }
        setCurrentItem(next, true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScrolling) {
            handler.removeCallbacks(scrollTask);
            handler.postDelayed(scrollTask, interval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // keep the wish to scroll, but post nothing while the view is off the window
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }
}
