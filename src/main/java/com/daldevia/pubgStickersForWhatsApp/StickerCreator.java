/*
 * Parcelable creator that rebuilds Sticker objects from a Parcel and allocates Sticker arrays of
 * the requested size.
 */
package com.daldevia.pubgStickersForWhatsApp;

import android.os.Parcel;
import android.os.Parcelable;

final class StickerCreator implements Parcelable.Creator<Sticker> {
    @Override
    public Sticker createFromParcel(Parcel in) {
        return new Sticker(in);
    }

    @Override
    public Sticker[] newArray(int size) {
        return new Sticker[size];
    }
}
