/*
 * Robolectric tests of the sticker pack list: the rows reached from the start button, their
 * survival across recreation, and the Parcel round trip of packs and stickers.
 */
package com.daldevia.pubgStickersForWhatsApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Parcel;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StickerPacksTest {

    /**
     * Reads "name: count" from each row attached to the list, after checking the list is a
     * BottomFadingRecyclerView with its vertical fading edge on.
     */
    private static List<String> rows(EntryActivity activity) {
        RecyclerView list = activity.findViewById(R.id.sticker_pack_list);
        assertTrue(list instanceof BottomFadingRecyclerView);
        assertTrue(list.isVerticalFadingEdgeEnabled());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(android.R.id.text1)).getText() + ": "
                    + ((TextView) list.getChildAt(i).findViewById(android.R.id.text2)).getText());
        }
        return rows;
    }

    @Test
    public void startLeadsToThePacksKeptAcrossRecreation() {
        A_Main home = A_MainTest.launch();
        home.findViewById(R.id.start_text).performClick();
        ActivityController<EntryActivity> controller =
                Robolectric.buildActivity(EntryActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        // Both rows come from the pack folders under stickers/ in the assets.
        List<String> expected = Arrays.asList("Faces: 3 stickers", "Signs: 2 stickers");
        assertEquals(expected, rows(controller.get()));

        // A mark set before recreation shows that the packs come back from the saved state.
        controller.get().stickerPacks.get(0).setTimestamp(7L);
        // Recreation saves state and builds a new activity, so controller.get() now returns a
        // different instance.
        controller.recreate();
        assertEquals(expected, rows(controller.get()));
        assertEquals(7L, controller.get().stickerPacks.get(0).timestamp);

        // Up finishes the list screen.
        shadowOf(controller.get()).clickMenuItem(android.R.id.home);
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void packAndStickerSurviveParcelling() {
        StickerPack pack = new StickerPack("Faces", Arrays.asList("a.png", "b.png"));
        pack.setTimestamp(42L);
        // Pack and sticker share one parcel back to back; rewinding to 0 and reading in the same
        // order is needed, as each read consumes its bytes.
        Parcel parcel = Parcel.obtain();
        pack.writeToParcel(parcel, 0);
        new Sticker("a.png").writeToParcel(parcel, 0);
        parcel.setDataPosition(0);

        StickerPack packBack = StickerPack.CREATOR.createFromParcel(parcel);
        Sticker stickerBack = Sticker.CREATOR.createFromParcel(parcel);
        assertEquals("Faces", packBack.name);
        assertEquals(pack.stickers, packBack.stickers);
        assertEquals(42L, packBack.timestamp);
        assertEquals("a.png", stickerBack.imageFileName);
    }
}
