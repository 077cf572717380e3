// Stand-in for DegreeSeekBar (com.xiaopo.flying.puzzle), not served by any registry: a ruler whose
// value moves by one step per width/(max-min) pixels of horizontal drag, within its range.
package com.xiaopo.flying.puzzle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class DegreeSeekBar extends View {
    public interface ScrollingListener {
        void onScrollStart();

        void onScroll(int currentDegrees);

        void onScrollEnd();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int currentDegrees, min, max;
    private ScrollingListener listener;
    private float lastX, dragged;

    public DegreeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public int getCurrentDegrees() { return currentDegrees; }

    public void setCurrentDegrees(int degrees) {
        currentDegrees = degrees;
        invalidate();
    }

    public void setDegreeRange(int min, int max) {
        this.min = min;
        this.max = max;
        invalidate();
    }

    public void setScrollingListener(ScrollingListener l) { listener = l; }

    private float step() {
        return getWidth() / (float) Math.max(1, max - min);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = e.getX();
                dragged = 0;
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onScrollStart();
                break;
            case MotionEvent.ACTION_MOVE:
                dragged += e.getX() - lastX;
                lastX = e.getX();
                int steps = (int) (dragged / step());
                if (steps != 0) {
                    dragged -= steps * step();
                    int value = Math.max(min, Math.min(max, currentDegrees + steps));
                    if (value != currentDegrees) {
                        currentDegrees = value;
                        if (listener != null) listener.onScroll(value);
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.onScrollEnd();
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() * 0.7f, s = step();
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(2);
        for (int d = min; d <= max; d++) {
            float x = (d - min) * s, h = d % 5 == 0 ? 16 : 8;
            canvas.drawLine(x, y - h, x, y + h, paint);
        }
        float x = (currentDegrees - min) * s;
        paint.setColor(0xFFFF9800);
        paint.setStrokeWidth(6);
        canvas.drawLine(x, y - 24, x, y + 24, paint);
        canvas.drawText(String.valueOf(currentDegrees), Math.max(paint.getTextSize(), Math.min(getWidth() - paint.getTextSize(), x)), y - 30, paint);
    }
}
