// Stand-in for QMUI arch's QMUIActivity (com.qmuiteam:arch, not served): written from this app's
// callers. BaseActivity extends it; SimplePlayer overrides doOnBackPressed and MusicActivity
// overrides handleBack, so the back key runs onBackPressed -> doOnBackPressed -> handleBack, and
// handleBack does the plain AppCompatActivity back (which closes the page).
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

public class QMUIActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        doOnBackPressed();
    }

    protected void doOnBackPressed() {
        handleBack();
    }

    protected void handleBack() {
        super.onBackPressed();
    }
}
