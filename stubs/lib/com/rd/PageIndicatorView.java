// Stand-in for the PageIndicatorView library (not served here): a row of dots, one per page
// (app:piv_count), the selected one drawn in app:piv_selectedColor.
package com.rd;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import tlsandroidapp.transport.tlsapp.R;

public class PageIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int count;
    private final int selectedColor;
    private final int unselectedColor;
    private int selection;

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the count and the two colours are read here; the library also sizes and spaces the
        // dots from its radius and padding attributes and can follow a ViewPager by itself, which
        // this stub never does.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PageIndicatorView);
        count = a.getInt(R.styleable.PageIndicatorView_piv_count, 3);
        selectedColor = a.getColor(R.styleable.PageIndicatorView_piv_selectedColor, Color.BLUE);
        unselectedColor = a.getColor(R.styleable.PageIndicatorView_piv_unselectedColor, Color.GRAY);
        a.recycle();
    }

    public void setSelection(int position) {
        selection = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (count * 16 * d), widthMeasureSpec),
                resolveSize((int) (16 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = getWidth() / (float) Math.max(count, 1);
        float radius = Math.min(step, getHeight()) / 4;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selection ? selectedColor : unselectedColor);
            canvas.drawCircle(step * (i + 0.5f), getHeight() / 2f, radius, paint);
        }
    }
}
