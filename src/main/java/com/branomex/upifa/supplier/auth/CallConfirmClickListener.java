/*
 * Confirm action for the call dialog opened by ServiceCallClickListener. It dismisses the dialog,
 * then dials the login_tel_num resource as a "tel:" URI through SysUtil.phoneCall, reaching the
 * login activity via the parent listener.
 */
package com.branomex.upifa.supplier.auth;

import android.view.View;

import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.ui.widget.DialogCommon;
import com.branomex.util.SysUtil;

final class CallConfirmClickListener implements View.OnClickListener {
    final ServiceCallClickListener parent;
    private final DialogCommon dialog;

    CallConfirmClickListener(final ServiceCallClickListener parent, final DialogCommon dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        dialog.dismiss();
        final String phone = "tel:" + parent.activity.getString(R.string.login_tel_num);
        SysUtil.phoneCall(parent.activity.context, phone);
    }

}
