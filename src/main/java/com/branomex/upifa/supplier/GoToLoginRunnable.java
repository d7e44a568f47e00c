/*
 * Leaves the splash screen for login: it starts LoginActivity from the SplashActivity it was built
 * with, then finishes that splash activity so Back does not return to it.
 */
package com.branomex.upifa.supplier;

import android.content.Intent;

import com.branomex.upifa.supplier.auth.LoginActivity;

final class GoToLoginRunnable implements Runnable {
    final SplashActivity splashActivity;

    GoToLoginRunnable(final SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void run() {
        final Intent intent = new Intent(splashActivity, LoginActivity.class);
        splashActivity.startActivity(intent);
        splashActivity.finish();
    }
}
