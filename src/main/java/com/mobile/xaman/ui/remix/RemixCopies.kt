package com.mobile.xaman.ui.remix

import app.remix.model.Remix

/*
 * Named and default arguments for the copy methods of the Java model, as RemixEditorPresenter
 * calls them (for example `layer.copy(sounds = x)` or `sound.copy()`). Each one hands every value
 * to the model's own copy, so an argument left out keeps the current value.
 */

internal fun Remix.copy(
    remixId: Long = this.remixId,
    name: String = this.name,
    createdTime: Long = this.createdTime,
    updatedTime: Long = this.updatedTime,
    favorite: Boolean = this.favorite,
    data: Remix.Data = this.data
): Remix = copy(remixId, name, createdTime, updatedTime, favorite, data)

internal fun Remix.Data.copy(
    video: String = this.video,
    length: Long = this.length,
    mute: Boolean = this.mute,
    loop: Boolean = this.loop,
    layers: List<Remix.Layer> = this.layers
): Remix.Data = copy(video, length, mute, loop, layers)

internal fun Remix.Layer.copy(
    length: Long = this.length,
    sounds: List<Remix.Sound> = this.sounds
): Remix.Layer = copy(length, sounds)

internal fun Remix.Sound.copy(
    startTime: Long = this.startTime,
    audioId: Long = this.audioId,
    soundResName: String = this.soundResName,
    soundPath: String = this.soundPath
): Remix.Sound = copy(startTime, audioId, soundResName, soundPath)
