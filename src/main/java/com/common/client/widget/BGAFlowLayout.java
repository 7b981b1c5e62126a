/*
 * Two passes share one wrapping rule. onMeasure totals the height of all lines, and onLayout then
 * places the children at the same break points, so both must keep the same width limit and gaps.
 * GONE children take no space in either pass, and the layout always takes the full width it is
 * offered.
 */
package com.common.client.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.common.client.R;

/**
 * 流式布局：子View从左到右排列，一行放不下时换行
 */
public class BGAFlowLayout extends ViewGroup {
    private int horizontalChildGap;
    private int verticalChildGap;

    public BGAFlowLayout(Context context) {
        this(context, null);
    }

    public BGAFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both gaps default to 10dp, and the XML attributes, when present, override each one
        // separately.
        horizontalChildGap = verticalChildGap = dp2px(context, 10);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BGAFlowLayout);
            horizontalChildGap = a.getDimensionPixelSize(R.styleable.BGAFlowLayout_fl_horizontalChildGap, horizontalChildGap);
            verticalChildGap = a.getDimensionPixelSize(R.styleable.BGAFlowLayout_fl_verticalChildGap, verticalChildGap);
            a.recycle();
        }
    }

    /**
     * Converts dp to whole pixels by truncation: 10dp at density 2.5 is 25px.
     */
    public static int dp2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The room for each line excludes horizontal padding.
        int maxWidth = width - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0, lineHeight = 0, height = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // An overlong child is clamped to the line width, so it fills a line of its own
            // instead of overflowing.
            int childWidth = Math.min(child.getMeasuredWidth(), maxWidth);
            // Wraps only when the line already has a child. With room 300, gap 10 and widths 140,
            // 140, 20: 140+10+140 = 290 fits, then 290+10+20 = 320 starts a new line.
            if (lineWidth > 0 && lineWidth + horizontalChildGap + childWidth > maxWidth) {
                height += lineHeight + verticalChildGap;
                lineWidth = 0;
                lineHeight = 0;
            }
            // The gap is added only between children, never before the first one on a line.
            lineWidth += (lineWidth > 0 ? horizontalChildGap : 0) + childWidth;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // The last line is never closed by a wrap, so its height is added here.
        height += lineHeight;
        // Width is always the spec size; resolveSize caps the height under an AT_MOST or EXACTLY
        // spec.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Coordinates are relative to this view, hence r - l.
        int maxRight = r - l - getPaddingRight();
        int left = getPaddingLeft(), top = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Uses the same clamp as onMeasure so wrapping matches the measured height.
            int childWidth = Math.min(child.getMeasuredWidth(), maxRight - getPaddingLeft());
            // left already includes the trailing gap from the previous child, so this test matches
            // the one in onMeasure.
            if (left > getPaddingLeft() && left + childWidth > maxRight) {
                left = getPaddingLeft();
                top += lineHeight + verticalChildGap;
                lineHeight = 0;
            }
            child.layout(left, top, left + childWidth, top + child.getMeasuredHeight());
            left += childWidth + horizontalChildGap;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }

    /**
     * These overrides keep every child's params a MarginLayoutParams, whether they come from XML,
     * code or defaults.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
