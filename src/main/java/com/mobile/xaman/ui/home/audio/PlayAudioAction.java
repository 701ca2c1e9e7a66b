/*
 * Prepares the fragment's player with one audio item. It plays the item's file path when it has
 * one and a player exists; otherwise it falls back to the bundled raw resource named by resName.
 */
package com.mobile.xaman.ui.home.audio;

import android.net.Uri;

import app.remix.model.AudioItem;
import app.ui.home.audio.AudioFragment;
import app.ui.home.audio.AudioViewContract;

import com.google.android.exoplayer2.SimpleExoPlayer;

import com.mobile.xaman.data.MediaManager;

import i.l_2;
import kotlin.jvm.functions.Function1;
import i.o.c.j_2;
import kotlin.jvm.internal.Lambda;

public final class PlayAudioAction extends Lambda implements Function1 {
    public final AudioItem audioItem;

    public PlayAudioAction(AudioItem audioItem) {
        super(1);
        this.audioItem = audioItem;
    }

    @Override
    public Object invoke(Object obj) {
        AudioViewContract audioViewContract = (AudioViewContract) obj;
        if (audioViewContract == null) {
            j_2.a("$receiver");
            throw null;
        }
        AudioItem item = this.audioItem;
        AudioFragment audioFragment = (AudioFragment) audioViewContract;
        if (item == null) {
            j_2.a("audioItem");
            throw null;
        }
        // An empty path counts as no path. For example, an item whose path is the empty string
        // goes straight to the resource branch.
        String str = item.path;
        if (str.length() == 0) {
            str = null;
        }
        // With a path but a null player, control falls through to the fallback, which finds the
        // same null player and does nothing.
        if (str != null) {
            SimpleExoPlayer player = audioFragment.player;
            if (player != null) {
                MediaManager mediaManager = audioFragment.getMediaManager();
                // The stored path is parsed as a URI string and turned into a media source by the
                // fragment's MediaManager.
                Uri parse = Uri.parse(str);
                j_2.a(parse, "Uri.parse(this)");
                player.prepare(mediaManager.createMediaSource(parse));
                return l_2.a;
            }
        }
        // No file path or no player: fall back to the bundled resource
        String resName = item.resName;
        SimpleExoPlayer fallbackPlayer = audioFragment.player;
        if (fallbackPlayer != null) {
            // The raw resource source is built from the name alone, so resName must match a
            // packaged resource.
            fallbackPlayer.prepare(audioFragment.getMediaManager().createRawResourceSource(resName));
        }
        return l_2.a;
    }
}
