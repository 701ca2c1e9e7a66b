/*
 * Holds one audio entry as an immutable value: an id, a display name, a resource name, a file
 * path, a color and a position, all fixed at construction. The constructors and copy reject null
 * strings. The mask-taking constructor and copy$default first fill omitted arguments, either with
 * defaults or with an existing item's values. equals, hashCode and toString cover the same six
 * fields, so items built from equal values compare equal and hash alike.
 */
package app.remix.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Audio item model.
 */
public final class AudioItem {

  public final long audioId;
  public final String name;
  public final String resName;
  public final String path;
  public final int color;
  public final int position;

  /**
   * The strings are checked before any field is set, so a null leaves no partly built item;
   * audioId, color and position accept any value.
   */
  public AudioItem(long audioId, String name, String res, String path, int color, int position) {

    Intrinsics.checkParameterIsNotNull(name, "name");
    Intrinsics.checkParameterIsNotNull(res, "res");
    Intrinsics.checkParameterIsNotNull(path, "path");

    this.audioId   = audioId;
    this.name      = name;
    this.resName   = res;
    this.path      = path;
    this.color     = color;
    this.position  = position;
  }

  public final AudioItem copy(long audioId, String name, String res, String path, int color, int position) {
    Intrinsics.checkParameterIsNotNull(name, "name");
    Intrinsics.checkParameterIsNotNull(res, "res");
    Intrinsics.checkParameterIsNotNull(path, "path");
    return new AudioItem(audioId, name, res, path, color, position);
  }

  public AudioItem() {
    // Mask 63 sets all six bits, so every argument is replaced and these nulls never reach the
    // null checks: the item gets id 0, empty strings, color 0 and position 0.
    this(0L, null, null, null, 0, 0, 63);
  }

  /**
   * Each bit set in mask replaces the matching argument with its default value.
   */
  public AudioItem(long audioId, String name, String res, String path, int color, int position, int mask) {
    // Bits map in argument order: 1 audioId, 2 name, 4 res, 8 path, 0x10 color, 0x20 position. For
    // example, mask 6 keeps the passed audioId, path, color and position and swaps name and res
    // for empty strings.
    this((mask & 1) != 0 ? 0L : audioId, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? "" : res,
        (mask & 8) == 0 ? path : "", (mask & 0x10) != 0 ? 0 : color, (mask & 0x20) == 0 ? position : 0);
  }

  /**
   * Each bit set in mask keeps the item's current value instead of the matching argument.
   */
  public static AudioItem copy$default(AudioItem item, long audioId, String name, String res, String path,
                                       int color, int position, int mask) {
    // With mask 0x20, every passed argument is used except position, which comes from item; with
    // mask 0x3F the result equals item field by field.
    return item.copy((mask & 1) != 0 ? item.audioId : audioId, (mask & 2) != 0 ? item.name : name,
        (mask & 4) != 0 ? item.resName : res, (mask & 8) != 0 ? item.path : path,
        (mask & 0x10) != 0 ? item.color : color, (mask & 0x20) != 0 ? item.position : position);
  }

  public final long getAudioId() {
    return audioId;
  }

  public final String getName() {
    return name;
  }

  public final String getResName() {
    return resName;
  }

  public final String getPath() {
    return path;
  }

  public final int getColor() {
    return color;
  }

  public final int getPosition() {
    return position;
  }

  @Override
  public boolean equals(Object o) {
    if (this != o) {
      if (o instanceof AudioItem) {
        AudioItem other = (AudioItem) o;
        if (audioId == other.audioId && Intrinsics.areEqual((Object) name, (Object) other.name)
            && Intrinsics.areEqual((Object) resName, (Object) other.resName)
            && Intrinsics.areEqual((Object) path, (Object) other.path)
            && color == other.color && position == other.position) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the fields in declaration order with multiplier 31, matching exactly what equals
    // compares; a null string would add 0, though the constructors reject nulls.
    int result = Long.hashCode(audioId) * 31;
    String name = this.name;
    result = (result + (name != null ? name.hashCode() : 0)) * 31;
    String resName = this.resName;
    result = (result + (resName != null ? resName.hashCode() : 0)) * 31;
    String path = this.path;
    return ((result + (path != null ? path.hashCode() : 0)) * 31 + Integer.hashCode(color)) * 31
        + Integer.hashCode(position);
  }

  @Override
  public String toString() {
    return new StringBuilder().append("AudioItem(id=").append(audioId).append(", name=").append(name)
        .append(", res=").append(resName).append(", path=").append(path).append(", color=").append(color)
        .append(", position=").append(position).append(")").toString();
  }

}
