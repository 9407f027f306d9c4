/*
 * Parcelable holder of one sticker's image file name; the parcel carries only that string, written
 * by writeToParcel and read in the same order by the Parcel constructor.
 */
package com.daldevia.pubgStickersForWhatsApp;

import android.os.Parcel;
import android.os.Parcelable;

class Sticker implements Parcelable {
    String imageFileName;

    /**
     * Reads the image file name as writeToParcel writes it.
     */
    protected Sticker(Parcel in) {
        imageFileName = in.readString();
    }

    Sticker(String imageFileName) {
        this.imageFileName = imageFileName;
    }

    public static final Creator<Sticker> CREATOR = new StickerCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageFileName);
    }
}
