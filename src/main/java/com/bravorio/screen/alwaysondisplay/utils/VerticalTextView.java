/*
 * Shows text turned a quarter turn. Measuring swaps the width and height specs and then swaps the
 * results, and drawing rotates the canvas before drawing the normal text layout. Text reads top to
 * bottom unless the gravity asks for bottom, in which case it reads bottom to top.
 */
package com.bravorio.screen.alwaysondisplay.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class VerticalTextView extends AppCompatTextView {
    public final boolean topToBottom;

    public VerticalTextView(Context context, AttributeSet attrs){
        super(context, attrs);

        int gravity = getGravity();
        // Example: a gravity of bottom|center_horizontal becomes top|center_horizontal and the
        // text reads bottom to top; any other vertical gravity is left as it is and the text reads
        // top to bottom.
        if(Gravity.isVertical(gravity)
                && (gravity&Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM){
            setGravity((gravity&Gravity.HORIZONTAL_GRAVITY_MASK) |
                    Gravity.TOP);
            topToBottom = false;
        }else{
            topToBottom = true;
        }

        readTextStyle(attrs);
    }

    public final void readTextStyle(AttributeSet attrs) {
        int textStyle = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android","textStyle",0);
    }

    @Override
    public void onDraw(Canvas canvas) {
        TextPaint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.drawableState = getDrawableState();

        canvas.save();
        float xTranslate, yTranslate, degrees;
        // The origin moves to the right edge and the canvas turns 90 degrees clockwise, so the
        // lines run downward.
        if(topToBottom){
            xTranslate = getWidth();
            yTranslate = 0;
            degrees = 90;
        }else{
            // For bottom-to-top text, the origin moves to the bottom edge and the canvas turns 90
            // degrees counter-clockwise.
            xTranslate = 0;
            yTranslate = getHeight();
            degrees = -90;
        }
        canvas.translate(xTranslate, yTranslate);
        canvas.rotate(degrees);

        // Padding is applied after the rotation, so it is measured in the text's own frame.
        canvas.translate(getCompoundPaddingLeft(),
                getExtendedPaddingTop());
        getLayout().draw(canvas);
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super lays the text out as if it were horizontal, using the height limit as its width.
        // Swapping the results gives the upright box: text measuring 300 by 40 makes the view 40
        // wide and 300 tall.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }
}
