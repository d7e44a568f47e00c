/*
 * When the attached view is clicked, opens UserProfileActivity from ProfileActivity using an
 * explicit intent built on the activity's context field.
 */
package com.branomex.upifa.supplier.profile;

import android.content.Intent;
import android.view.View;

final class OpenUserProfileListener implements View.OnClickListener {

  OpenUserProfileListener(ProfileActivity that) {
    activity = that;
  }

  final ProfileActivity activity;

  public final void onClick(View v) {
    Intent intent = new Intent(activity.context, UserProfileActivity.class);
    activity.startActivity(intent);
  }

}
