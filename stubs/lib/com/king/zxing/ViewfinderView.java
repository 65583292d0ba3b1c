// Stand-in for the zxing-lite library (not served here): dims the camera preview outside a square
// scan box centred in the view's padded area, and outlines the box.
package com.king.zxing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public final class ViewfinderView extends View {
    private final Paint mask = new Paint();
    private final Paint frame = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mask.setColor(0x80000000);
        frame.setColor(Color.GREEN);
        frame.setStyle(Paint.Style.STROKE);
        frame.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int left = getPaddingLeft(), top = getPaddingTop();
        int w = getWidth() - left - getPaddingRight(), h = getHeight() - top - getPaddingBottom();
        int side = Math.min(w, h) * 5 / 8;
        int l = left + (w - side) / 2, t = top + (h - side) / 2, r = l + side, b = t + side;
        canvas.drawRect(0, 0, getWidth(), t, mask);
        canvas.drawRect(0, t, l, b, mask);
        canvas.drawRect(r, t, getWidth(), b, mask);
        canvas.drawRect(0, b, getWidth(), getHeight(), mask);
        canvas.drawRect(l, t, r, b, frame);
    }
}
