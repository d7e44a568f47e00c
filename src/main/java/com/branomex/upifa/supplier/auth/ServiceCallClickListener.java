/*
 * Click handler for the service text on the login screen. It shows a DialogCommon holding the
 * login_tel_num string and relabels the dialog's confirm button, whose CallConfirmClickListener
 * dismisses the dialog and dials that number.
 */
package com.branomex.upifa.supplier.auth;

import android.view.View;

import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.ui.widget.DialogCommon;

final class ServiceCallClickListener implements View.OnClickListener {
    final LoginActivity activity;

    ServiceCallClickListener(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        // 弹出确认框
        final DialogCommon dialog = new DialogCommon(activity.context, activity.getString(R.string.login_tel_num));
        dialog.show();
        dialog.getConfirmButton().setText("呼叫");
        dialog.getConfirmButton().setOnClickListener(new CallConfirmClickListener(this, dialog));
    }

}
