// Stand-in for QMUI's arch module (com.qmuiteam.qmui.arch), not served by any registry:
// an AppCompat activity whose back press goes through the overridable doOnBackPressed().
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

public class QMUIActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        doOnBackPressed();
    }

    protected void doOnBackPressed() {
        super.onBackPressed();
    }
}
