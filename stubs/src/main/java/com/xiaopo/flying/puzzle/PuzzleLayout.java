// Stand-in for PuzzleLayout (com.xiaopo.flying.puzzle), not served by any registry: the areas of a
// puzzle as fractions of the view; theme 0 side by side columns, 1 stacked rows, others a grid.
package com.xiaopo.flying.puzzle;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class PuzzleLayout {
    private final List<RectF> areas = new ArrayList<>();

    public PuzzleLayout(int pieceSize, int themeId) {
        int cols = (int) Math.ceil(Math.sqrt(pieceSize));
        int rows = pieceSize == 0 ? 0 : (pieceSize + cols - 1) / cols;
        for (int i = 0; i < pieceSize; i++) {
            if (themeId == 0) {
                areas.add(new RectF(i / (float) pieceSize, 0, (i + 1) / (float) pieceSize, 1));
            } else if (themeId == 1) {
                areas.add(new RectF(0, i / (float) pieceSize, 1, (i + 1) / (float) pieceSize));
            } else {
                // The last row's cells widen to fill it, e.g. 5 pieces: 3 on top, 2 below.
                int r = i / cols, c = i % cols;
                float inRow = Math.min(cols, pieceSize - r * cols);
                areas.add(new RectF(c / inRow, r / (float) rows, (c + 1) / inRow, (r + 1) / (float) rows));
            }
        }
    }

    public int getAreaCount() {
        return areas.size();
    }

    RectF getArea(int index) {
        return areas.get(index);
    }
}
