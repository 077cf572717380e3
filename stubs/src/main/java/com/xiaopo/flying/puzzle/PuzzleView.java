// Stand-in for PuzzleView (com.xiaopo.flying.puzzle), not served by any registry: lays pictures into
// the areas of a PuzzleLayout, selects one by a tap, rotates and flips the selected one, draws the
// dividing and outer lines.
package com.xiaopo.flying.puzzle;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PuzzleView extends View {
    public interface OnPieceSelectedListener {
        void onPieceSelected(PuzzlePiece piece, int position);
    }

    private final List<PuzzlePiece> pieces = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PuzzleLayout puzzleLayout;
    private PuzzlePiece selected;
    private OnPieceSelectedListener listener;
    private boolean touchEnable, needDrawLine, needDrawOuterLine;
    private int lineSize, lineColor, selectedLineColor, handleBarColor;
    private int animateDuration;
    private float piecePadding;

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    public PuzzleLayout getPuzzleLayout() { return puzzleLayout; }
    public void setPuzzleLayout(PuzzleLayout layout) { puzzleLayout = layout; invalidate(); }
    public boolean isTouchEnable() { return touchEnable; }
    public void setTouchEnable(boolean enable) { touchEnable = enable; }
    public boolean isNeedDrawLine() { return needDrawLine; }
    public void setNeedDrawLine(boolean need) { needDrawLine = need; invalidate(); }
    public boolean isNeedDrawOuterLine() { return needDrawOuterLine; }
    public void setNeedDrawOuterLine(boolean need) { needDrawOuterLine = need; invalidate(); }
    public int getLineSize() { return lineSize; }
    public void setLineSize(int size) { lineSize = size; invalidate(); }
    public int getLineColor() { return lineColor; }
    public void setLineColor(int color) { lineColor = color; invalidate(); }
    public int getSelectedLineColor() { return selectedLineColor; }
    public void setSelectedLineColor(int color) { selectedLineColor = color; invalidate(); }
    public int getHandleBarColor() { return handleBarColor; }
    public void setHandleBarColor(int color) { handleBarColor = color; invalidate(); }
    public void setAnimateDuration(int duration) { animateDuration = duration; }
    public void setOnPieceSelectedListener(OnPieceSelectedListener l) { listener = l; }
    public void setPiecePadding(float padding) { piecePadding = padding; invalidate(); }

    public void addPiece(Bitmap bitmap) {
        if (pieces.size() < puzzleLayout.getAreaCount()) pieces.add(new PuzzlePiece(bitmap));
        invalidate();
    }

    public void addPieces(List<Bitmap> bitmaps) {
        for (Bitmap b : bitmaps) addPiece(b);
    }

    public void rotate(float degrees) {
        if (selected == null) return;
        selected.target[0] += degrees;
        animate(selected, 0);
    }

    public void flipHorizontally() {
        if (selected == null) return;
        selected.target[1] = -selected.target[1];
        animate(selected, 1);
    }

    public void flipVertically() {
        if (selected == null) return;
        selected.target[2] = -selected.target[2];
        animate(selected, 2);
    }

    public void clearHandling() {
        selected = null;
        invalidate();
    }

    private void animate(PuzzlePiece piece, int which) {
        ValueAnimator a = ValueAnimator.ofFloat(piece.shown[which], piece.target[which]).setDuration(animateDuration);
        a.addUpdateListener(anim -> {
            piece.shown[which] = (float) anim.getAnimatedValue();
            invalidate();
        });
        a.start();
    }

    private RectF areaRect(int i) {
        RectF f = puzzleLayout.getArea(i);
        return new RectF(f.left * getWidth(), f.top * getHeight(), f.right * getWidth(), f.bottom * getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!touchEnable || puzzleLayout == null) return false;
        if (e.getAction() == MotionEvent.ACTION_UP) {
            for (int i = 0; i < pieces.size(); i++) {
                if (areaRect(i).contains(e.getX(), e.getY())) {
                    selected = pieces.get(i);
                    if (listener != null) listener.onPieceSelected(selected, i);
                    invalidate();
                    break;
                }
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (puzzleLayout == null) return;
        for (int i = 0; i < pieces.size(); i++) {
            RectF r = areaRect(i);
            r.inset(piecePadding, piecePadding);
            pieces.get(i).draw(canvas, r);
        }
        linePaint.setStrokeWidth(lineSize);
        linePaint.setColor(lineColor);
        if (needDrawLine) {
            // Each inner line is the left or top edge of an area not on the border.
            for (int i = 0; i < puzzleLayout.getAreaCount(); i++) {
                RectF r = areaRect(i);
                if (r.left > 0) canvas.drawLine(r.left, r.top, r.left, r.bottom, linePaint);
                if (r.top > 0) canvas.drawLine(r.left, r.top, r.right, r.top, linePaint);
            }
        }
        if (needDrawOuterLine) {
            float h = lineSize / 2f;
            canvas.drawRect(h, h, getWidth() - h, getHeight() - h, linePaint);
        }
        int index = pieces.indexOf(selected);
        if (index >= 0) {
            RectF r = areaRect(index);
            r.inset(piecePadding, piecePadding);
            linePaint.setColor(selectedLineColor);
            linePaint.setStrokeWidth(Math.max(lineSize, 4));
            canvas.drawRect(r, linePaint);
            // A short bar on the middle of each edge.
            float bar = Math.min(r.width(), r.height()) / 8;
            linePaint.setColor(handleBarColor);
            linePaint.setStrokeWidth(linePaint.getStrokeWidth() * 2);
            canvas.drawLine(r.centerX() - bar, r.top, r.centerX() + bar, r.top, linePaint);
            canvas.drawLine(r.centerX() - bar, r.bottom, r.centerX() + bar, r.bottom, linePaint);
            canvas.drawLine(r.left, r.centerY() - bar, r.left, r.centerY() + bar, linePaint);
            canvas.drawLine(r.right, r.centerY() - bar, r.right, r.centerY() + bar, linePaint);
        }
    }
}
