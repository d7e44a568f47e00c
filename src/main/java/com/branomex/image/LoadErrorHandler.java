/*
 * Shows a two-second "failed to load image" toast when a message with what equal to 0 arrives;
 * every other message code is ignored.
 */
package com.branomex.image;

import android.os.Handler;
import android.os.Message;

import com.branomex.ui.widget.CustomToast;

final class LoadErrorHandler extends Handler
{
  final CommonRoundClipActivity activity;

  LoadErrorHandler(CommonRoundClipActivity activity)
  {
	  super();
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message message)
  {
    switch (message.what)
    {
     
    case 0:
    	CustomToast.showToast("加载图片失败", 2000);
      break;
    }
  }
}
