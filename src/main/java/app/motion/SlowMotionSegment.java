package app.motion;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Preconditions;

import java.util.Arrays;

import parcelables.ParcelableCreatorFactory;

/** Metadata for a slow motion segment. */
public final class SlowMotionSegment implements Parcelable {

  /**
   * The segment start time, in milliseconds.
   */
  public final long startTimeMs;

  /**
   * The segment end time, in milliseconds.
   */
  public final long endTimeMs;

  /**
   * The ratio of the slow motion frame rate to the frame rate at which the media should be played
   * back.
   */
  public final int speedDivisor;

  /**
   * startTimeMs must be strictly less than endTimeMs, so a zero-length or reversed segment throws.
   * speedDivisor is not checked.
   */
  public SlowMotionSegment(int speedDivisor, long startTimeMs, long endTimeMs) {
    Preconditions.checkArgument(startTimeMs < endTimeMs);
    this.startTimeMs = startTimeMs;
    this.endTimeMs = endTimeMs;
    this.speedDivisor = speedDivisor;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    SlowMotionSegment that = (SlowMotionSegment) o;

    // Equality and hashCode use the same three fields. The array boxes each value before hashing.
    return startTimeMs == that.startTimeMs
        && endTimeMs == that.endTimeMs
        && speedDivisor == that.speedDivisor;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {startTimeMs, endTimeMs, speedDivisor});
  }

  @Override
  public String toString() {
    return "Segment: startTimeMs="
        + startTimeMs
        + ", endTimeMs="
        + endTimeMs
        + ", speedDivisor="
        + speedDivisor;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // A reader must consume two longs and then an int, in this order.
    dest.writeLong(startTimeMs);
    dest.writeLong(endTimeMs);
    dest.writeInt(speedDivisor);
  }

  public static final Parcelable.Creator<SlowMotionSegment> CREATOR =
      new ParcelableCreatorFactory(5);
}
