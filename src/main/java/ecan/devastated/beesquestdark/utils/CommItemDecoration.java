/*
 * Draws a solid band of one colour under every laid-out item of a RecyclerView, after reserving
 * that same height below each item so the band does not overlap the next row.
 */
package ecan.devastated.beesquestdark.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider of the given colour and height below each item of a vertical list.
 */
public class CommItemDecoration extends RecyclerView.ItemDecoration {

    public final Paint paint = new Paint();
    /**
     * In pixels, read on every layout and draw pass, so a change shows on the next pass.
     */
    public int height;

    public CommItemDecoration(int color, int height) {
        paint.setColor(color);
        this.height = height;
    }

    public static CommItemDecoration create(Context context, int color, int height) {
        return new CommItemDecoration(color, height);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Reserves the space below every item, including the last one.
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // One rectangle per child currently laid out, from the left padding to the right padding,
        // e.g. height 2 and a child bottom at 100 give a band from 100 to 102.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + height, paint);
        }
    }
}
