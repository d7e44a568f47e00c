/*
 * Started by LoginResponseListener on its own thread. It stores the logged-in user through User,
 * updating when User.isExist finds its user_id and inserting otherwise.
 */
package com.branomex.upifa.supplier.auth;

import com.branomex.upifa.supplier.dal.User;
import com.branomex.upifa.supplier.model.UserModel;

final class SaveUserRunnable implements Runnable {
    final LoginResponseListener parent;
    private final UserModel model;

    SaveUserRunnable(final LoginResponseListener parent, final UserModel model) {
        this.parent = parent;
        this.model = model;
    }

    @Override
    public final void run() {
        if (User.isExist(model.user.user_id)) {
            User.update(model.user);
        } else {
            User.insert(model.user);
        }
    }
}
