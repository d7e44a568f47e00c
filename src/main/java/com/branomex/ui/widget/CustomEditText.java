package com.branomex.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

/**
 * EditText that reports the key events it receives before the input method (e.g. back while
 * the soft keyboard is shown) to a listener.
 */
public class CustomEditText extends EditText {

	public interface KeyImeChange {
		void onKeyIme(int keyCode, KeyEvent event);
	}

	private KeyImeChange keyImeChangeListener;

	public CustomEditText(Context context) {
		super(context);
	}

	public CustomEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setKeyImeChangeListener(KeyImeChange listener) {
		keyImeChangeListener = listener;
	}

	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event) {
		if (keyImeChangeListener != null) {
			// The listener only observes, and the event still goes on to the default handling.
			keyImeChangeListener.onKeyIme(keyCode, event);
		}
		// The superclass result is returned unchanged, so the listener cannot consume the key.
		return super.onKeyPreIme(keyCode, event);
	}
}
