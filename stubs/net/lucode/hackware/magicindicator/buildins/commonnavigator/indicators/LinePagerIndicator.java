// Stand-in for the MagicIndicator library's line indicator: only what this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {

    // Exact mode: the line is lineWidth wide, centred under the title.
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private int mode;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private boolean hasTitle;
    private int titleLeft;
    private int titleRight;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = UIUtil.dip2px(context, 3);
        lineWidth = UIUtil.dip2px(context, 10);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
    }

    /**
     * Only MODE_EXACTLY changes the drawing in this stub, and every other value spans the full
     * title bounds, whereas the library's wrap-content mode fits the line to the text.
     */
    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        invalidate();
    }

    /** Only the first colour is used. */
    public void setColors(Integer... colors) {
        // The library blends between several colours as pages scroll, while this stub keeps a
        // single colour.
        if (colors != null && colors.length > 0 && colors[0] != null) {
            paint.setColor(colors[0]);
            invalidate();
        }
    }

    @Override
    public void onPageSelected(int left, int top, int right, int bottom) {
        hasTitle = true;
        titleLeft = left;
        titleRight = right;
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
        float left = titleLeft;
        float right = titleRight;
        if (mode == MODE_EXACTLY) {
            float center = (titleLeft + titleRight) / 2f;
            left = center - lineWidth / 2f;
            right = center + lineWidth / 2f;
        }
        float bottom = getHeight();
        line.set(left, bottom - lineHeight, right, bottom);
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }
}
