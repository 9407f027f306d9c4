/*
 * Parcelable pack of a name, a list of sticker strings and a timestamp. The Parcel constructor
 * reads fields in exactly the order writeToParcel writes them, and StickerPackCreator supplies
 * CREATOR.
 */
package com.daldevia.pubgStickersForWhatsApp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

class StickerPack implements Parcelable {
    String name;
    List<String> stickers;
    long timestamp;

    protected StickerPack(Parcel in) {
        name = in.readString();
        stickers = in.createStringArrayList();
        timestamp = in.readLong();
    }

    StickerPack(String name, List<String> stickers) {
        this.name = name;
        // Timestamp stays 0 until setTimestamp is called.
        this.stickers = stickers;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public static final Creator<StickerPack> CREATOR = new StickerPackCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeStringList(stickers);
        dest.writeLong(timestamp);
    }
}
