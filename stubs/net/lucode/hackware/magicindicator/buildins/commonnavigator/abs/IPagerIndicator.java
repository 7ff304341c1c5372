// Stand-in for the MagicIndicator library's indicator interface: only what this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {

    /** Bounds of the selected title, in the indicator view's own coordinates. */
    void onPageSelected(int left, int top, int right, int bottom);
}
