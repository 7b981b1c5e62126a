/*
 * Shrinks the text size one pixel at a time until the current text fits the width inside the
 * paddings, never going below a 10 px floor. The size the view starts with is the upper bound, and
 * the text is refitted whenever it changes or the width changes.
 */
package com.common.client.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 根据文字内容 自动缩小字体大小，以适应 宽度
 * <p>
 */
public class AutoAjustSizeTextView extends AppCompatTextView {
	//最大字号大小
	private float maxTextSize;
	//默认最大字号大小
	private static float DEFAULT_MAX_TEXT_SIZE = 16F;
	//默认最小字号大小
	private static float DEFAULT_MIN_TEXT_SIZE = 10F;
	private float minTextSize;
	//画笔
	private Paint testPaint;
	
	public AutoAjustSizeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialise();
	}

	private void initialise() {
		testPaint = new Paint();
		// Measuring uses a separate copy of the view's Paint, so trial sizes do not change the
		// drawn text until the final setTextSize.
		testPaint.set(this.getPaint());
		maxTextSize = this.getTextSize();//获取当前字号
		// A starting size at or below the floor is raised to 16 px, which keeps the upper bound
		// above the minimum.
		if (maxTextSize <= DEFAULT_MIN_TEXT_SIZE) {
			maxTextSize = DEFAULT_MAX_TEXT_SIZE;
		}
		minTextSize = DEFAULT_MIN_TEXT_SIZE;
	}  
	
	/**
	 * 重设字号（缩小字号）
	 * @param text
	 * @param textWidth
	 */
	private void refitText(String text, int textWidth){
		if (textWidth <= 0)//宽度需大于0
			return;
		//可用宽度
		int targetWidth = textWidth - this.getPaddingLeft() - this.getPaddingRight();
		// 使最大字号生效。
		float size = maxTextSize;
		testPaint.setTextSize(size);
		//当修改的字号仍大于最小字号且内容宽度大于可用宽度时，不断尝试减小字号。
		while((size > minTextSize) && (testPaint.measureText(text) > targetWidth)){
			// Example: starting at 16 px with text that first fits at 13 px, the loop steps to 15,
			// 14 and then 13 and stops there; text that never fits ends at 10.
			size -= 1F;
			if (size <= minTextSize) {
				size = minTextSize;
				break;
			}
			testPaint.setTextSize(size);//看一看新字号还能绘制否
		}
		//设置字号
		this.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
	}

	/**
	 * 当文本改变后，重新设置字号
	 */
	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore,
								 int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		//TextView宽度
		refitText(text.toString(), this.getWidth());
	}
	
	@Override
	protected void onSizeChanged(int width, int height, int oldwidth, int oldheight) {
		if (width != oldwidth)
			refitText(this.getText().toString(), width);
	}
}
