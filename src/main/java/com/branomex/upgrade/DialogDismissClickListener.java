/*
 * Click listener that dismisses the DialogDownload it holds. It is attached to that dialog's
 * cancel text.
 */
package com.branomex.upgrade;

import android.view.View;

final class DialogDismissClickListener implements View.OnClickListener {
    final DialogDownload dialog;

    DialogDismissClickListener(DialogDownload dialog) {
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        dialog.dismiss();
    }
}
