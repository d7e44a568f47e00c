package com.branomex.upifa.supplier.profile;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.BaseActivity;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.dal.CustomerHelper;
import com.branomex.upifa.supplier.dal.User;

/**
 * 商家发布: the store's notice. It is loaded from the server into the editor, published with the
 * submit button and taken down with the revoke button; the title's right icon opens the rules.
 */
public class AnnouncementActivity extends BaseActivity {

	public static class AnnouncementItem {
		public String id;
		public String campaign_details;
		public int status;
		public String rule_href;
	}

	final String TAG = "AnnouncementActivity";

	EditText contentEdit;
	TextView countText;
	TextView tipText;
	Button submitButton;
	Button revokeButton;

	int maxLength = 200;
	String originalText = "";
	AnnouncementItem currentItem;
	/**
	 * Whether the page shows the notice as published (status 1).
	 */
	boolean noticeShown = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_announcement);

		getTitleManager().getTvSubject().setText("商家发布");
		getTitleManager().getIvRight().setImageResource(R.drawable.coupon_rules);
		getTitleManager().getIvRight().setOnClickListener(new AnnouncementRuleClickListener(this));

		contentEdit = (EditText) findViewById(R.id.announcement_content);
		countText = (TextView) findViewById(R.id.announcement_count);
		tipText = (TextView) findViewById(R.id.announcement_tip);
		submitButton = (Button) findViewById(R.id.announcement_submit);
		revokeButton = (Button) findViewById(R.id.announcement_revoke);

		countText.setText(maxLength + "");
		contentEdit.addTextChangedListener(new NoticeTextWatcher(this));
		submitButton.setOnClickListener(new AddNoticeClickListener(this));
		revokeButton.setOnClickListener(new UpdateNoticeClickListener(this));

		showWaiting();
		CustomerHelper.getNotice(TAG, User.getCurrentUser().user_id,
				new AnnouncementLoadListener(this), new AnnouncementLoadErrorHandler(this));
	}

	void addNotice() {
		String content = contentEdit.getText().toString().trim();
		if (currentItem == null) {
			CustomToast.showToastMiddle(R.string.network_error);
		} else if ("".equals(content)) {
			CustomToast.showToastMiddle("公告内容不能为空");
		} else if (content.length() > maxLength) {
			CustomToast.showToastMiddle("公告内容不能超过" + maxLength + "个字");
		} else if (noticeShown && content.equals(originalText)) {
			CustomToast.showToastMiddle("公告内容没有修改");
		} else {
			showWaiting();
			String params = "campaign_details=" + Uri.encode(content);
			CustomerHelper.addNotice(TAG, params, new AddNoticeResponseListener(this, content),
					new AddNoticeErrorHandler(this));
		}
	}

	/**
	 * Takes the current notice down (status 0); the revoke button shows only while a loaded notice
	 * is published.
	 */
	void updateNotice() {
		showWaiting();
		String params = "id=" + currentItem.id + "&status=0";
		CustomerHelper.updateNotice(TAG, params, new UpdateNoticeResponseListener(this),
				new AnnouncementErrorHandler(this));
	}

	void toggleNoticeState() {
		noticeShown = !noticeShown;
		revokeButton.setVisibility(noticeShown ? View.VISIBLE : View.GONE);
		tipText.setText(noticeShown ? "公告展示中" : "当前没有展示中的公告");
	}

	/**
	 * Brings the page back in line with the loaded notice's status.
	 */
	void updatePageTip() {
		boolean shown = currentItem != null && currentItem.status == 1;
		if (shown != noticeShown) {
			toggleNoticeState();
		}
	}
}
