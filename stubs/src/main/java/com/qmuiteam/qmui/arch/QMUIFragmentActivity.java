// Stand-in for QMUI's arch module (com.qmuiteam.qmui.arch), not served by any registry:
// the fragment host activity, here the same as QMUIActivity.
package com.qmuiteam.qmui.arch;

public class QMUIFragmentActivity extends QMUIActivity {
}
