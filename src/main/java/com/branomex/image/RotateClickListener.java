/*
 * Each tap advances the activity's clipState by 90 degrees, shows the caller-supplied button image
 * for the new state, then has the activity rotate the image by 90. clipState is shared activity
 * state that this listener both reads and writes.
 */
package com.branomex.image;

import android.graphics.Bitmap;
import android.view.View;

final class RotateClickListener
    implements android.view.View.OnClickListener
{
	final CommonRoundClipActivity activity;
	private final Bitmap bitmap0;
	private final Bitmap bitmap180;
	private final Bitmap bitmap270;
	private final Bitmap bitmap90;

	RotateClickListener(CommonRoundClipActivity activity, Bitmap bitmap0, Bitmap bitmap90, Bitmap bitmap180, Bitmap bitmap270)
	{
	  super();
    this.activity = activity;
    this.bitmap0 = bitmap0;
    this.bitmap90 = bitmap90;
    this.bitmap180 = bitmap180;
    this.bitmap270 = bitmap270;
	}

	@Override
	public final void onClick(View view)
	{
	  activity.clipState = activity.clipState + 90;
	  // Wraps 270+90 back to 0. A clipState that is not a multiple of 90 matches no case, so the
	  // button image stays the same while the image still rotates.
	  activity.clipState = activity.clipState % 360;
	  switch (activity.clipState)
	  {

	  case 0:
	    activity.rotateButton.setImageBitmap(bitmap0);
	    break;

	  case 90:
		  activity.rotateButton.setImageBitmap(bitmap90);
	    break;

	  case 180:
		  activity.rotateButton.setImageBitmap(bitmap180);
	    break;

	  case 270:
		  activity.rotateButton.setImageBitmap(bitmap270);
	    break;
	  }
	  activity.rotateImage(90);
	}
}
