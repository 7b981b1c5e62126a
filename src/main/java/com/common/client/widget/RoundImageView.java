/*
 * Clips its image to a circle or rounded rectangle. onDraw rebuilds the shared path and rect from
 * the current size on every draw, clips the canvas to them and lets ImageView draw inside the
 * clip.
 */
package com.common.client.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import com.common.client.R;

/**
 * 圆形（type=circle）或圆角（type=round，半径borderRadius）图片
 */
public class RoundImageView extends ImageView {
    public static final int TYPE_CIRCLE = 0;
    public static final int TYPE_ROUND = 1;
    private int type = TYPE_CIRCLE;
    private float borderRadius;
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius defaults to 10dp in pixels, and the XML value replaces it when set.
        borderRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
            borderRadius = a.getDimension(R.styleable.RoundImageView_borderRadius, borderRadius);
            // Any value other than TYPE_CIRCLE falls to the rounded-rectangle branch in onDraw.
            type = a.getInt(R.styleable.RoundImageView_type, TYPE_CIRCLE);
            a.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The shape is rebuilt on each draw so size changes are followed without extra
        // bookkeeping.
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        if (type == TYPE_CIRCLE) {
            // Radius is half the shorter side: for 200×100 the circle is centred at (100, 50) with
            // radius 50.
            path.addCircle(rect.centerX(), rect.centerY(), Math.min(rect.width(), rect.height()) / 2, Path.Direction.CW);
        } else {
            path.addRoundRect(rect, borderRadius, borderRadius, Path.Direction.CW);
        }
        // save and restore limit the clip to the image drawing and leave the canvas as it was for
        // later drawing.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
