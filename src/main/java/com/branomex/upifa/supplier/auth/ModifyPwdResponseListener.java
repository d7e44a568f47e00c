/*
 * Handles the change-password result. Success shows a toast and calls
 * BroadcastUtil.refreshNeedLogin, the same call NavMessageCountListener makes for NEED_RELOGIN.
 * Every other result, including a null response, is treated as a wrong old password: the old field
 * is cleared and refocused and the error text appears.
 */
package com.branomex.upifa.supplier.auth;

import android.view.View;

import com.android.volley.Response.Listener;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.model.ModelBase;
import com.branomex.upifa.supplier.util.BroadcastUtil;

final class ModifyPwdResponseListener implements Listener {
    final ModifyPwdClickListener parent;

    ModifyPwdResponseListener(final ModifyPwdClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onResponse(final Object response) {
        final ModelBase mb = (ModelBase) response;
        parent.activity.hideWaiting();
        if (mb != null && mb.errno == 0) {
            CustomToast.showToast(R.string.modify_success_str, 2000);
            BroadcastUtil.refreshNeedLogin();
        } else {
            parent.activity.oldPwdInput.setText("");
            parent.activity.oldPwdInput.requestFocus();
            parent.activity.errorText.setVisibility(View.VISIBLE);
            parent.activity.errorText.setText(R.string.modify_pwd_error_old_error);
        }
    }

}
