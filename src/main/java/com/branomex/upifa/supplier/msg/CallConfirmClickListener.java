/*
 * Confirm-button handler for the call dialog. It dismisses the dialog first, then builds a tel:
 * URI from the activity's messageItem.mobile and passes it with the activity context to
 * SysUtil.phoneCall.
 */
package com.branomex.upifa.supplier.msg;

import android.view.View;

import com.branomex.upifa.supplier.ui.widget.DialogCommon;
import com.branomex.util.SysUtil;

final class CallConfirmClickListener implements View.OnClickListener {
    final CallDialogClickListener outer;
    private final DialogCommon dialog;

    CallConfirmClickListener(CallDialogClickListener outer, DialogCommon dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Plain string concatenation, so a mobile of "123" gives "tel:123" and a null mobile gives
        // "tel:null".
        String uri = "tel:" + outer.activity.messageItem.mobile;
        SysUtil.phoneCall(outer.activity.context, uri);
    }
}
