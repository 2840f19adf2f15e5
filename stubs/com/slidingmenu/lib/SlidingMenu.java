// Stand-in for SlidingMenu (com.slidingmenu.lib, jfeinstein10; not served): the activity's content slides aside
// to show a menu behind it. One menu side, set by setMode (the tree sets only the right, "secondary", menu); the
// content stays visible by the behind offset. Opening and closing animate; a tap or drag on the visible content
// closes; with TOUCHMODE_MARGIN a drag from the menu side's edge opens, with TOUCHMODE_NONE only code opens.
package com.slidingmenu.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    public static final int TOUCHMODE_MARGIN = 0;
    public static final int TOUCHMODE_NONE = 2;
    public static final int SLIDING_CONTENT = 1;

    public interface OnOpenedListener {
        void onOpened();
    }

    public interface OnClosedListener {
        void onClosed();
    }

    private final FrameLayout behind;
    private final FrameLayout above;
    private final int touchSlop;
    private final int margin;
    private int mode = LEFT;
    private int touchModeAbove = TOUCHMODE_MARGIN;
    private int behindOffset;
    private float fadeDegree;
    private float fraction;
    private boolean open;
    private OnOpenedListener openedListener;
    private OnClosedListener closedListener;
    private ValueAnimator animator;
    private float downX;
    private float startFraction;
    private boolean tracking;
    private boolean dragging;

    public SlidingMenu(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        margin = (int) (48 * context.getResources().getDisplayMetrics().density);
        behind = new FrameLayout(context);
        above = new FrameLayout(context);
        addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        applyFraction(0);
    }

    /**
     * Only LEFT and RIGHT work in this stub, and any other value acts as LEFT; the library also
     * accepts LEFT_RIGHT, which puts a menu on each side.
     */
    public void setMode(int mode) {
        this.mode = mode;
        updateBehindPadding();
        applyFraction(fraction);
    }

    public void setTouchModeAbove(int mode) {
        touchModeAbove = mode;
    }

    public void setBehindOffsetRes(int resId) {
        behindOffset = getContext().getResources().getDimensionPixelSize(resId);
        updateBehindPadding();
        applyFraction(fraction);
    }

    public void setFadeDegree(float degree) {
        fadeDegree = degree;
        applyFraction(fraction);
    }

    /** Moves the activity's content (the child of android.R.id.content) into this menu's sliding layer. */
    public void attachToActivity(Activity activity, int slideStyle) {
        // This stub accepts only SLIDING_CONTENT and throws for anything else; the library also
        // accepts SLIDING_WINDOW, which slides the whole window, action bar included.
        if (slideStyle != SLIDING_CONTENT) {
            throw new IllegalArgumentException("slideStyle must be SLIDING_CONTENT");
        }
        if (getParent() != null) {
            throw new IllegalStateException("This SlidingMenu appears to already be attached");
        }
        ViewGroup contentParent = (ViewGroup) activity.findViewById(android.R.id.content);
        View content = contentParent.getChildAt(0);
        contentParent.removeView(content);
        contentParent.addView(this);
        above.removeAllViews();
        above.addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (content.getBackground() == null) {
            TypedArray a = activity.getTheme().obtainStyledAttributes(new int[] {android.R.attr.windowBackground});
            int background = a.getResourceId(0, 0);
            a.recycle();
            if (background != 0) {
                content.setBackgroundResource(background);
            }
        }
    }

    public void setSecondaryMenu(int layoutResId) {
        behind.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutResId, behind, true);
    }

    /** The shadow is drawn over the shadow width, which the tree never sets (0), so nothing shows. */
    public void setSecondaryShadowDrawable(int resId) {
    }

    public void setOnOpenedListener(OnOpenedListener listener) {
        openedListener = listener;
    }

    public void setOnClosedListener(OnClosedListener listener) {
        closedListener = listener;
    }

    public boolean isSecondaryMenuShowing() {
        return open;
    }

    public void showSecondaryMenu() {
        animateTo(true);
    }

    public void showContent() {
        animateTo(false);
    }

    private int menuWidth() {
        return Math.max(1, getWidth() - behindOffset);
    }

    private int sign() {
        return mode == RIGHT ? -1 : 1;
    }

    private void updateBehindPadding() {
        behind.setPadding(mode == RIGHT ? behindOffset : 0, 0, mode == RIGHT ? 0 : behindOffset, 0);
    }

    private void applyFraction(float f) {
        fraction = f;
        // Only the content layer moves here, and the menu behind it stays still; the library also
        // scrolls the menu by a fraction of the content's travel, set by its behind scroll scale.
        above.setTranslationX(sign() * f * (getWidth() - behindOffset));
        behind.setVisibility(f > 0 ? VISIBLE : INVISIBLE);
        // This stub fades by lowering the menu's own alpha, so a fade degree of 1 leaves a closed
        // menu fully transparent; the library instead paints black over the menu, darkest when the
        // menu is closed.
        behind.setAlpha(1 - fadeDegree * (1 - f));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyFraction(fraction);
    }

    private void animateTo(final boolean toOpen) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(fraction, toOpen ? 1 : 0);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                applyFraction((Float) a.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator a) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator a) {
                if (cancelled) {
                    return;
                }
                boolean was = open;
                open = toOpen;
                if (toOpen && !was && openedListener != null) {
                    openedListener.onOpened();
                } else if (!toOpen && was && closedListener != null) {
                    closedListener.onClosed();
                }
            }
        });
        animator.start();
    }

    /** Whether a touch at x lands on the content strip left visible beside the open menu. */
    private boolean onVisibleContent(float x) {
        return mode == RIGHT ? x < behindOffset : x > getWidth() - behindOffset;
    }

    /** Whether a touch at x lands on the edge from which a closed menu can be dragged open. */
    private boolean onOpeningEdge(float x) {
        return touchModeAbove == TOUCHMODE_MARGIN && (mode == RIGHT ? x > getWidth() - margin : x < margin);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                startFraction = fraction;
                dragging = false;
                tracking = open ? onVisibleContent(downX) : onOpeningEdge(downX);
                return open && tracking;
            case MotionEvent.ACTION_MOVE:
                if (tracking && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                }
                return dragging;
            default:
                tracking = false;
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!tracking) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    float f = startFraction + sign() * (ev.getX() - downX) / menuWidth();
                    applyFraction(Math.max(0, Math.min(1, f)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                // This stub picks where to settle only by whether the menu is more than half open;
                // the library also opens or closes the menu on a quick fling.
                animateTo(dragging ? fraction > 0.5f : false);
                return true;
            default:
                return true;
        }
    }
}
