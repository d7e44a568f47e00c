/*
 * Rebuilds User objects for Android's Parcel system, handing each read to the User(Parcel)
 * constructor; newArray supplies typed arrays.
 */
package com.branomex.upifa.supplier.dal;

import android.os.Parcel;
import android.os.Parcelable;

final class UserParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return new User(source);
    }

    @Override
    public final Object[] newArray(int newSize) {
        return new User[newSize];
    }
}
