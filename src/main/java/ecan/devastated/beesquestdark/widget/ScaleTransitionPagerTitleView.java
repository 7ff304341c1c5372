/*
 * A pager title that is drawn at full size while selected and shrunk to minScale when deselected,
 * on top of what the base title view does for each state.
 */
package ecan.devastated.beesquestdark.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * A pager title that grows when selected and shrinks back when another title is.
 */
public class ScaleTransitionPagerTitleView extends SimplePagerTitleView {

    /**
     * Scale of deselected titles; the selected one is always drawn at 1.0.
     */
    public float minScale = 0.8f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // The base call runs first; the scale set here is applied after it.
        super.onSelected(index, totalCount);
        setScaleX(1.0f);
        setScaleY(1.0f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        // Both axes shrink by the same factor, e.g. 0.8 makes the title 80 % of its size.
        super.onDeselected(index, totalCount);
        setScaleX(minScale);
        setScaleY(minScale);
    }
}
