/*
 * Shows a scrollable vertical column of tabs, one per page of a paging view, with a rounded
 * indicator bar over the selected tab, and keeps the tab selection and the pager's current page in
 * step both ways. setupWithViewPager links a page-change listener on the pager to this layout and
 * a tab-selected listener on this layout to the pager, then calls populateTabs. populateTabs
 * returns the old Tab and TabView objects to their pools and rebuilds the list from the adapter's
 * page titles inside the single TabStrip child. While the pager scrolls, TabStrip.updateIndicator
 * moves the bar. A tab click goes through selectTab, which recolours tab backgrounds, scrolls the
 * tab toward the middle and notifies the listeners in order. Any adapter data change rebuilds
 * every tab.
 */
package com.sydenex.view.widget;

import android.animation.AnimatorSet;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.TooltipCompat;
import androidx.core.os.ConfigurationCompat;
import androidx.core.text.TextUtilsCompat;
import androidx.core.util.Pools;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sydenex.R;

import app.quantity.select.TabStripAnimateRunnable;
import app.quantity.select.TabStripMeasureRunnable;
import app.quantity.select.VerticalTabResetRunnable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class VerticalTabLayout extends NestedScrollView {
    /**
     * Indicator部分
     */
    public int indicatorColor;
    /**
     * Width of the indicator bar in pixels. Each TabView also adds it to its start padding, so the
     * title text starts clear of the bar.
     */
    public int indicatorWidth;
    /**
     * The bar has this fixed height and is centred inside the tab's height; it does not stretch to
     * cover the whole tab.
     */
    public int indicatorHeight;

    /**
     * TabView部分
     */
    public int tabMargin;
    /**
     * Becomes each TabView's layout height. When the attribute is absent it holds WRAP_CONTENT
     * (-2), and the indicator is then centred using the tab's laid-out bounds instead.
     */
    public int tabHeight;
    /**
     * Pixel size that updateTab applies with COMPLEX_UNIT_PX. The fallback 16 is used as raw
     * pixels, because getDimension does not scale its default value.
     */
    public int tabTextSize;
    public int tabPaddingStart;
    public int tabPaddingTop;
    public int tabPaddingEnd;
    public int tabPaddingBottom;

    /**
     * TabView背景
     */
    @ColorInt
    public int tabColor;
    @ColorInt
    public int tabSelectedColor;

    /**
     *ColorStateList类是一种颜色的类型,声明的颜色对象会随着当前界面的状态改变而改变
     */
    public ColorStateList tabTextColor;

    public Drawable tabBackground;

    /**
     * Indicator部件
     */
    public TabStrip tabStrip;

//------------------------------------------------------这一部分函数主要是设置viewpager相关的事宜----------------
    public VerticalViewPager viewPager;
    /**
     * The pager's adapter. While it is set, dataSetObserver is registered on it.
     */
    public PagerAdapter adapter;
    /**
     * Created the first time it is needed and then reused for every later adapter.
     */
    public DataSetObserver dataSetObserver;
    /**
     * Added to the pager's onPageChangeListeners list, and removed from the previous pager when
     * setupWithViewPager runs again.
     */
    public ViewPagerPageListener pageChangeListener;
    public ViewPagerTabSelectedListener tabSelectedListener;

//----------------------------------------------------声明监听器与内部维护类------------------------
    public List<com.sydenex.view.widget.VerticalTabLayout.OnTabSelectedListener> onTabSelectedListeners;
    /**
     * Stays null until a tab is selected, and populateTabs resets it to null. While it is null,
     * getSelectedTabPosition returns -1.
     */
    public Tab selectedTab;
    /**
    * 保存Tab的list
     */
    public List<Tab> tabs;
    /**
     * tab 对象池
     */
    public static final Pools.Pool<Tab> tabPool = new Pools.SynchronizedPool<>(16);
    /**
     * tab view对象池
     */
    public final Pools.Pool<TabView> tabViewPool = new Pools.SimplePool<>(12);

    /**
     * VerticalTabLayout 构造函数--------------------start
     */
    public VerticalTabLayout(Context context) {
        this(context, null);
    }


    public VerticalTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads the styled attributes once. Every tab view built later takes its sizes, paddings and
     * colours from the fields set here.
     */
    public VerticalTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The lists must exist before any attribute handling, because later calls such as
        // getTabCount read them.
        this.tabs = new ArrayList();
        this.onTabSelectedListeners = new ArrayList();

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VerticalTabLayout);

        //默认indicatorColor为红色
        indicatorColor = typedArray.getColor(R.styleable.VerticalTabLayout_indicator_color,
                0xffff0000);
        // getDimension returns pixels as a float and the cast truncates them. The default is 3dp
        // converted to whole pixels by dpToPx.
        indicatorWidth = (int) typedArray.getDimension(
                R.styleable.VerticalTabLayout_indicator_width, (int) dpToPx(3));

        //同样,默认为3dp

        indicatorHeight = (int) typedArray.getDimension(
                R.styleable.VerticalTabLayout_indicator_height,
                (int) dpToPx(3));
        //具体tab item
        tabMargin = (int) typedArray.getDimension(R.styleable.VerticalTabLayout_tab_margin, 0);
        tabHeight = (int) typedArray.getDimension(R.styleable.VerticalTabLayout_tab_height,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        tabTextSize = (int) typedArray.getDimension(R.styleable.VerticalTabLayout_tab_textSize,
                16);
        // The chained assignment first gives all four paddings the general tab_padding value. Each
        // side-specific attribute then overrides its side, with that value as fallback. Example:
        // tab_padding 8px and tab_paddingStart 20px give start 20 and top, end and bottom 8.
        tabPaddingStart = tabPaddingTop = tabPaddingEnd = tabPaddingBottom = typedArray
                .getDimensionPixelSize(R.styleable.VerticalTabLayout_tab_padding, 0);
        tabPaddingStart = typedArray.getDimensionPixelSize(
                R.styleable.VerticalTabLayout_tab_paddingStart,
                tabPaddingStart);
        tabPaddingTop = typedArray.getDimensionPixelSize(R.styleable.VerticalTabLayout_tab_paddingTop
                , tabPaddingTop);
        tabPaddingEnd = typedArray.getDimensionPixelSize(R.styleable.VerticalTabLayout_tab_paddingEnd,
                tabPaddingEnd);
        tabPaddingBottom = typedArray.getDimensionPixelSize(
                R.styleable.VerticalTabLayout_tab_paddingBottom,
                tabPaddingBottom);

        //设置背景颜色,tab被选中时的背景颜色
        tabColor = typedArray.getColor(R.styleable.VerticalTabLayout_tab_color, Color.parseColor(
                "#f7f7f7"));
        tabSelectedColor = typedArray.getColor(R.styleable.VerticalTabLayout_tab_selectedColor,
                Color.WHITE);
        //文字颜色以及点击之后的颜色
        int tabTextColor0 = typedArray.getColor(R.styleable.VerticalTabLayout_tab_textColor,
                Color.BLACK);

        int tabTextColor1 = typedArray.getColor(R.styleable.VerticalTabLayout_tab_textSelectedColor,
                Color.RED);

        // Matching is first-hit in array order, so SELECTED_STATE_SET must come first.
        // EMPTY_STATE_SET matches any state; if it were listed first, the selected text colour
        // would never show.
        tabTextColor = new ColorStateList(new int[][]{SELECTED_STATE_SET, EMPTY_STATE_SET},
                new int[]{tabTextColor1, tabTextColor0});

        int[] attrsArray = new int[]{android.R.attr.selectableItemBackgroundBorderless};

        // Resolves the theme's borderless selectable-item drawable. Each title view later gets its
        // own copy of it.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrsArray);
        tabBackground = a.getDrawable(0);

        // Both TypedArrays are recycled here, after all reads are done.
        a.recycle();
        typedArray.recycle();

    }

    /**
     * 设置tab stripe
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        //如果NestedScrollView中已有子View，清空孩子
        if (getChildCount() > 0) {
            // Any children inflated from XML are thrown away, so the TabStrip added below is
            // always the scroll view's only direct child.
            removeAllViews();
        }

        //通过TabStrip绘制indicator
        tabStrip = new TabStrip(getContext());

        addView(tabStrip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

    }

    /**
     * 承载所有TabView并绘制indicator的容器
     */
    public class TabStrip extends LinearLayout {
        /**
         * Its colour is copied from indicatorColor once, when the strip is constructed.
         */
        public Paint indicatorPaint;
        public RectF indicatorRect;
        /**
         * Holds the top edge of the tab under the indicator, in strip coordinates, not the top of
         * the bar itself. onDrawForeground centres the shorter bar inside that tab.
         */
        public float indicatorTop;
        /**
         * Set in onMeasure: 0 for left-to-right locales, or the right edge minus the bar width for
         * right-to-left locales.
         */
        public float indicatorLeft;
        public float indicatorBottom;
        public final VerticalTabLayout tabLayout = VerticalTabLayout.this;
        /**
         * selectTab ends this animator if it is still running before it posts the next indicator
         * move.
         */
        public AnimatorSet indicatorAnimator;

        public TabStrip(Context context) {
            super(context);
            // A LinearLayout skips its own draw pass by default. Without this call
            // onDrawForeground would never run and the bar would not appear.
            this.setWillNotDraw(false);
            this.setOrientation(VERTICAL);
            this.indicatorPaint = new Paint();
            indicatorPaint.setAntiAlias(true);
            indicatorPaint.setColor(indicatorColor);
            this.indicatorRect = new RectF();
            new Path();
        }

        /**
         * Takes a page position plus fraction, as passed from onPageScrolled, and interpolates the
         * tab bounds between two neighbouring tabs. Example: at 1.25, with tab 1 spanning 100–150
         * and tab 2 spanning 150–200, the result is top 112.5 and bottom 162.5.
         */
        public void updateIndicator(float position) {
            View currentTabView = this.getChildAt((int) Math.floor((double) position));

            // On the last tab, or at exactly position 0 (ceil is 0 only there), there is no blend
            // and the bounds snap to that tab. A position such as 0.4 has a ceil of 1, so it still
            // interpolates toward tab 1.
            if (Math.floor((double) position) == (double) (getChildCount() - 1)
                    || Math.ceil((double) position) == (double) 0) {
                this.indicatorTop = currentTabView.getTop();
                this.indicatorBottom = currentTabView.getBottom();
            } else {
                View nextTabView = this.getChildAt((int) Math.floor((double) position) + 1);
                float left = currentTabView.getTop();
                float diffLeft = nextTabView.getTop() - currentTabView.getTop();
                float right = currentTabView.getBottom();
                float diffRight = nextTabView.getBottom() - currentTabView.getBottom();

                this.indicatorTop = left + diffLeft * (position - (float) ((int) position));
                this.indicatorBottom = right + diffRight * (position - (float) ((int) position));
            }

            // Clamping keeps the bar from being drawn above the strip.
            if (indicatorTop < 0) {
                indicatorTop = 0;
            }

            // Before layout every child reports 0 bounds, so the bottom falls back to tabHeight.
            if (indicatorBottom <= 0) {
                indicatorBottom = tabHeight;
            }

            //重新绘制indicator和Tab stripe
            this.invalidate();
        }

        /**
         * Drawn in the foreground pass, so the bar paints over the children and their selected
         * background colours.
         */
        @Override
        public void onDrawForeground(Canvas canvas) {
            super.onDrawForeground(canvas);

            indicatorRect.left = indicatorLeft;
            // Centres the bar vertically within tabHeight using integer division, or within the
            // tab's bounds when tabHeight is not a fixed size. Example: tabHeight 150 and
            // indicatorHeight 9 put the bar 70px below the tab top.
            indicatorRect.top = indicatorTop + (tabHeight >= 0 ? (tabHeight - indicatorHeight) / 2
                    : (indicatorBottom - indicatorTop - indicatorHeight) / 2);
            indicatorRect.right = indicatorRect.left + indicatorWidth;
            indicatorRect.bottom = indicatorRect.top + indicatorHeight;

            // Corners are rounded with a 1.5dp radius on both axes.
            canvas.drawRoundRect(indicatorRect, dpToPx(1.5f), dpToPx(1.5f), indicatorPaint);
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            if (isRtl()) {
                // For right-to-left locales the bar hugs the right edge. Example: measured width
                // 300 and bar width 9 give left 291.
                indicatorLeft = getMeasuredWidth() - indicatorWidth;
            } else {
                indicatorLeft = 0;
            }

            // A TabStripMeasureRunnable is posted after every measure pass, so it runs after the
            // current layout pass has returned.
            this.post(new TabStripMeasureRunnable(this));
        }
    }

    /**
     * 设置当前选中区域的背景颜色
     * 这一部分主要是由tab选中的颜色状态切换决定颜色
     */
    private void setSelectedTabView(int position) {
        // Marks exactly one child as selected and gives it tabSelectedColor; every other child
        // gets tabColor.
        final int tabCount = tabStrip.getChildCount();
        // An index at or beyond the child count changes nothing. An index of -1 still runs the
        // loop, so every tab ends up unselected.
        if (position < tabCount) {
            for (int i = 0; i < tabCount; i++) {
                final View child = tabStrip.getChildAt(i);
                final boolean isSelected = (i == position);
                // Goes through the TabView.setSelected override, which also selects the title, so
                // the ColorStateList switches the text colour.
                child.setSelected(isSelected);

                //根据当前选择的位置设置背景颜色,默认条目背景色#f7f7f7，选中背景色为#ffffffff
                child.setBackgroundColor(isSelected ? tabSelectedColor : tabColor);
            }
        }
    }

    /**
     * 封装单个Tab的数据
     */
    public static final class Tab {

        //tab ,text
        public VerticalTabLayout parent;
        /**
         * Set by populateTabs from the adapter's page title and cleared when the tab is returned
         * to the pool.
         */
        public CharSequence text;
        //tab的position，TabView
        public int position = -1;
        /**
         * The TabView that shows this tab. It is cleared before the tab goes back into the shared
         * pool.
         */
        public TabView view;

        public Tab() {

        }


    }

    /**
     * 单个Tab的视图
     */
    public class TabView extends LinearLayout {
        /**
         * Null while the view is in the pool. updateTab reads it to decide the title text and the
         * selected state.
         */
        public Tab tab;
        /**
         * Created lazily by the first updateTab call and then kept for as long as the view is
         * reused from the pool.
         */
        public TextView titleView;

        /**
         * Padding is read from the layout's fields only here, so a pooled view keeps the padding
         * it was built with.
         */
        public TabView(Context context) {
            super(context);
            //根据左边的偏移量设置view的padding属性
            ViewCompat.setPaddingRelative(this,
                    tabPaddingStart + indicatorWidth, tabPaddingTop, tabPaddingEnd,
                    tabPaddingBottom);
            //设置页面布局的位置
            setGravity(Gravity.CENTER);
            //线性布局的方向
            setOrientation(VERTICAL);
            //可以点击
            setClickable(true);
        }

        /**
         * Builds the title view on first use, then syncs its text, visibility and selected state
         * from the tab. A null tab hides the title and leaves the view unselected.
         */
        public final void updateTab() {
            final Tab tab = this.tab;

            //添加标签的view
            if (titleView == null) {
                TextView titleView = new TextView(getContext());
                titleView.setTextDirection(View.TEXT_DIRECTION_LOCALE);
                titleView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
                //文字过长时的结束处理方式
                titleView.setEllipsize(TextUtils.TruncateAt.END);
                //TextView中最多的行数
                titleView.setMaxLines(2);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
                // newDrawable gives each title its own drawable instance, so touch states on one
                // tab do not show on the others.
                titleView.setBackground(tabBackground.getConstantState().newDrawable());
                addView(titleView);
                this.titleView = titleView;
            }

            //添加TextColorStateList
            if (tabTextColor != null) {
                this.titleView.setTextColor(tabTextColor);
            }

            //更新TextView的text
            CharSequence title = tab != null ? tab.text : null;
            //添加view
            final boolean hasText = !TextUtils.isEmpty(title);
            final TextView tv = this.titleView;
            if (tv != null) {
                if (hasText) {
                    tv.setText(title);
                    tv.setVisibility(VISIBLE);
                    // The TabView itself is made visible only when there is text. An empty title
                    // hides only the inner TextView.
                    setVisibility(VISIBLE);
                } else {
                    tv.setVisibility(GONE);
                    //空内容
                    tv.setText(null);
                }
                tv.setContentDescription(null);
            }

            TooltipCompat.setTooltipText(this, null);

            // selected
            boolean isSelected = false;
            // Requires the tab to have a parent. populateTabs sets parent before any updateTab
            // call, and this order is needed to avoid the exception.
            if (tab != null) {
                VerticalTabLayout tabLayout = tab.parent;
                if (tabLayout == null) {
                    throw new IllegalArgumentException("Tab not attached to a TabLayout");
                }
                // While populateTabs is building, selectedTab is null and the selected position is
                // -1, so every new tab starts unselected here.
                isSelected = tabLayout.getSelectedTabPosition() == tab.position;
            }
            this.setSelected(isSelected);

        }


        /**
         * The click sound plays only when no click listener handled the click. A click on a view
         * with a tab always selects it and animates the indicator, and it reports the click as
         * handled.
         */
        @Override
        public boolean performClick() {
            final boolean handled = super.performClick();
            if (tab != null) {
                if (!handled) {
                    playSoundEffect(SoundEffectConstants.CLICK);
                }
                VerticalTabLayout tabLayout = tab.parent;
                if (tabLayout == null) {
                    throw new IllegalArgumentException("Tab not attached to a TabLayout");
                }
                tabLayout.selectTab(tab, true);
                return true;
            } else {
                return handled;
            }
        }

        /**
         * Passes the selected state on to the title so its ColorStateList picks the selected text
         * colour.
         */
        @Override
        public void setSelected(boolean selected) {
            super.setSelected(selected);
            TextView tv = titleView;
            if (tv != null) {
                tv.setSelected(selected);
            }
        }
    }

    /**
     * 设置TAB监听，返回被选中的Tab
     */
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);
    }

    /**
     * Rounds to the nearest pixel. Example: at density 2.75, 3dp is 8.25, which gives 8px.
     */
    public final int dpToPx(float dp) {
        return Math.round(getResources().getDisplayMetrics().density * dp);
    }


    /**
     * 根据位置获取Tab，越界时返回null
     */
    @Nullable
    public Tab getTab(int position) {
        // Returns null for any index outside 0 to getTabCount()-1.
        return (position < 0 || position >= getTabCount()) ? null : tabs.get(position);
    }

    /**
     * 是否为从右到左的布局
     */
    public boolean isRtl() {
        // Bases the direction on the first locale in the configuration, not on this view's
        // resolved layout direction.
        return TextUtilsCompat.getLayoutDirectionFromLocale(ConfigurationCompat.getLocales(
                getContext().getResources().getConfiguration()).get(0))
                == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    /**
     * 填充所有的tab
     */
    public final void populateTabs() {
        if (tabStrip == null) {
            tabStrip = new TabStrip(getContext());
            addView(tabStrip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        /**
         * 删除所有的子TAB
         */
        for (int i = tabStrip.getChildCount() - 1; i >= 0; i--) {
            // The cast relies on populateTabs being the only code that adds children to the strip.
            TabView tabView = (TabView) tabStrip.getChildAt(i);
            tabStrip.removeViewAt(i);

            if (tabView != null) {
                if (tabView.tab != null) {
                    //清空Tabview生命周期tab
                    tabView.tab = null;
                    //更新VerticalTabView的内容
                    tabView.updateTab();
                }
                tabView.setSelected(false);
                // Sends the view back to the small pool. SimplePool.release returns false once the
                // pool holds 12 views, and any further views are simply dropped.
                tabViewPool.release(tabView);
            }
            requestLayout();
        }

        // Each Tab is cleared and then released into the static, synchronized pool of 16, which
        // every instance of this layout shares.
        final Iterator<Tab> iterator = tabs.iterator();
        while (iterator.hasNext()) {
            final Tab tab = iterator.next();
            iterator.remove();
            tab.parent = null;
            tab.view = null;
            tab.text = null;
            tab.position = -1;
            tabPool.release(tab);
        }
        selectedTab = null;

        /**
         * 根据adapter创建tab
         */
        if (adapter != null) {
            final int adapterCount = adapter.getCount();
            for (int i = 0; i < adapterCount; i++) {
                // A null title stays null, so updateTab hides the title view.
                String tabTitle = Objects.toString(adapter.getPageTitle(i), null);
                Tab tab = tabPool.acquire();
                if (tab == null) {
                    tab = new Tab();
                }
                tab.parent = this;
                TabView tabView = tabViewPool.acquire();
                if (tabView == null) {
                    tabView = new TabView(getContext());
                }

                // A view taken from the pool had its tab cleared, so this check holds for every
                // view. updateTab runs again after the text is set.
                if (tabView.tab != tab) {
                    tabView.tab = tab;
                    tabView.updateTab();
                }

                tabView.setFocusable(true);

                tab.view = tabView;
                tab.text = tabTitle;
                tabView.updateTab();

                // Tabs are always added at the end, so the renumbering loop below never runs here
                // and each tab's position equals the adapter index i.
                int position = tabs.size();
                tab.position = position;
                //保存有效地tab的position值
                tabs.add(position, tab);
                final int tabListLength = tabs.size();
                for (int j = position + 1; j < tabListLength; j++) {
                    tabs.get(j).position = j;
                }

                final TabView tabStripitemView = tab.view;
                final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // Every tab gets the same fixed height and a top margin, including the first tab.
                lp.height = tabHeight;
                lp.weight = 0;
                lp.setMargins(0, tabMargin, 0, 0);
                setFillViewport(false);
                tabStrip.addView(tabStripitemView, lp);

                int tabviewIndex = tabStrip.indexOfChild(tabStripitemView);
                // The first tab is selected directly here, without selectTab, so no listener fires
                // and the pager is not told about it.
                if (tabviewIndex == 0) {
                    //第一个tab默认选中
                    tabStripitemView.setSelected(true);
                    tabStripitemView.setBackgroundColor(tabSelectedColor);
                    selectedTab = tab;
                    //layout完成后再次更新indicator和tab的状态
                    tabStrip.post(new VerticalTabResetRunnable(this));
                }
            }

            /**
             * 保持当前Tab与Viewpager联动
             */
            if (viewPager != null && adapterCount > 0) {
                // After the rebuild, selection moves to the pager's current page if that is not
                // tab 0. Example: with the pager on page 3, tab 0 is selected first, then
                // selectTab(getTab(3), true) runs.
                int curItem = viewPager.getCurrentItem();
                if (curItem != this.getSelectedTabPosition() && curItem < this.getTabCount()) {
                    this.selectTab(this.getTab(curItem), true);
                }
            }

        }
    }

    /**
     * Tab矫正
     */
    public final void scrollToTab(int position) {
        // Scrolls so that the tab's centre lines up with this view's vertical middle. Example: tab
        // top 600, height 100, scrollY 200 and view height 400 give dy 450 and parentHalf 200, so
        // it scrolls by 250.
        final View selectedChild = getTab(position).view;

        int scrollY = getScrollY();
        int y = selectedChild.getTop();
        int halfHeight = selectedChild.getHeight() / 2;
        int dy = halfHeight + y - scrollY;
        int parentHalf = getHeight() / 2;

        if (dy > parentHalf) {
            smoothScrollBy(0, dy - parentHalf);
        } else if (dy < parentHalf) {
            smoothScrollBy(0, dy - parentHalf);
        }

    }

    /**
     * 选中tab
     */
    public void selectTab(final Tab tab, boolean updateIndicator) {
        // Selecting the tab that is already selected only re-centres it. No listener is called.
        final Tab currentTab = selectedTab;
        if (currentTab == tab) {
            if (currentTab != null) {
                scrollToTab(tab.position);
            }
        } else {
            final int newPosition = tab != null ? tab.position : -1;

            // A null tab gives -1, which leaves every tab unselected.
            setSelectedTabView(newPosition);
            if (updateIndicator) {
                // Computed before selectedTab changes, so this is new position minus old. Example:
                // moving from tab 1 to tab 4 gives 3.
                int positionDelta = newPosition - getSelectedTabPosition();
                View targetView = tabStrip.getChildAt(newPosition);
                float targetTop = targetView.getTop();
                float targetBottom = targetView.getBottom();
                // The indicator is moved only if it is not already at the target tab's bounds.
                if (tabStrip.indicatorTop != targetTop || tabStrip.indicatorBottom != targetBottom) {
                    AnimatorSet animator = tabStrip.indicatorAnimator;
                    // A running animation is ended first, so two moves never overlap.
                    if (animator != null && animator.isRunning()) {
                        tabStrip.indicatorAnimator.end();
                    }
                    //将indicator移动到新选中的tab
                    tabStrip.post(new TabStripAnimateRunnable(tabStrip, positionDelta, targetBottom,
                            targetTop));
                }
            }

            selectedTab = tab;
            if (tab != null) {
                scrollToTab(tab.position);
                // Listeners run in the order they were added. When a pager is linked, this list
                // includes the listener that moves the pager to the tab's page.
                for (int i = 0; i < onTabSelectedListeners.size(); i++) {
                    onTabSelectedListeners.get(i).onTabSelected(tab);
                }
            }
        }
    }

    public int getSelectedTabPosition() {
        return selectedTab != null ? selectedTab.position : -1;
    }

    public int getTabCount() {
        return tabs.size();
    }

    /**
     * Moves the page listener from the old pager to the new one, watches the new adapter, and
     * always ends by rebuilding the tabs.
     */
    public void setupWithViewPager(@Nullable VerticalViewPager verticalViewPager) {
        // The viewPager field still refers to the previous pager here, so its listener is removed
        // before the same listener is added to the new pager. This keeps the listener from being
        // added twice.
        if (viewPager != null) {
            if (pageChangeListener != null) {
                List<ViewPager.OnPageChangeListener> listeners = viewPager.onPageChangeListeners;
                if (listeners != null) {
                    listeners.remove(pageChangeListener);
                }
            }
        }

        if (verticalViewPager != null) {
            final PagerAdapter adapter = verticalViewPager.getAdapter();
            if (adapter == null) {
                throw new IllegalArgumentException("ViewPager does not have a PagerAdapter set");
            }

            this.viewPager = verticalViewPager;
            // A single listener instance is reused across pagers. It holds this layout only
            // through a weak reference.
            if (pageChangeListener == null) {
                pageChangeListener = new ViewPagerPageListener(this);
            }
            // The pager's listener list is created here if it does not exist yet, so add never
            // meets a null list.
            if (verticalViewPager.onPageChangeListeners == null) {
                verticalViewPager.onPageChangeListeners = new ArrayList<>();
            }
            verticalViewPager.onPageChangeListeners.add(pageChangeListener);

            if (tabSelectedListener == null
                    || tabSelectedListener.pagerRef.get() != verticalViewPager) {
                // Recreated whenever the pager changes, so it always refers to the linked pager.
                onTabSelectedListeners.remove(tabSelectedListener);
                tabSelectedListener = new ViewPagerTabSelectedListener(verticalViewPager);
            }

            // The contains check stops repeated setup calls from adding the listener more than
            // once.
            if (tabSelectedListener != null && !onTabSelectedListeners.contains(tabSelectedListener)) {
                onTabSelectedListeners.add(tabSelectedListener);
            }

            setPagerAdapter(adapter);
        } else {
            viewPager = null;
            setPagerAdapter(null);
        }

        // With a null pager the adapter is null, so this only clears the tabs.
        populateTabs();
    }

    /**
     * Unregisters the observer from the old adapter before swapping adapters, so changes to a
     * replaced adapter no longer rebuild the tabs.
     */
    private void setPagerAdapter(@Nullable PagerAdapter adapter) {
        if (this.adapter != null && dataSetObserver != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }

        this.adapter = adapter;

        if (adapter != null) {
            if (dataSetObserver == null) {
                dataSetObserver = new PagerDataObserver();
            }
            adapter.registerDataSetObserver(dataSetObserver);
        }
    }


    /**
     * Holds the layout weakly, so the pager's listener list does not keep the layout alive.
     */
    public static class ViewPagerPageListener implements ViewPager.OnPageChangeListener {

        public final WeakReference<VerticalTabLayout> layoutRef;
        public int scrollState;
        public int previousScrollState;
        //为false时（从空闲直接进入惯性滑动）滑动过程中不跟随更新indicator
        public boolean settling;

        public ViewPagerPageListener(VerticalTabLayout vt) {
            layoutRef = new WeakReference<>(vt);
        }

        @Override
        public void onPageScrollStateChanged(int newState) {
            // settling is false only on a direct change from IDLE to SETTLING. A user drag goes
            // IDLE, DRAGGING, SETTLING, so the previous state is DRAGGING and settling stays true.
            previousScrollState = scrollState;
            scrollState = newState;
            settling = (scrollState != ViewPager.SCROLL_STATE_SETTLING
                    || previousScrollState != ViewPager.SCROLL_STATE_IDLE);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            final VerticalTabLayout tabLayout = layoutRef.get();
            if (tabLayout != null) {
                // The indicator follows the scroll offset only while settling is true.
                if (settling) {
                    tabLayout.tabStrip.updateIndicator(position + positionOffset);
                }
            }

        }

        @Override
        public void onPageSelected(int position) {
            final VerticalTabLayout tabLayout = layoutRef.get();
            if (tabLayout != null) {
                if (tabLayout.getSelectedTabPosition() != position &&
                        position < tabLayout.getTabCount()) {
                    // When the indicator already followed the scroll, selectTab is told not to
                    // animate it. When it did not follow, selectTab animates the bar to the new
                    // tab.
                    tabLayout.selectTab(tabLayout.getTab(position), !settling);
                }
            }
        }
    }


    public static class ViewPagerTabSelectedListener implements OnTabSelectedListener {
        public final WeakReference<VerticalViewPager> pagerRef;

        public ViewPagerTabSelectedListener(VerticalViewPager pager) {
            pagerRef = new WeakReference<>(pager);
        }


        /**
         * Sends the tab's position to the pager as its current item, as long as the pager has not
         * been collected.
         */
        @Override
        public void onTabSelected(Tab tab) {
            VerticalViewPager pager = pagerRef.get();
            if (pager != null) {
                int count = pager.getAdapter().getCount(), position = tab.position;
                if (count >= position) {
                    pager.setCurrentItem(position);
                }
            }
        }
    }

    /**
     * 更新VerticalViewPager的Observer
     */
    public class PagerDataObserver extends DataSetObserver {
        /**
         * Any change to the adapter's data, or its invalidation, rebuilds every tab. Selection
         * returns to tab 0 and is then synced with the pager again.
         */
        @Override
        public void onChanged() {
            populateTabs();
        }

        @Override
        public void onInvalidated() {
            populateTabs();
        }
    }


}
