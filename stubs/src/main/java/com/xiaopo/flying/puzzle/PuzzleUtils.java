// Stand-in for PuzzleUtils (com.xiaopo.flying.puzzle), not served by any registry: type 0 a slant
// layout (plain PuzzleLayout here), other types a StraightPuzzleLayout.
package com.xiaopo.flying.puzzle;

import com.xiaopo.flying.puzzle.straight.StraightPuzzleLayout;

public class PuzzleUtils {
    public static PuzzleLayout getPuzzleLayout(int type, int pieceSize, int themeId) {
        return type == 0 ? new PuzzleLayout(pieceSize, themeId) : new StraightPuzzleLayout(pieceSize, themeId);
    }
}
