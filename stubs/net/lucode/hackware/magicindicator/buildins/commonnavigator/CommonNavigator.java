// Stand-in for the MagicIndicator library's CommonNavigator: only what this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A row of title views with the adapter's indicator drawn behind them. In adjust mode the titles
 * share the width equally; otherwise they wrap their content in a horizontally scrollable row.
 */
public class CommonNavigator extends FrameLayout {

    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private float scrollPivotX = 0.5f;
    private int selectedIndex;
    private HorizontalScrollView scrollView;
    private LinearLayout titleRow;
    private IPagerIndicator indicator;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        notifyDataSetChanged();
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
        if (adapter != null) {
            notifyDataSetChanged();
        }
    }

    /** Where the selected title's centre is scrolled to, as a fraction of the visible width. */
    public void setScrollPivotX(float scrollPivotX) {
        this.scrollPivotX = scrollPivotX;
    }

    /** Rebuilds the title row and the indicator from the adapter. */
    public void notifyDataSetChanged() {
        removeAllViews();
        Context context = getContext();
        int count = adapter == null ? 0 : adapter.getCount();

        // Indicator first so it is drawn behind the titles, in the same coordinates.
        FrameLayout content = new FrameLayout(context);
        indicator = adapter == null ? null : adapter.getIndicator(context);
        if (indicator instanceof View) {
            content.addView((View) indicator,
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        titleRow = new LinearLayout(context);
        titleRow.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < count; i++) {
            View title = (View) adapter.getTitleView(context, i);
            LinearLayout.LayoutParams params = adjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            titleRow.addView(title, params);
        }
        content.addView(titleRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        if (adjustMode) {
            scrollView = null;
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(context);
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setFillViewport(true);
            scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        if (selectedIndex >= count) {
            selectedIndex = 0;
        }
        applySelection();
    }

    /** Marks the title at index selected and moves the indicator under it. */
    public void onPageSelected(int index) {
        if (titleRow == null || index < 0 || index >= titleRow.getChildCount()) {
            return;
        }
        selectedIndex = index;
        applySelection();
        if (scrollView != null && scrollView.getWidth() > 0) {
            View title = titleRow.getChildAt(index);
            int center = (title.getLeft() + title.getRight()) / 2;
            scrollView.smoothScrollTo(center - (int) (scrollView.getWidth() * scrollPivotX), 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Title bounds are known only after layout.
        updateIndicator();
    }

    private void applySelection() {
        int count = titleRow.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) titleRow.getChildAt(i);
            if (i == selectedIndex) {
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
        updateIndicator();
    }

    private void updateIndicator() {
        if (indicator == null || titleRow == null || selectedIndex >= titleRow.getChildCount()) {
            return;
        }
        View title = titleRow.getChildAt(selectedIndex);
        if (title.getWidth() == 0) {
            return;
        }
        // Title row and indicator share a parent; convert to the indicator's coordinates.
        int dx = titleRow.getLeft() - ((View) indicator).getLeft();
        int dy = titleRow.getTop() - ((View) indicator).getTop();
        indicator.onPageSelected(title.getLeft() + dx, title.getTop() + dy,
                title.getRight() + dx, title.getBottom() + dy);
    }
}
