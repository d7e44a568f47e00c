/*
 * Runs on the UI thread with the body of an upload that returned HTTP 200 and acts on its errno.
 * errno 0 resets the form, focuses the name field and shows the new-good dialog. NEED_RELOGIN
 * broadcasts a login request. Any other code toasts errmsg, or a generic message when errmsg is
 * empty.
 */
package com.branomex.upifa.supplier.goods;

import com.branomex.model.ReturnModel;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.ui.widget.DialogNewGood;
import com.branomex.upifa.supplier.util.BroadcastUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class GoodUploadResultHandler implements Runnable {
	private final StringBuilder response;
	
	GoodUploadResultHandler(GoodUploadTask task, StringBuilder response) {
		this.task = task;
		this.response = response;
	}
	
	@Override
	public void run() {
		try {
			JSONObject jsonResponse = new JSONObject(response.toString());
			// getInt and getString throw JSONException when a key is missing, so both errno and
			// errmsg must be present, even on success; otherwise the parse-error toast is shown.
			int errno = jsonResponse.getInt("errno");
			String errmsg = jsonResponse.getString("errmsg");
			if (errno == 0) {
				GoodNewActivity.resetForm(task.activity);
				task.activity.nameEdit.requestFocus();
				// 弹出成功加入商品库框
				DialogNewGood dlgNewGood = new DialogNewGood(task.activity.context);
				dlgNewGood.show();
			} else if (errno == ReturnModel.NEED_RELOGIN) { // 用户认证不通过，需重新登录
				BroadcastUtil.refreshNeedLogin();
			} else {
				if (errmsg != null && ! "".equals(errmsg)) {
					CustomToast.showToast(errmsg);
				} else {
					CustomToast.showToast("服务器返回错误代码");
				}
			}
		} catch (JSONException e) {
			CustomToast.showToast("解析数据错误");
			e.printStackTrace();
		}
	}

	final GoodUploadTask task;
}
