/*
 * RecyclerView that never draws a fading edge at the top while leaving the bottom edge to the
 * superclass.
 */
package com.daldevia.pubgStickersForWhatsApp;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class BottomFadingRecyclerView extends RecyclerView {
    public BottomFadingRecyclerView(Context context) {
        super(context);
    }

    public BottomFadingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomFadingRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected float getTopFadingEdgeStrength() {
        // Zero strength removes the top fade; the bottom strength stays whatever RecyclerView
        // computes.
        return 0.0f;
    }
}
