/*
 * Draws a green check mark from two rounded bars, a short one and a long one, on a canvas turned
 * 45 degrees about the view's center so the bars form the tick. Sizes are fixed in dp at
 * construction, while the bar lengths and the mirrored flag are public and read again on every
 * draw.
 */
package com.fenlavel.stylishdialogs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.belvetec.ang.R;

public class SuccessView extends View {
    /**
     * -1 marks that the display density has not been read yet.
     */
    public float density = -1.0f;
    public final Paint paint = new Paint();
    public final float cornerRadius;
    public final float strokeWidth;
    public final float offsetX;
    public final float offsetY;
    public final float topOffset;
    public final float gapSize;
    public float shortStrokeLength;
    public float longStrokeLength;
    public float checkX;
    public boolean mirrored;

    public SuccessView(Context context, AttributeSet attributeSet) {
        super(context,attributeSet);
        this.cornerRadius = dp(1.2f);
        this.strokeWidth = dp(3.0f);
        this.offsetX = dp(15.0f);
        this.offsetY = dp(25.0f);
        this.topOffset = dp(6.7f) + this.offsetY;
        this.gapSize = dp(3.3f);

        paint.setColor(getResources().getColor(R.color.stdlg__green));
        shortStrokeLength = this.offsetX;
        longStrokeLength = this.offsetY;
        mirrored = false;
    }

    public final float dp(float f) {
        if (density == -1.0f) {
            density = getResources().getDisplayMetrics().density;
        }
        // Adds 0.5 but keeps the fraction, so at density 2 dp(3) is 6.5, not 6.
        return (density * f) + 0.5f;
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        float width = (float) getWidth();
        float height = (float) getHeight();
        canvas.rotate(45.0f, width / 2.0f, height / 2.0f);
        float scaledHeight = (float) (height / 1.4d);
        float longLeft = ((float) (width / 1.2d) + this.offsetX) / 2.0f;
        float longRight = longLeft + this.strokeWidth;
        // checkX lies 1 px inside the long bar, so the short bar overlaps it and the joint shows
        // no gap; at width 100 and density 2, longLeft is about 56.9, longRight about 63.4 and
        // checkX about 62.4.
        this.checkX = longRight - 1.0f;
        RectF shortStroke = new RectF();
        // When mirrored, the short bar starts at the left edge instead of ending at the long bar.
        if (this.mirrored) {
            shortStroke.left = 0.0f;
            shortStroke.right = 0.0f + this.shortStrokeLength;
        } else {
            shortStroke.right = this.checkX;
            shortStroke.left = this.checkX - this.shortStrokeLength;
        }
        shortStroke.top = (scaledHeight + this.offsetY) / 2.0f;
        shortStroke.bottom = shortStroke.top + this.strokeWidth;
        canvas.drawRoundRect(shortStroke, this.cornerRadius, this.cornerRadius, this.paint);
        RectF longStroke = new RectF();
        // The long bar ends 1 px above the short bar's bottom and grows upward from there by
        // longStrokeLength.
        longStroke.bottom = shortStroke.bottom - 1.0f;
        longStroke.left = longLeft;
        longStroke.right = longRight;
        longStroke.top = longStroke.bottom - this.longStrokeLength;
        canvas.drawRoundRect(longStroke, this.cornerRadius, this.cornerRadius, this.paint);
    }
}
