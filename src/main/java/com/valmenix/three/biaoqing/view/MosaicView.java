/*
 * setImageBitmap copies the picture, wraps a blocky copy of it in a BitmapShader on the stroke
 * paint and allocates a result bitmap of the same size. Touches go through the inverse of the
 * fit-centre matrix into the path list. compose rebuilds result from the source plus every path,
 * and onDraw shows it through the matrix; undo and clear edit the list and then recompose.
 */
package com.valmenix.three.biaoqing.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a picture centred in the view; finger strokes reveal a pixelated copy of it along their
 * path. Strokes are kept in picture coordinates so the result keeps the source size.
 */
public class MosaicView extends View {
    /**
     * The list holds strokes in picture coordinates, oldest first; the last entry is the stroke
     * being drawn.
     */
    private final List<Path> paths = new ArrayList<>();
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private final Matrix inverse = new Matrix();
    private Bitmap source;
    private Bitmap result;
    private Canvas resultCanvas;

    public MosaicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setImageBitmap(Bitmap bitmap) {
        source = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        int w = source.getWidth(), h = source.getHeight();
        // Scaling down by the block size and back up without filtering gives square blocks.
        int block = Math.max(4, Math.max(w, h) / 40);
        Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, w / block), Math.max(1, h / block), false);
        Bitmap mosaic = Bitmap.createScaledBitmap(small, w, h, false);
        // The shader and the result canvas share picture coordinates, so each stroke samples the
        // mosaic at exactly the pixels it covers.
        strokePaint.setShader(new BitmapShader(mosaic, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        strokePaint.setStrokeWidth(block * 3);
        result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        resultCanvas = new Canvas(result);
        paths.clear();
        updateMatrix();
        compose();
    }

    public Bitmap getImageBitmap() {
        // This is the live result bitmap, null before setImageBitmap; later strokes keep changing
        // it.
        return result;
    }

    public void undo() {
        if (!paths.isEmpty()) {
            paths.remove(paths.size() - 1);
            compose();
        }
    }

    public void clear() {
        paths.clear();
        compose();
    }

    private void compose() {
        if (source == null) return;
        // Drawing the source first wipes out strokes removed by undo or clear; every remaining
        // path is replayed on each call.
        resultCanvas.drawBitmap(source, 0, 0, null);
        for (Path path : paths) {
            resultCanvas.drawPath(path, strokePaint);
        }
        invalidate();
    }

    private void updateMatrix() {
        matrix.reset();
        // Before layout the view size is 0 and the matrix stays identity; onSizeChanged repeats
        // the fit once the size is known.
        if (source == null || getWidth() == 0 || getHeight() == 0) return;
        // For example, an 800x600 picture in a 1080x1920 view scales by min(1.35, 3.2) = 1.35 to
        // 1080x810 and shifts down by (1920-810)/2 = 555 px.
        float scale = Math.min(getWidth() / (float) source.getWidth(), getHeight() / (float) source.getHeight());
        matrix.postScale(scale, scale);
        matrix.postTranslate((getWidth() - source.getWidth() * scale) / 2, (getHeight() - source.getHeight() * scale) / 2);
        matrix.invert(inverse);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (result != null) {
            canvas.drawBitmap(result, matrix, null);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a picture the touch is not consumed and passes on to other views.
        if (source == null) return false;
        float[] point = {event.getX(), event.getY()};
        inverse.mapPoints(point);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Path path = new Path();
                path.moveTo(point[0], point[1]);
                // A tap without moving still pixelates a dot.
                path.lineTo(point[0], point[1]);
                paths.add(path);
                break;
            case MotionEvent.ACTION_MOVE:
                // A move extends the stroke that the last down event added.
                paths.get(paths.size() - 1).lineTo(point[0], point[1]);
                break;
            // Up, cancel and any other action end the gesture without repainting.
            default:
                return true;
        }
        compose();
        return true;
    }
}
