/*
 * Wraps an ordered list of slow motion segments as a media3 metadata entry and rejects, at
 * construction, any list in which a segment starts before the previous one ends. The list is kept
 * by reference, not copied, and equality and hashing delegate to it, so they follow ArrayList
 * element equality. writeToParcel writes the list with Parcel.writeList.
 */
package app.motion;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import parcelables.ParcelableCreatorFactory;

import com.google.common.base.Preconditions;

import androidx.media3.common.Metadata;
import androidx.media3.common.Format;
import androidx.media3.common.MediaMetadata;

/** Slow motion metadata. */
public final class SlowMotionData implements Metadata.Entry {

  /** A list of the segments. */
  public final ArrayList<SlowMotionSegment> segments;

  /**
   * Creates an instance.
   *
   * @param segments A list of the segments.
   */
  public SlowMotionData(ArrayList<SlowMotionSegment> segments) {
    // Each segment must be non-overlapping.
    this.segments = segments;
    // Checks neighbours only: for [0, 100) then [100, 300), the second start of 100 is not below
    // the last end of 100, so the list passes; a second segment starting at 50 sets the flag.
    boolean isOverlapping = false;
    // An empty list skips the loop and is accepted.
    if (!segments.isEmpty()) {
      long lastEndTimeMs = segments.get(0).endTimeMs;
      for (int i = 1; i < segments.size(); i++) {
        if (segments.get(i).startTimeMs < lastEndTimeMs) {
          isOverlapping = true;
          break;
        }
        lastEndTimeMs = segments.get(i).endTimeMs;
      }
    }
    // Throws IllegalArgumentException when an overlap was found, so the constructor never returns
    // an instance with overlapping neighbours.
    Preconditions.checkArgument(!isOverlapping);
  }

  @Override
  public void populateMediaMetadata(MediaMetadata.Builder output) {}

  @Override
  public byte[] getWrappedMetadataBytes() {
    return null;
  }

  @Override
  public Format getWrappedMetadataFormat() {
    return null;
  }

  @Override
  public String toString() {
    return "SlowMotion: segments=" + segments;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    SlowMotionData other = (SlowMotionData) o;
    return this.segments.equals(other.segments);
  }

  @Override
  public int hashCode() {
    return segments.hashCode();
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel dest, int flags) {
    dest.writeList(segments);
  }

  public static final Parcelable.Creator<SlowMotionData> CREATOR =
      new ParcelableCreatorFactory(4);
}
