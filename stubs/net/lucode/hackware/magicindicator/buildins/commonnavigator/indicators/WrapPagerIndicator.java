// Stand-in for the MagicIndicator library's wrap indicator: only what this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class WrapPagerIndicator extends View implements IPagerIndicator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * This starts at 0 in this stub, whereas the library defaults the horizontal padding to 10dp.
     */
    private int horizontalPadding;
    private float roundRadius;
    private boolean hasTitle;
    private int titleLeft;
    private int titleTop;
    private int titleRight;
    private int titleBottom;

    public WrapPagerIndicator(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.LTGRAY);
    }

    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
        invalidate();
    }

    /**
     * If left at 0, the corners here stay square, whereas the library uses half the rect height
     * until a radius is set.
     */
    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        invalidate();
    }

    public void setFillColor(int fillColor) {
        paint.setColor(fillColor);
        invalidate();
    }

    @Override
    public void onPageSelected(int left, int top, int right, int bottom) {
        hasTitle = true;
        titleLeft = left;
        titleTop = top;
        titleRight = right;
        titleBottom = bottom;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Size comes from the titles: take no room of its own unless the size is exact.
        setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasTitle) {
            return;
        }
        // Title width plus padding on each side, title height centred vertically; kept inside the view.
        float height = Math.min(titleBottom - titleTop, getHeight());
        float top = (getHeight() - height) / 2f;
        rect.set(Math.max(0, titleLeft - horizontalPadding), top,
                Math.min(getWidth(), titleRight + horizontalPadding), top + height);
        canvas.drawRoundRect(rect, roundRadius, roundRadius, paint);
    }
}
