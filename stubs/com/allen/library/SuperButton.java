// Stand-in for the SuperButton library's button: only what this app calls.
package com.allen.library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.Button;

public class SuperButton extends Button {

    private static final int ENABLED_COLOR = 0xFF2F6BFF;
    private static final int DISABLED_COLOR = 0xFFDDDDDD;
    private static final float CORNER_DP = 4f;

    public SuperButton(Context context) {
        this(context, null);
    }

    public SuperButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public SuperButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Show the shape from the start.
        setUseShape();
    }

    /** Sets the background to the shape: blue when enabled, light grey when disabled. */
    public void setUseShape() {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{-android.R.attr.state_enabled}, shape(DISABLED_COLOR));
        states.addState(new int[0], shape(ENABLED_COLOR));
        setBackground(states);
    }

    private Drawable shape(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(CORNER_DP * getResources().getDisplayMetrics().density);
        drawable.setColor(color);
        return drawable;
    }
}
