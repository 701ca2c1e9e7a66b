/*
 * Models a saved remix as a tree of mutable values: a Remix carries its id, name, timestamps and
 * favorite flag plus one Data, which names a video and holds Layers, each holding timed Sounds.
 * Every level implements Parcelable by writing its own fields and then delegating to its children,
 * and its creator reads them back in the same sequence, so each class's write and read order must
 * stay aligned. Equality and hashing descend through every level. Omitted constructor and copy
 * arguments are filled through bit masks.
 */
package app.remix.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Remix model: a video with layers of timed sounds.
 */
public final class Remix implements Parcelable {

  /**
   * Android locates a Parcelable's creator through a static field with this exact name, so it must
   * not be renamed.
   */
  public static final Parcelable.Creator CREATOR = new RemixCreator();

  /**
   * These fields are public and mutable, so changing one after the remix is put in a hash-based
   * collection changes its hashCode.
   */
  public long remixId;
  public String name;
  public long createdTime;
  public long updatedTime;
  public boolean favorite;
  /**
   * Stored by reference, so this Data and its layer list are shared with whoever passed them in.
   */
  public Data data;

  public Remix(long remixId, String name, long createdTime, long updatedTime, boolean favorite, Data data) {
    Intrinsics.checkParameterIsNotNull(name, "name");
    Intrinsics.checkParameterIsNotNull(data, "data");

    this.remixId    = remixId;
    this.name       = name;
    this.createdTime = createdTime;
    this.updatedTime = updatedTime;
    this.favorite   = favorite;
    this.data       = data;
  }

  public final Remix copy(long remixId, String name, long createdTime, long updatedTime, boolean favorite, Data data) {
    Intrinsics.checkParameterIsNotNull(name, "name");
    Intrinsics.checkParameterIsNotNull(data, "data");
    return new Remix(remixId, name, createdTime, updatedTime, favorite, data);
  }

  public Remix() {
    // Mask 63 replaces all six arguments: id 0, empty name, zero timestamps, not favorite, and a
    // freshly built default Data that is unmuted and looping and has an empty video and no layers.
    this(0L, null, 0L, 0L, false, null, 63);
  }

  /**
   * Each bit set in mask replaces the matching argument with its default value.
   */
  public Remix(long remixId, String name, long createdTime, long updatedTime, boolean favorite, Data data, int mask) {
    // Bits in argument order: 1 id, 2 name, 4 createdTime, 8 updatedTime, 0x10 favorite, 0x20
    // data; a defaulted data is built anew on each call, so two default remixes never share one.
    this((mask & 1) != 0 ? 0L : remixId, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? 0L : createdTime,
        (mask & 8) == 0 ? updatedTime : 0L, (mask & 0x10) != 0 ? false : favorite,
        (mask & 0x20) != 0 ? new Data(null, 0L, false, false, null, 31) : data);
  }

  /**
   * Each bit set in mask keeps the remix's current value instead of the matching argument.
   */
  public static Remix copy$default(Remix remix, long remixId, String name, long createdTime, long updatedTime,
                                   boolean favorite, Data data, int mask) {
    // A set bit takes that field from remix; data taken this way is shared by reference with the
    // source, not rebuilt.
    return remix.copy((mask & 1) != 0 ? remix.remixId : remixId, (mask & 2) != 0 ? remix.name : name,
        (mask & 4) != 0 ? remix.createdTime : createdTime, (mask & 8) != 0 ? remix.updatedTime : updatedTime,
        (mask & 0x10) != 0 ? remix.favorite : favorite, (mask & 0x20) != 0 ? remix.data : data);
  }

  /**
   * Writes long, string, long, long, an int flag, then the nested Data, which is exactly the order
   * RemixCreator reads back; flags is ignored and children are written with 0.
   */
  public void writeToParcel(Parcel parcel, int flags) {

    Intrinsics.checkParameterIsNotNull(parcel, "parcel");

    parcel.writeLong(this.remixId);
    parcel.writeString(this.name);
    parcel.writeLong(this.createdTime);
    parcel.writeLong(this.updatedTime);
    // Booleans travel as ints; the reader treats any nonzero int as true.
    parcel.writeInt(this.favorite ? 1 : 0);
    this.data.writeToParcel(parcel, 0);
  }

  public static final class RemixCreator implements Parcelable.Creator {

    public Object createFromParcel(Parcel parcel) {

      Intrinsics.checkParameterIsNotNull(parcel, "in");

      // Reads must follow writeToParcel's order, since any swap shifts every later value. A null
      // name read here fails the constructor's null check.
      long remixId  = parcel.readLong();
      String name   = parcel.readString();
      long createdTime = parcel.readLong();
      long updatedTime = parcel.readLong();
      boolean favorite = parcel.readInt() != 0;
      // Data.CREATOR continues from the current parcel position, consuming the data and all its
      // layers and sounds.
      Remix.Data data = (Remix.Data) Remix.Data.CREATOR.createFromParcel(parcel);
      return new Remix(remixId, name, createdTime, updatedTime, favorite, data);
    }

    public Object[] newArray(int size) {
      return new Remix[size];
    }
  }

  /**
   * 0 declares that no special objects such as file descriptors are written.
   */
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this != o) {
      if (o instanceof Remix) {
        Remix other = (Remix) o;
        // data is compared with Data.equals, which compares layers and, through them, sounds, so
        // two remixes are equal only if every nested value matches.
        if (remixId == other.remixId && Intrinsics.areEqual((Object) name, (Object) other.name)
            && createdTime == other.createdTime && updatedTime == other.updatedTime
            && favorite == other.favorite && Intrinsics.areEqual(data, other.data)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  public final long getUpdatedTime() {
    return updatedTime;
  }

  public final boolean isFavorite() {
    return favorite;
  }

  @Override
  public int hashCode() {
    int result = Long.hashCode(remixId) * 31;
    String name = this.name;
    // Same 31-multiplier fold as equals, in field order; favorite then adds 1 or 0 and data hashes
    // through its own nested hashCode.
    result = (((result + (name != null ? name.hashCode() : 0)) * 31 + Long.hashCode(createdTime)) * 31
        + Long.hashCode(updatedTime)) * 31;
    result = (result + (favorite ? 1 : 0)) * 31;
    Data data = this.data;
    return result + (data != null ? data.hashCode() : 0);
  }

  @Override
  public String toString() {
    return new StringBuilder().append("Remix(id=").append(remixId).append(", name=").append(name)
        .append(", createdTime=").append(createdTime).append(", updatedTime=").append(updatedTime)
        .append(", isFavorite=").append(favorite).append(", data=").append(data).append(")").toString();
  }

  public static final class Data implements Parcelable {

    public static final Parcelable.Creator CREATOR = new DataCreator();

    public String video;
    public long length;
    public boolean mute;
    public boolean loop;
    /**
     * The list order is kept through parceling, since layers are written and read back in
     * sequence.
     */
    public List<Remix.Layer> layers;

    public Data(String video, long length, boolean mute, boolean loop, List<Remix.Layer> layers) {
      Intrinsics.checkParameterIsNotNull(video, "video");
      Intrinsics.checkParameterIsNotNull(layers, "layers");

      this.video   = video;
      this.length  = length;
      this.mute    = mute;
      this.loop    = loop;
      this.layers  = layers;
    }

    public final Data copy(String video, long length, boolean mute, boolean loop, List<Remix.Layer> layers) {
      Intrinsics.checkParameterIsNotNull(video, "video");
      Intrinsics.checkParameterIsNotNull(layers, "layers");
      return new Data(video, length, mute, loop, layers);
    }

    /**
     * Each bit set in mask replaces the matching argument with its default value.
     */
    public Data(String video, long length, boolean mute, boolean loop, List layers, int mask) {
      // Bits: 1 video, 2 length, 4 mute, 8 loop, 0x10 layers. Unlike every other flag here, a
      // defaulted loop is true, so mask 31 yields an empty video, length 0, unmuted, looping, and
      // Kotlin's empty list as layers.
      this((mask & 1) != 0 ? "" : video, (mask & 2) != 0 ? 0L : length, (mask & 4) != 0 ? false : mute,
          (mask & 8) != 0 ? true : loop, (mask & 0x10) != 0 ? EmptyList.INSTANCE : layers);
    }

    public Data() {
      // Mask 31 defaults all five fields, so these nulls never reach the null checks.
      this(null, 0L, false, false, null, 31);
    }

    /**
     * Each bit set in mask keeps the data's current value instead of the matching argument.
     */
    public static Data copy$default(Data data, String video, long length, boolean mute, boolean loop, List layers,
                                    int mask) {
      // A set bit takes that field from data; layers taken this way share the source's list.
      return data.copy((mask & 1) != 0 ? data.video : video, (mask & 2) != 0 ? data.length : length,
          (mask & 4) != 0 ? data.mute : mute, (mask & 8) != 0 ? data.loop : loop,
          (mask & 0x10) != 0 ? data.layers : layers);
    }

    public static final class DataCreator implements Parcelable.Creator {

      public Object createFromParcel(Parcel parcel) {

        Intrinsics.checkParameterIsNotNull(parcel, "in");

        String video = parcel.readString();
        long length   = parcel.readLong();
        boolean mute = parcel.readInt() != 0;
        boolean loop = parcel.readInt() != 0;
        // The count comes before the layers; with a count of 0 the list stays empty and the loop
        // body never runs.
        int layerCount = parcel.readInt();
        ArrayList layers = new ArrayList(layerCount);

        // Each pass lets Layer.CREATOR consume one whole layer, sounds included, so the rebuilt
        // list keeps the written order.
        for(int i = 0; i != layerCount; ++i) {
          layers.add(Remix.Layer.CREATOR.createFromParcel(parcel));
        }

        return new Remix.Data(video, length, mute, loop, layers);
      }

      public Object[] newArray(int size) {
        return new Remix.Data[size];
      }
    }

    public int describeContents() {
      return 0;
    }

    @Override
    public boolean equals(Object o) {
      if (this != o) {
        if (o instanceof Data) {
          Data other = (Data) o;
          // layers uses List equality, so the same layers in another order make two data values
          // unequal.
          if (Intrinsics.areEqual((Object) video, (Object) other.video) && length == other.length
              && mute == other.mute && loop == other.loop && Intrinsics.areEqual(layers, other.layers)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      String video = this.video;
      // Folds video, length, mute and loop with multiplier 31 in the order equals checks them,
      // booleans adding 1 or 0.
      int result = ((video != null ? video.hashCode() : 0) * 31 + Long.hashCode(length)) * 31;
      result = (result + (mute ? 1 : 0)) * 31;
      result = (result + (loop ? 1 : 0)) * 31;
      List<Remix.Layer> layers = this.layers;
      return result + (layers != null ? layers.hashCode() : 0);
    }

    @Override
    public String toString() {
      return new StringBuilder().append("Data(video=").append(video).append(", length=").append(length)
          .append(", isMute=").append(mute).append(", isLoop=").append(loop).append(", layers=").append(layers)
          .append(")").toString();
    }

    public void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkParameterIsNotNull(parcel, "parcel");

      parcel.writeString(this.video);
      parcel.writeLong(this.length);
      parcel.writeInt(this.mute ? 1 : 0);
      parcel.writeInt(this.loop ? 1 : 0);
      Collection<Remix.Layer> layers = this.layers;
      // The size goes first so DataCreator knows how many layers to read and can presize its list.
      parcel.writeInt(layers.size());

      for (Remix.Layer layer : layers) {
        layer.writeToParcel(parcel, 0);
      }

    }
  }

  public static final class Layer implements Parcelable {

    public static final Parcelable.Creator CREATOR = new LayerCreator();

    public long length;
    public List<Remix.Sound> sounds;

    public Layer(long length, List<Remix.Sound> sounds) {
      Intrinsics.checkParameterIsNotNull(sounds, "sounds");

      this.length  = length;
      this.sounds  = sounds;
    }

    public final Layer copy(long length, List<Remix.Sound> sounds) {
      Intrinsics.checkParameterIsNotNull(sounds, "sounds");
      return new Layer(length, sounds);
    }

    /**
     * Each bit set in mask replaces the matching argument with its default value.
     */
    public Layer(long length, List sounds, int mask) {
      // Bits: 1 length, 2 sounds; a defaulted sounds is Kotlin's empty list.
      this((mask & 1) != 0 ? 0L : length, (mask & 2) != 0 ? EmptyList.INSTANCE : sounds);
    }

    public Layer() {
      // Mask 3 defaults both fields, so the null list never reaches the null check.
      this(0L, null, 3);
    }

    /**
     * Each bit set in mask keeps the layer's current value instead of the matching argument.
     */
    public static Layer copy$default(Layer layer, long length, List sounds, int mask) {
      // A set bit takes that field from layer; sounds taken this way share the source's list.
      return layer.copy((mask & 1) != 0 ? layer.length : length, (mask & 2) != 0 ? layer.sounds : sounds);
    }

    public static final class LayerCreator implements Parcelable.Creator {

      public Object createFromParcel(Parcel parcel) {

        Intrinsics.checkParameterIsNotNull(parcel, "in");

        long length = parcel.readLong();
        // Mirrors writeToParcel: the length, then the sound count, then that many sounds, which
        // keep their written order.
        int soundCount = parcel.readInt();
        ArrayList sounds = new ArrayList(soundCount);
        for(int i = 0; i != soundCount; ++i) {
          sounds.add(Remix.Sound.CREATOR.createFromParcel(parcel));
        }
        return new Layer(length, sounds);
      }

      public Object[] newArray(int size) {
        return new Layer[size];
      }
    }

    public int describeContents() {
      return 0;
    }

    @Override
    public boolean equals(Object o) {
      if (this != o) {
        if (o instanceof Layer) {
          Layer other = (Layer) o;
          // sounds are compared as lists, element by element in order.
          if (length == other.length && Intrinsics.areEqual(sounds, other.sounds)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = Long.hashCode(length) * 31;
      List<Remix.Sound> sounds = this.sounds;
      // Length times 31 plus the list hash, matching the two fields equals compares.
      return result + (sounds != null ? sounds.hashCode() : 0);
    }

    @Override
    public String toString() {
      return new StringBuilder().append("Layer(length=").append(length).append(", sounds=").append(sounds)
          .append(")").toString();
    }

    public void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkParameterIsNotNull(parcel, "parcel");

      parcel.writeLong(this.length);
      Collection<Remix.Sound> sounds = this.sounds;
      // The count precedes the sounds so LayerCreator knows how many to read.
      parcel.writeInt(sounds.size());

      for (Remix.Sound sound : sounds) {
        sound.writeToParcel(parcel, 0);
      }
    }
  }
  public static final class Sound implements Parcelable {

    public static final Parcelable.Creator CREATOR = new SoundCreator();

    /**
     * Unlike Data and Layer, a Sound's fields are final, so changing one means making a copy.
     */
    public final long startTime;
    public final long audioId;
    public final String soundResName;
    public final String soundPath;

    public Sound(long startTime, long audioId, String soundResName, String soundPath) {
      Intrinsics.checkParameterIsNotNull(soundResName, "soundResName");
      Intrinsics.checkParameterIsNotNull(soundPath, "soundPath");

      this.startTime  = startTime;
      this.audioId   = audioId;
      this.soundResName = soundResName;
      this.soundPath = soundPath;
    }

    /**
     * Sets defaults directly rather than through a mask: both numbers 0 and both strings empty.
     */
    public Sound() {
      this(0L, 0L, "", "");
    }

    /**
     * Same value as soundResName.
     */
    public final String getRes() {
      return soundResName;
    }

    /**
     * Same value as soundPath.
     */
    public final String getPath() {
      return soundPath;
    }

    /**
     * Same value as startTime, in milliseconds.
     */
    public final long getPosition() {
      return startTime;
    }

    public final Sound copy(long startTime, long audioId, String soundResName, String soundPath) {
      Intrinsics.checkParameterIsNotNull(soundResName, "soundResName");
      Intrinsics.checkParameterIsNotNull(soundPath, "soundPath");
      return new Sound(startTime, audioId, soundResName, soundPath);
    }

    /**
     * Each bit set in mask keeps the sound's current value instead of the matching argument.
     */
    public static Sound copy$default(Sound sound, long startTime, long audioId, String soundResName,
                                     String soundPath, int mask) {
      // Bits: 1 startTime, 2 audioId, 4 soundResName, 8 soundPath; a set bit keeps the sound's own
      // value, so mask 0xF returns a copy equal to sound.
      return sound.copy((mask & 1) != 0 ? sound.startTime : startTime, (mask & 2) != 0 ? sound.audioId : audioId,
          (mask & 4) != 0 ? sound.soundResName : soundResName, (mask & 8) != 0 ? sound.soundPath : soundPath);
    }

    public static final class SoundCreator implements Parcelable.Creator {

      public Object createFromParcel(Parcel parcel) {

        Intrinsics.checkParameterIsNotNull(parcel, "in");

        // Reads two longs then two strings, matching writeToParcel; a null string from the parcel
        // fails the constructor's null checks.
        long startTime   = parcel.readLong();
        long audioId   = parcel.readLong();
        String soundResName   = parcel.readString();
        String soundPath = parcel.readString();
        return new Sound(startTime, audioId, soundResName, soundPath);
      }

      public Object[] newArray(int size) {
        return new Sound[size];
      }
    }

    public int describeContents() {
      return 0;
    }

    @Override
    public boolean equals(Object o) {
      if (this != o) {
        if (o instanceof Sound) {
          Sound other = (Sound) o;
          // All four fields must match; the strings are compared by value.
          if (startTime == other.startTime && audioId == other.audioId
              && Intrinsics.areEqual((Object) soundResName, (Object) other.soundResName)
              && Intrinsics.areEqual((Object) soundPath, (Object) other.soundPath)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds the same four fields with multiplier 31 in the order equals compares them.
      int result = (Long.hashCode(startTime) * 31 + Long.hashCode(audioId)) * 31;
      String soundResName = this.soundResName;
      result = (result + (soundResName != null ? soundResName.hashCode() : 0)) * 31;
      String soundPath = this.soundPath;
      return result + (soundPath != null ? soundPath.hashCode() : 0);
    }

    @Override
    public String toString() {
      return new StringBuilder().append("Sound(startTime=").append(startTime).append(", audioId=").append(audioId)
          .append(", soundResName=").append(soundResName).append(", soundPath=").append(soundPath).append(")")
          .toString();
    }

    public void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkParameterIsNotNull(parcel, "parcel");

      // SoundCreator reads these four values back in this order, so any added field must go at the
      // same spot on both sides.
      parcel.writeLong(this.startTime);
      parcel.writeLong(this.audioId);
      parcel.writeString(this.soundResName);
      parcel.writeString(this.soundPath);
    }
  }
}
