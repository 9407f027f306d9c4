/*
 * Lists the packs as two-line rows, name over sticker count. onCreate fills stickerPacks, from the
 * assets on a fresh start or from the saved bundle after recreation, before attaching the adapter,
 * which reads that same list for each row and for its count.
 */
package com.daldevia.pubgStickersForWhatsApp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Lists the sticker packs that ship in the assets, one folder per pack under stickers/.
 */
public class EntryActivity extends BaseActivity {
    private static final String STICKERS_FOLDER = "stickers";
    private static final String STICKER_PACKS = "sticker_packs";
    /**
     * Read by the adapter and saved in onSaveInstanceState; it must be non-null before the list
     * lays out rows.
     */
    ArrayList<StickerPack> stickerPacks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.entry_activity);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // After recreation the packs come back from the saved state instead of the assets.
        if (savedInstanceState != null) {
            stickerPacks = savedInstanceState.getParcelableArrayList(STICKER_PACKS);
        } else {
            stickerPacks = readStickerPacks();
        }

        RecyclerView packList = findViewById(R.id.sticker_pack_list);
        packList.setLayoutManager(new LinearLayoutManager(this));
        packList.setAdapter(new StickerPackAdapter());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the key onCreate reads, so recreation skips the asset scan and keeps any
        // changes made to the packs.
        outState.putParcelableArrayList(STICKER_PACKS, stickerPacks);
    }

    private ArrayList<StickerPack> readStickerPacks() {
        ArrayList<StickerPack> packs = new ArrayList<>();
        Set<String> names = new LinkedHashSet<>();
        try {
            // Some asset managers list the files inside the pack folders too, as "pack/file".
            for (String entry : getAssets().list(STICKERS_FOLDER)) {
                // Only the first path segment is kept, so "Faces" and "Faces/a.png" both become
                // "Faces", and the LinkedHashSet drops the duplicate while keeping first-seen
                // order.
                names.add(entry.split("/")[0]);
            }
            for (String name : names) {
                // Every entry in the pack folder counts as a sticker, whatever its type.
                packs.add(new StickerPack(name, Arrays.asList(getAssets().list(STICKERS_FOLDER + "/" + name))));
            }
        } catch (IOException e) {
            // A read failure ends onCreate with an unchecked exception.
            throw new IllegalStateException("Cannot read the sticker packs", e);
        }
        return packs;
    }

    private class StickerPackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_2, parent, false);
            // ViewHolder is abstract, so an empty anonymous subclass holds the built-in row.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            StickerPack stickerPack = stickerPacks.get(position);
            TextView name = holder.itemView.findViewById(android.R.id.text1);
            TextView count = holder.itemView.findViewById(android.R.id.text2);
            name.setText(stickerPack.name);
            count.setText(getString(R.string.sticker_count, stickerPack.stickers.size()));
        }

        @Override
        public int getItemCount() {
            return stickerPacks.size();
        }
    }
}
