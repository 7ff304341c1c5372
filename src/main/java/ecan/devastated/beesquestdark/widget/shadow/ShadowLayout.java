/*
 * Paints a white rounded card with a soft shadow behind its children. The constructor sizes the
 * shadow and corners from dp, pads the layout by the shadow size and sets up the paint; onDraw
 * then paints the card inset by that same size, so the shadow falls in the padding around the
 * children.
 */
package ecan.devastated.beesquestdark.widget.shadow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import ecan.devastated.beesquestdark.utils.DimensionUtils;

/**
 * A FrameLayout that draws a soft shadow and a white rounded card behind its content.
 */
public class ShadowLayout extends FrameLayout {

    public final Paint cardPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF cardRect = new RectF();
    public int shadowSize;
    public int cornerRadius;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 6 dp of shadow and 10 dp corner radius, converted once here; changing shadowSize later
        // does not update the padding or the paint.
        shadowSize = DimensionUtils.dpToPx(6);
        cornerRadius = DimensionUtils.dpToPx(10);
        // The shadow layer is drawn only in software.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // Without this a FrameLayout skips onDraw, and the card would never be painted.
        setWillNotDraw(false);
        // Children stay inside the card, leaving the margin where the shadow spreads.
        setPadding(shadowSize, shadowSize, shadowSize, shadowSize);
        cardPaint.setColor(Color.WHITE);
        // Blur is shadowSize and the shadow is pushed down by a third of it, e.g. 18 px gives 6
        // px, in a light translucent black.
        cardPaint.setShadowLayer(shadowSize, 0, shadowSize / 3f, Color.argb(60, 0, 0, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Inset on each side by shadowSize, matching the padding.
        cardRect.set(shadowSize, shadowSize, getWidth() - shadowSize, getHeight() - shadowSize);
        // Painted before super.onDraw and before the children are drawn, so the card stays behind
        // the content.
        canvas.drawRoundRect(cardRect, cornerRadius, cornerRadius, cardPaint);
        super.onDraw(canvas);
    }
}
