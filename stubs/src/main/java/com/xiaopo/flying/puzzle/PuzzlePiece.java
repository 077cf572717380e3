// Stand-in for PuzzlePiece (com.xiaopo.flying.puzzle), not served by any registry: a picture in an
// area, drawn centre-cropped with its rotation and flips.
package com.xiaopo.flying.puzzle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

public class PuzzlePiece {
    private final Bitmap bitmap;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    // degrees, horizontal scale, vertical scale: shown now and where the animation ends
    final float[] shown = {0, 1, 1};
    final float[] target = {0, 1, 1};

    PuzzlePiece(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    void draw(Canvas canvas, RectF area) {
        Matrix m = new Matrix();
        m.setRotate(shown[0]);
        RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        m.mapRect(bounds);
        float scale = Math.max(area.width() / bounds.width(), area.height() / bounds.height());
        canvas.save();
        canvas.clipRect(area);
        canvas.translate(area.centerX(), area.centerY());
        canvas.scale(shown[1], shown[2]);
        canvas.rotate(shown[0]);
        canvas.scale(scale, scale);
        canvas.drawBitmap(bitmap, -bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f, paint);
        canvas.restore();
    }
}
