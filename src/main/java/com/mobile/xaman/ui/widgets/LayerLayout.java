/*
 * Displays one remix layer through the inflated view_layer layout and plays that layer's sounds as
 * playback progress passes them. The LayerView child owns the selected sound index and the
 * progress, while this class keeps the layer, the audio list and the muted flag, and forwards
 * every selection change to onSelectedSoundChanged. A SimpleExoPlayer is built on each attach and
 * released on detach, and every player call checks for null, so play, pause and resume do nothing
 * before the first attach. MediaManager is resolved lazily from Koin and is needed only when a
 * sound is actually prepared.
 */
package com.mobile.xaman.ui.widgets;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.remix.core.AppIds;
import app.remix.model.AudioItem;
import app.remix.model.Remix;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.DefaultRenderersFactory;

import com.mobile.xaman.R;
import com.mobile.xaman.data.MediaManager;

import kotlin.Lazy;
import i.l_2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.koin.core.component.KoinComponent;

public final class LayerLayout extends ConstraintLayout implements KoinComponent {

    /**
     * Holds one reflection reference to the mediaManager property, filled in by the static block.
     */
    public static final KProperty[] $$delegatedProperties;

    public List<AudioItem> audioList;

    public Remix.Layer layer;

    public SimpleExoPlayer player;

    /**
     * Koin must already be started when a LayerLayout is constructed, because the root scope is
     * fetched here, but MediaManager itself is resolved only on the first getMediaManager call.
     */
    public final Lazy mediaManagerDelegate = kotlin.LazyKt.lazy(new MediaManagerProvider(getKoin().getScopeRegistry().getRootScope(), null, null));

    public kotlin.jvm.functions.Function0<kotlin.Unit> onSelectedSoundChanged;

    /**
     * While true, playSoundAt ignores every trigger and the volume icon shows the off state.
     */
    public boolean muted;

    /**
     * Created on first lookup and keyed by view id.
     */
    public HashMap _$_findViewCache;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LayerLayout.class), "mediaManager", "getMediaManager()Lcom/mobile/xaman/data/MediaManager;");
        Reflection.property1(property);
        properties[0] = property;
        $$delegatedProperties = properties;
    }

    public LayerLayout(Context context) {
        this(context, null, 0);
    }

    public LayerLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public LayerLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Must run before any cached lookup, since findViewById finds none of these children until
        // the layout is inflated.
        ConstraintLayout.inflate(context, R.layout.view_layer, this);
        // muted starts false, so this sets the volume-up icon, and resumePlayer does nothing
        // because no player exists yet.
        updateVolumeIcon();
        ((ImageView) _$_findCachedViewById(AppIds.checkbox)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LayerLayout layerLayout = LayerLayout.this;
                // Flipping the flag and then refreshing the icon also pauses or resumes the
                // player.
                layerLayout.muted = !layerLayout.muted;
                layerLayout.updateVolumeIcon();
            }
        });
        // Reads onSelectedSoundChanged when it fires, so a listener set later through
        // setOnSelectedSoundChanged is used without re-registering on LayerView.
        final class SoundChangedListener extends Lambda implements kotlin.jvm.functions.Function0 {
            public SoundChangedListener() {
                super(0);
            }

            @Override
            public Object invoke() {
                LayerLayout.this.getOnSelectedSoundChanged().invoke();
                return l_2.a;
            }
        }

        ((LayerView) _$_findCachedViewById(AppIds.layerView)).setOnSelectedSoundChanged(new SoundChangedListener());
        EmptyCallback emptyCallback = EmptyCallback.instance;
        // Until a caller sets a listener, selection changes go to this do-nothing callback.
        this.onSelectedSoundChanged = emptyCallback;
        this.audioList = kotlin.collections.CollectionsKt.emptyList();
    }

    private final MediaManager getMediaManager() {
        Lazy delegate = this.mediaManagerDelegate;
        KProperty property = $$delegatedProperties[0];
        return (MediaManager) delegate.getValue();
    }

    @Override
    public org.koin.core.Koin getKoin() {
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }

    public final List<AudioItem> getAudioList() {
        return this.audioList;
    }

    public final Remix.Layer getLayer() {
        return this.layer;
    }

    public final kotlin.jvm.functions.Function0<kotlin.Unit> getOnSelectedSoundChanged() {
        return this.onSelectedSoundChanged;
    }

    /**
     * The index lives in LayerView, not in this class.
     */
    public final int getSelectedSoundIndex() {
        return ((LayerView) _$_findCachedViewById(AppIds.layerView)).getSelectedSoundIndex();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Context context = getContext();
        Context rendererContext = getContext();
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(rendererContext);
        com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory trackSelectionFactory = new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory();
        com.google.android.exoplayer2.trackselection.DefaultTrackSelector.Parameters parameters = com.google.android.exoplayer2.trackselection.DefaultTrackSelector.Parameters.DEFAULT_WITHOUT_CONTEXT;
        com.google.android.exoplayer2.trackselection.DefaultTrackSelector trackSelector = new com.google.android.exoplayer2.trackselection.DefaultTrackSelector(parameters, trackSelectionFactory);
        DefaultLoadControl loadControl = new DefaultLoadControl();
        // A fresh player is built on every attach, with adaptive track selection and default load
        // control.
        this.player = new SimpleExoPlayer.Builder(context, renderersFactory).setTrackSelector(trackSelector).setLoadControl(loadControl).build();
    }

    @Override
    public void onDetachedFromWindow() {
        SimpleExoPlayer currentPlayer = this.player;
        if (currentPlayer != null) {
            // Released before the superclass detaches.
            currentPlayer.release();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Plays the first sound, in list order, whose trigger time lies within the inclusive range
     * startPosition..endPosition. For example, a sound starting at 1000 triggers at 850, so the
     * range 800..900 plays it, and a sound starting at 100 triggers at max(50, -50) = 50.
     */
    public final void playSoundAt(long startPosition, long endPosition) {
        if (!this.muted) {
            if (endPosition < startPosition) {
                // A range that runs backwards pauses playback instead of searching for a sound.
                pausePlayer();
                return;
            }
            Remix.Layer currentLayer = this.layer;
            // With no layer or no sound list there is nothing to trigger.
            if (currentLayer == null || currentLayer.sounds == null) {
                return;
            }
            Remix.Sound found = null;
            for (Remix.Sound sound : currentLayer.sounds) {
                // a sound is triggered 150 ms ahead of its start, but never before 50 ms
                long triggerTime = Math.max(50L, sound.startTime - 150L);
                if (startPosition <= triggerTime && endPosition >= triggerTime) {
                    found = sound;
                    break;
                }
            }
            if (found != null) {
                String soundPath = found.soundPath;
                // A non-empty soundPath is played as a URI, and an empty one falls back to a raw
                // resource looked up by name.
                if (soundPath.length() != 0) {
                    SimpleExoPlayer pathPlayer = this.player;
                    if (pathPlayer != null) {
                        pathPlayer.prepare(getMediaManager().createMediaSource(Uri.parse(soundPath)));
                    }
                } else {
                    String soundResName = found.soundResName;
                    SimpleExoPlayer resourcePlayer = this.player;
                    if (resourcePlayer != null) {
                        resourcePlayer.prepare(getMediaManager().createRawResourceSource(soundResName));
                    }
                }
                SimpleExoPlayer startPlayer = this.player;
                if (startPlayer != null) {
                    // Starts playback once the new source is prepared.
                    startPlayer.setPlayWhenReady(true);
                }
            }
        }
    }

    public final void resumePlayer() {
        SimpleExoPlayer currentPlayer = this.player;
        if (currentPlayer != null) {
            currentPlayer.setPlayWhenReady(true);
        }
    }

    /**
     * Moves the selection forward and wraps to the start. With 3 sounds, index 2 becomes 3, which
     * is not below the count, so it resets to 0. With no layer the count is 0, so the index always
     * ends at 0.
     */
    public final void selectNextSound() {
        int soundCount;
        int selectedSoundIndex = ((LayerView) _$_findCachedViewById(AppIds.layerView)).getSelectedSoundIndex();
        LayerView layerView = (LayerView) _$_findCachedViewById(AppIds.layerView);
        layerView.setSelectedSoundIndex(selectedSoundIndex + 1);
        int newIndex = ((LayerView) _$_findCachedViewById(AppIds.layerView)).getSelectedSoundIndex();
        Remix.Layer currentLayer = this.layer;
        List<Remix.Sound> sounds;
        if (currentLayer != null && (sounds = currentLayer.sounds) != null) {
            soundCount = sounds.size();
        } else {
            soundCount = 0;
        }
        if (newIndex >= soundCount) {
            ((LayerView) _$_findCachedViewById(AppIds.layerView)).setSelectedSoundIndex(0);
        }
        // Fires even when the index ends where it started, and the view is then redrawn.
        this.onSelectedSoundChanged.invoke();
        ((LayerView) _$_findCachedViewById(AppIds.layerView)).invalidate();
    }

    /**
     * Moves the selection back and wraps to the end. With 3 sounds, index 0 becomes -1 and is
     * reset to 2. With no layer or no sounds it resets to 0.
     */
    public final void selectPreviousSound() {
        int lastIndex;
        int selectedSoundIndex = ((LayerView) _$_findCachedViewById(AppIds.layerView)).getSelectedSoundIndex();
        LayerView layerView = (LayerView) _$_findCachedViewById(AppIds.layerView);
        layerView.setSelectedSoundIndex(selectedSoundIndex - 1);
        if (((LayerView) _$_findCachedViewById(AppIds.layerView)).getSelectedSoundIndex() < 0) {
            LayerView targetView = (LayerView) _$_findCachedViewById(AppIds.layerView);
            Remix.Layer currentLayer = this.layer;
            List<Remix.Sound> sounds = currentLayer != null ? currentLayer.sounds : null;
            if (sounds != null && !sounds.isEmpty()) {
                lastIndex = sounds.size() - 1;
            } else {
                lastIndex = 0;
            }
            targetView.setSelectedSoundIndex(lastIndex);
        }
        this.onSelectedSoundChanged.invoke();
        ((LayerView) _$_findCachedViewById(AppIds.layerView)).invalidate();
    }

    /**
     * Gives LayerView a map from audioId to color. If two items share an audioId, the later one's
     * color wins in the map.
     */
    public final void setAudioList(List<AudioItem> list) {
        this.audioList = list;
        LayerView layerView = (LayerView) _$_findCachedViewById(AppIds.layerView);
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        for (AudioItem item : list) {
            arrayList.add(new kotlin.Pair(item.audioId, item.color));
        }
        int size = arrayList.size();
        Map colorMap;
        // An empty list gets an empty map and a single item gets a one-entry map. Larger lists are
        // copied into an insertion-ordered map.
        if (size != 0) {
            if (size != 1) {
                int count;
                // capacity sized so the entries fit without rehashing
                colorMap = new LinkedHashMap((count = arrayList.size()) < 3 ? count + 1
                        : count < 1073741824 ? count + count / 3 : Integer.MAX_VALUE);
                kotlin.collections.MapsKt.toMap(arrayList, colorMap);
            } else {
                colorMap = kotlin.collections.MapsKt.mapOf((kotlin.Pair) arrayList.get(0));
            }
        } else {
            colorMap = kotlin.collections.MapsKt.emptyMap();
        }
        layerView.setAudioColorMap(colorMap);
    }

    public final void setLayer(Remix.Layer layer) {
        // Stored here for sound lookups and also passed to LayerView for drawing.
        this.layer = layer;
        ((LayerView) _$_findCachedViewById(AppIds.layerView)).setLayer(layer);
    }

    /**
     * Each call replaces the previous close listener, and the callback receives this layout.
     */
    public final void setOnCloseClickListener(final kotlin.jvm.functions.Function1<? super LayerLayout, ?> callback) {
        ((ImageView) _$_findCachedViewById(AppIds.close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                callback.invoke(LayerLayout.this);
            }
        });
    }

    public final void setOnSelectedSoundChanged(kotlin.jvm.functions.Function0<kotlin.Unit> listener) {
        this.onSelectedSoundChanged = listener;
    }

    /**
     * Only LayerView stores the progress, and updateSelectedSound reads it back from there.
     */
    public final void setPlaybackProgress(long progress) {
        ((LayerView) _$_findCachedViewById(AppIds.layerView)).setProgress(progress);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        View viewSelected = _$_findCachedViewById(AppIds.viewSelected);
        // The selection marker is shown only while the layout is selected.
        viewSelected.setVisibility(selected ? View.VISIBLE : View.GONE);
    }

    /**
     * A null result is stored but treated as a miss, so that id is looked up again on the next
     * call.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    /**
     * Selects the sound whose startTime is closest to the current progress, and strict < keeps the
     * earlier index on ties. For example, at progress 1000 with starts 400, 1200 and 1800, the
     * distances are 600, 200 and 800, so index 1 is chosen. With no layer or an empty list, index
     * 0 is selected.
     */
    public final void updateSelectedSound() {
        Remix.Layer currentLayer = this.layer;
        List<Remix.Sound> list = currentLayer != null ? currentLayer.sounds : null;
        if (list != null) {
            List<Remix.Sound> sounds = list.isEmpty() ? null : list;
            if (sounds != null) {
                int index = 0;
                long closestDistance = Long.MAX_VALUE;
                for (Remix.Sound sound : sounds) {
                    int nextIndex = index + 1;
                    long distance = Math.abs(sound.startTime - ((LayerView) _$_findCachedViewById(AppIds.layerView)).getProgress());
                    if (distance < closestDistance) {
                        ((LayerView) _$_findCachedViewById(AppIds.layerView)).setSelectedSoundIndex(index);
                        closestDistance = distance;
                    }
                    index = nextIndex;
                }
            } else {
                ((LayerView) _$_findCachedViewById(AppIds.layerView)).setSelectedSoundIndex(0);
            }
        } else {
            ((LayerView) _$_findCachedViewById(AppIds.layerView)).setSelectedSoundIndex(0);
        }
        // The listener fires on every call, whichever branch ran.
        this.onSelectedSoundChanged.invoke();
    }

    public final void updateVolumeIcon() {
        if (this.muted) {
            // Muting pauses the current sound at once, not only future triggers.
            pausePlayer();
            ((ImageView) _$_findCachedViewById(AppIds.checkbox)).setImageResource(R.drawable.ic_volume_off_white_24dp);
            return;
        }
        resumePlayer();
        ((ImageView) _$_findCachedViewById(AppIds.checkbox)).setImageResource(R.drawable.ic_volume_up_white_24dp);
    }

    public final void hideControls() {
        ImageView closeView = (ImageView) _$_findCachedViewById(AppIds.close);
        // Gone rather than invisible, so the buttons also give up their layout space.
        closeView.setVisibility(View.GONE);
        ImageView checkboxView = (ImageView) _$_findCachedViewById(AppIds.checkbox);
        checkboxView.setVisibility(View.GONE);
    }

    public final void pausePlayer() {
        SimpleExoPlayer currentPlayer = this.player;
        if (currentPlayer != null) {
            // Pauses without releasing the player, so resumePlayer can continue the same source.
            currentPlayer.setPlayWhenReady(false);
        }
    }
}
