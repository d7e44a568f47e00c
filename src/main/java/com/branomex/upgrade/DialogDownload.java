/*
 * A themed dialog showing a progress bar and a cancel control. Its views are found only in
 * onCreate, so both getters return null until the dialog is first created. The window is then
 * stretched to the screen size that DensityUtil reports.
 */
package com.branomex.upgrade;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.branomex.util.DensityUtil;
import com.branomex.util.R;

public class DialogDownload extends Dialog {

	private ProgressBar progressBar;
	private TextView cancelButton;

	public DialogDownload(Context context) {
		super(context, R.style.loadingDialogStyle);
	}

	public DialogDownload(Context context, int theme) {
		super(context, theme);
	}

	public TextView getCancelButton() {
		return cancelButton;
	}

	public ProgressBar getProgressBar() {
		return progressBar;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_download);
		progressBar = (ProgressBar) findViewById(R.id.dialog_download_progress);
		cancelButton = (TextView) findViewById(R.id.dialog_download_cancel);
		// By default the cancel text just dismisses the dialog. Callers can replace the listener
		// through getCancelButton().
		cancelButton.setOnClickListener(new DialogDismissClickListener(this));
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.width = DensityUtil.getScreenSize().screenWidth;
		lp.height = DensityUtil.getScreenSize().screenHeight;
		getWindow().setAttributes(lp);
	}

	public void setCancelButton(TextView cancelButton) {
		// Only swaps the field, with no listener or layout change. If called before creation,
		// onCreate overwrites it with the inflated view.
		this.cancelButton = cancelButton;
	}
}
