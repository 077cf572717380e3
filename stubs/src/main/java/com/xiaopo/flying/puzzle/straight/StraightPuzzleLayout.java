// Stand-in for StraightPuzzleLayout (com.xiaopo.flying.puzzle.straight), not served by any registry:
// a layout of straight-edged areas, the one that takes piece padding.
package com.xiaopo.flying.puzzle.straight;

import com.xiaopo.flying.puzzle.PuzzleLayout;

public class StraightPuzzleLayout extends PuzzleLayout {
    public StraightPuzzleLayout(int pieceSize, int themeId) {
        super(pieceSize, themeId);
    }
}
