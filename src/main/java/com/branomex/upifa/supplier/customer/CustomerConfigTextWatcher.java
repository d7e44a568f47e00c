/*
 * Clamps what is typed into CustomerConfigActivity's input field and shows its hint text only when
 * clamping happened. For the start-line type, a value above 100000 becomes 100000; for any other
 * type, text is cut to six characters.
 */
package com.branomex.upifa.supplier.customer;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class CustomerConfigTextWatcher implements TextWatcher {
    final CustomerConfigActivity activity;

    CustomerConfigTextWatcher(CustomerConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String value = s.toString().trim();
        // Empty or all-blank input leaves the hint as it was.
        if (!"".equals(value)) {
            if (activity.type == CustomerConfigActivity.TYPE_START_LINE) {
                if (Double.parseDouble(value) > 100000) {
                    // setText re-enters this watcher at once, and that inner call hides the hint
                    // because 100000 is not above the limit. The hint must therefore be made
                    // visible after setText, and setSelection(6) then puts the cursor at the end
                    // of the six characters.
                    activity.inputEdit.setText("100000");
                    activity.hintText.setVisibility(View.VISIBLE);
                    activity.inputEdit.setSelection(6);
                } else {
                    activity.hintText.setVisibility(View.GONE);
                }
            } else {
                if (value.length() > 6) {
                    // As in the start-line case, the inner call sees six characters and hides the
                    // hint, so the hint is shown again only after setText.
                    activity.inputEdit.setText(value.substring(0, 6));
                    activity.hintText.setVisibility(View.VISIBLE);
                    activity.inputEdit.setSelection(6);
                } else {
                    activity.hintText.setVisibility(View.GONE);
                }
            }
        }
    }
}
