/*
 * List item click handler that hides the soft keyboard of the activity's inputEdit through
 * SysUtil.hideSoftInput, whichever row is tapped.
 */
package com.branomex.upifa.supplier.msg;

import android.view.View;
import android.widget.AdapterView;

import com.branomex.util.SysUtil;

final class ItemClickHideKeyboardListener implements AdapterView.OnItemClickListener {
    final MessageActionActivity activity;

    ItemClickHideKeyboardListener(MessageActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SysUtil.hideSoftInput(activity.inputEdit);
    }
}
