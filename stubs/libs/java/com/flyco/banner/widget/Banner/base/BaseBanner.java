/*
 * Stand-in for FlycoBanner's BaseBanner: a RelativeLayout holding a ViewPager whose pages are built by
 * onCreateItemView over the source list, and a bar along the bottom (filled by subclasses, e.g. the
 * indicator of BaseIndicatorBanner). startScroll shows the pages and turns to the next one every few
 * seconds (after the last comes the first again); pauseScroll and goOnScroll stop and resume that.
 */
package com.flyco.banner.widget.Banner.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The bar holds only what onCreateBarView gives. The library's bottom bar also has a title text
 * (setTitleShow), and the library has a switch for auto scrolling (setAutoScrollEnable).
 */
public abstract class BaseBanner<E, T extends BaseBanner<E, T>> extends RelativeLayout {

    /**
     * The period is fixed here. The library lets the delay and period be set through setDelay and
     * setPeriod, counted in seconds.
     */
    private static final long SCROLL_PERIOD_MS = 5000;

    protected Context mContext;
    protected List<E> mDatas = new ArrayList<>();

    private final ViewPager viewPager;
    private final LinearLayout barLayout;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Class<? extends ViewPager.PageTransformer> transformerClass;
    private boolean barShowWhenLast = true;
    private boolean started;
    private boolean paused;
    private OnItemClickL onItemClickL;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            // Turning past the last page goes back with a plain setCurrentItem, so the pager
            // scrolls back over all the pages. The library's loop mode uses a looping pager that
            // goes straight on to the first page.
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % mDatas.size());
        }
    };

    public BaseBanner(Context context) {
        this(context, null, 0);
    }

    public BaseBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        barLayout = new LinearLayout(context);
        barLayout.setGravity(Gravity.CENTER);
        LayoutParams barParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        barParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(barLayout, barParams);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onPageChanged(position);
            }
        });
    }

    /** The page for mDatas.get(position). */
    public abstract View onCreateItemView(int position);

    /** The bar's content, built when the pages are shown; null leaves the bar empty. */
    protected View onCreateBarView() {
        return null;
    }

    /** Tells the bar which page is shown. */
    protected void onBarPageSelected(int position) {
    }

    protected int dp2px(float dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T setSource(List<E> list) {
        mDatas = list;
        return self();
    }

    public T setTransformerClass(Class<? extends ViewPager.PageTransformer> transformerClass) {
        this.transformerClass = transformerClass;
        return self();
    }

    /** Padding of the bottom bar, in dp. */
    public T barPadding(float left, float top, float right, float bottom) {
        barLayout.setPadding(dp2px(left), dp2px(top), dp2px(right), dp2px(bottom));
        return self();
    }

    /** Whether the bottom bar stays visible on the last page. */
    public T setBarShowWhenLast(boolean barShowWhenLast) {
        this.barShowWhenLast = barShowWhenLast;
        return self();
    }

    public void setOnItemClickL(OnItemClickL onItemClickL) {
        this.onItemClickL = onItemClickL;
    }

    /** Shows the pages of the source from the first one and starts turning them. */
    public void startScroll() {
        if (mDatas == null || mDatas.isEmpty()) {
            return;
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mDatas.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                View page = onCreateItemView(position);
                page.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickL != null) {
                            onItemClickL.onItemClick(position);
                        }
                    }
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        if (transformerClass != null) {
            try {
                viewPager.setPageTransformer(true, transformerClass.newInstance());
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalArgumentException(e);
            }
        }
        barLayout.removeAllViews();
        View bar = onCreateBarView();
        if (bar != null) {
            barLayout.addView(bar);
        }
        started = true;
        paused = false;
        onPageChanged(viewPager.getCurrentItem());
    }

    public void pauseScroll() {
        paused = true;
        handler.removeCallbacks(scrollTask);
    }

    public void goOnScroll() {
        paused = false;
        scheduleNextPage();
    }

    private void onPageChanged(int position) {
        barLayout.setVisibility(!barShowWhenLast && position == mDatas.size() - 1 ? GONE : VISIBLE);
        onBarPageSelected(position);
        scheduleNextPage();
    }

    private void scheduleNextPage() {
        handler.removeCallbacks(scrollTask);
        if (started && !paused && mDatas.size() > 1) {
            handler.postDelayed(scrollTask, SCROLL_PERIOD_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(scrollTask);
    }

    public interface OnItemClickL {
        void onItemClick(int position);
    }
}
