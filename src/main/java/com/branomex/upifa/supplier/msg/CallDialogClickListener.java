/*
 * The confirm button is relabelled and wired only after show() has run. Its
 * CallConfirmClickListener gets this listener, for reaching the activity and its number, and the
 * dialog itself, so it can dismiss the dialog before calling.
 */
package com.branomex.upifa.supplier.msg;

import android.view.View;

import com.branomex.upifa.supplier.ui.widget.DialogCommon;

/**
 * Toggles the customer panel, then shows a confirm dialog holding messageItem.mobile.
 */
final class CallDialogClickListener implements View.OnClickListener {
    final MessageActionActivity activity;

    CallDialogClickListener(MessageActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MessageActionActivity.toggleDetailPanel(activity);
        DialogCommon dialog = new DialogCommon(activity.context
                , activity.messageItem.mobile);
        dialog.show();
        dialog.getConfirmButton().setText("呼叫");
        // A new confirm listener is made on each click, bound to the dialog created by that same
        // click.
        dialog.getConfirmButton().setOnClickListener(new CallConfirmClickListener(this, dialog));
    }
}
