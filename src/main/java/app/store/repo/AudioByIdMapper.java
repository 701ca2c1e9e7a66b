/*
 * Function that maps a Long id to copy of the held item, passing that id with the item's own name,
 * resName, path, color and position; a null id throws NullPointerException.
 */
package app.store.repo;

import app.remix.model.AudioItem;

import io.reactivex.functions.Function;

public final class AudioByIdMapper<T, R> implements Function<T, R> {

    public final AudioItem audio;

    public final R apply(T o) {
        Long it = (Long) o;
        if (it == null) throw new NullPointerException();
        return (R)audio.copy(it.longValue(), audio.getName(), audio.getResName(), audio.getPath(), audio.getColor(), audio.getPosition());
    }

    public AudioByIdMapper(AudioItem audio) {
        this.audio = audio;
    }
}
