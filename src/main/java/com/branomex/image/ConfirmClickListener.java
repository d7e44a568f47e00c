package com.branomex.image;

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
	  // Before initialization no clip runs; the result carries a fresh time-based key and an empty
	  // points array instead.
	  if (activity.initialized)
	  {
	    activity.clipImage();
	    activity.intent.putExtra("cropImageUrl", activity.outputPath);
	    // -1 is Activity.RESULT_OK, so the caller treats both branches as success.
	    activity.setResult(-1, activity.intent);
	    activity.finish();
	  } else
	  {
	    String s = Util.getRandomStringByTime();
	    activity.clipView.getBitmap();
	    activity.intent.putExtra("bmpagent", s);
	    activity.intent.putExtra("points", new float[0]);
	    activity.setResult(-1, activity.intent);
	    activity.finish();
	    return;
	  }
	}
}
