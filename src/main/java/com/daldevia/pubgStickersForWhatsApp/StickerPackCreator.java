/*
 * Parcelable creator for StickerPack that delegates to its Parcel constructor and allocates
 * StickerPack arrays of the requested size.
 */
package com.daldevia.pubgStickersForWhatsApp;

import android.os.Parcel;
import android.os.Parcelable;

final class StickerPackCreator implements Parcelable.Creator<StickerPack> {
    @Override
    public StickerPack createFromParcel(Parcel in) {
        return new StickerPack(in);
    }

    @Override
    public StickerPack[] newArray(int size) {
        return new StickerPack[size];
    }
}
