/*
 * Draws a layer's sounds as bars on a time axis and lets a tap select one. Each setter stores its
 * value and calls invalidate, so onDraw repaints from layer, audioColorMap, selectedSoundIndex and
 * progress. positionOf maps a time to x as time / layer.length × width; onDraw and findSoundAt
 * both return early when the layer is null or its length is not positive, which keeps that
 * division away from a zero length. onTouchEvent finds the nearest sound with findSoundAt, selects
 * it on ACTION_UP and then runs the listener.
 */
package com.mobile.xaman.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import app.remix.model.Remix;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Draws one layer's timeline: a bar per sound at startTime / layer.length of the width, in the
 * colour of its audioId, the selected sound at full height with an outline, and the playback
 * progress as a vertical line. A selected index outside the sound list (for example -1) marks
 * nothing.
 */
public final class LayerView extends View {

    /**
     * Fill for a sound whose audioId has no entry in audioColorMap.
     */
    private static final int NEUTRAL_COLOR = 0xFF9E9E9E;

    private Remix.Layer layer;

    private Map<Long, Integer> audioColorMap = Collections.emptyMap();

    /**
     * -1 selects nothing, because onDraw compares it with each sound index and no index is
     * negative.
     */
    private int selectedSoundIndex = -1;

    /**
     * Uses the same scale as sound startTime and layer length, since positionOf places both the
     * bars and this line.
     */
    private long progress;

    /**
     * Starts as a no-op so onTouchEvent can invoke it without a null check.
     */
    private Function0<Unit> onSelectedSoundChanged = () -> Unit.INSTANCE;

    private final Paint soundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final float soundWidth;

    private final float touchSlop;

    public LayerView(Context context) {
        this(context, null);
    }

    public LayerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public LayerView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Example at density 2: bars are 8 px wide, and a tap counts within 32 px of a bar's
        // centre.
        float density = context.getResources().getDisplayMetrics().density;
        this.soundWidth = 4 * density;
        this.touchSlop = 16 * density;
        this.outlinePaint.setStyle(Paint.Style.STROKE);
        this.outlinePaint.setStrokeWidth(2 * density);
        this.outlinePaint.setColor(Color.WHITE);
        this.progressPaint.setStrokeWidth(2 * density);
        this.progressPaint.setColor(Color.WHITE);
    }

    public final void setLayer(Remix.Layer layer) {
        this.layer = layer;
        invalidate();
    }

    public final Map<Long, Integer> getAudioColorMap() {
        return this.audioColorMap;
    }

    public final void setAudioColorMap(Map<Long, Integer> audioColorMap) {
        this.audioColorMap = audioColorMap;
        invalidate();
    }

    public final int getSelectedSoundIndex() {
        return this.selectedSoundIndex;
    }

    /**
     * Stores the index as given; LayerLayout wraps an index that runs past either end.
     */
    public final void setSelectedSoundIndex(int selectedSoundIndex) {
        this.selectedSoundIndex = selectedSoundIndex;
        invalidate();
    }

    public final long getProgress() {
        return this.progress;
    }

    public final void setProgress(long progress) {
        this.progress = progress;
        invalidate();
    }

    public final void setOnSelectedSoundChanged(Function0<Unit> listener) {
        this.onSelectedSoundChanged = listener;
    }

    /**
     * A null layer or a null sound list reads as empty, so the loops in onDraw and findSoundAt run
     * zero times.
     */
    private List<Remix.Sound> getSounds() {
        Remix.Layer currentLayer = this.layer;
        if (currentLayer == null || currentLayer.sounds == null) {
            return Collections.emptyList();
        }
        return currentLayer.sounds;
    }

    /**
     * Callers first check that the layer is non-null and its length is positive. Example: length
     * 5000, width 1000 px, time 1250 gives 250 px.
     */
    private float positionOf(long time) {
        return (float) time / this.layer.length * getWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Remix.Layer currentLayer = this.layer;
        if (currentLayer == null || currentLayer.length <= 0) {
            return;
        }
        float height = getHeight();
        List<Remix.Sound> sounds = getSounds();
        for (int index = 0; index < sounds.size(); index++) {
            Remix.Sound sound = sounds.get(index);
            // The long audioId is boxed to Long for the lookup, which matches the map's key type.
            Integer color = this.audioColorMap.get(sound.audioId);
            this.soundPaint.setColor(color != null ? color : NEUTRAL_COLOR);
            // The bar is centred on the start time: with x at 250 and a width of 8 it spans 246 to
            // 254.
            float left = positionOf(sound.startTime) - this.soundWidth / 2;
            float right = left + this.soundWidth;
            // The selected bar takes the full height and gets the outline drawn over its fill.
            // Other bars take the middle half, from a quarter to three quarters of the height.
            if (index == this.selectedSoundIndex) {
                canvas.drawRect(left, 0, right, height, this.soundPaint);
                canvas.drawRect(left, 0, right, height, this.outlinePaint);
            } else {
                canvas.drawRect(left, height / 4, right, height * 3 / 4, this.soundPaint);
            }
        }
        float progressX = positionOf(this.progress);
        canvas.drawLine(progressX, 0, progressX, height, this.progressPaint);
    }

    /**
     * A tap on a sound selects it and reports the change. Inside a layer row that has its own
     * click listeners the touch is left to the row, so the row keeps its click and long click.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Walks up the parents only as far as the first LayerLayout. The loop also ends when a
        // parent is not a View.
        for (ViewParent parent = getParent(); parent instanceof View; parent = parent.getParent()) {
            if (parent instanceof LayerLayout) {
                if (((View) parent).hasOnClickListeners()) {
                    return false;
                }
                break;
            }
        }
        int index = findSoundAt(event.getX());
        // Touches that are away from every sound are not consumed.
        if (index < 0) {
            return false;
        }
        // Every event near a sound returns true, ACTION_DOWN included, which Android requires
        // before it delivers the later ACTION_UP here. The selection only changes on UP.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            setSelectedSoundIndex(index);
            this.onSelectedSoundChanged.invoke();
        }
        return true;
    }

    /**
     * Returns the index of the sound closest to x within the touch slop, or -1.
     */
    private int findSoundAt(float x) {
        Remix.Layer currentLayer = this.layer;
        if (currentLayer == null || currentLayer.length <= 0) {
            return -1;
        }
        int found = -1;
        // Because the search starts at touchSlop, only a sound strictly closer than the slop can
        // match. The strict < keeps the first sound when two are equally close.
        float closest = this.touchSlop;
        List<Remix.Sound> sounds = getSounds();
        for (int index = 0; index < sounds.size(); index++) {
            float distance = Math.abs(positionOf(sounds.get(index).startTime) - x);
            if (distance < closest) {
                found = index;
                closest = distance;
            }
        }
        return found;
    }
}
