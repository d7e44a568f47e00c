/*
 * Ends CommonRoundClipActivity with RESULT_OK on a confirm tap, filling its result intent from
 * activity state. If the activity is initialized, clipImage runs first and the output path is
 * returned under "cropImageUrl". Otherwise a time-based string goes under "bmpagent" with an empty
 * "points" array.
 */
package com.branomex.image;

import android.app.Activity;
import android.view.View;

import com.branomex.util.Util;

final class ConfirmClickListener
    implements android.view.View.OnClickListener
{
	final CommonRoundClipActivity activity;

	ConfirmClickListener(CommonRoundClipActivity activity)
	{
	  super();
    this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
	  if (activity.initialized)
	  {
	    activity.clipImage();
	    activity.intent.putExtra("cropImageUrl", activity.outputPath);
	    // Both branches answer RESULT_OK, so the caller treats either as success.
	    activity.setResult(Activity.RESULT_OK, activity.intent);
	    activity.finish();
	  } else
	  {
	    String s = Util.getRandomStringByTime();
	    activity.clipView.getBitmap();
	    activity.intent.putExtra("bmpagent", s);
	    activity.intent.putExtra("points", new float[0]);
	    activity.setResult(Activity.RESULT_OK, activity.intent);
	    activity.finish();
	    return;
	  }
	}
}
