/*
 * Click handler for the send-code button. An empty trimmed mobile only shows a toast. Otherwise it
 * shows the waiting indicator and asks User.getStaffInfoByMobile about that number, and
 * SendCodeResponseListener treats a successful lookup as the code having been sent.
 */
package com.branomex.upifa.supplier.auth;

import android.view.View;

import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.dal.User;

final class SendCodeClickListener implements android.view.View.OnClickListener {
    final AuthCodeActivity activity;

    SendCodeClickListener(final AuthCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        final String mobile = activity.mobileInput.getText().toString().trim();
        if ("".equals(mobile)) {
            CustomToast.showToastMiddle(R.string.mobile_empty_str);
        } else {
            activity.showWaiting();
            final String param = "mobile=" + mobile;
            User.getStaffInfoByMobile(param, new SendCodeResponseListener(this),
                    new SendCodeErrorListener(this));
        }
    }

}
