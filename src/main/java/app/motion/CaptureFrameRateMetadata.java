/*
 * Holds a capture frame rate and an SVC temporal layer count as a media3 metadata entry that can
 * also pass through an Android Parcel. writeToParcel writes the float and then the int, and the
 * Parcel constructor reads them back in that same order, so the two must change together. The
 * entry adds nothing to MediaMetadata and wraps no other metadata, and equality and hashing cover
 * both fields.
 */
package app.motion;

import android.os.Parcel;
import android.os.Parcelable;

import parcelables.ParcelableCreatorFactory;

import androidx.media3.common.Metadata;
import androidx.media3.common.Format;
import androidx.media3.common.MediaMetadata;

/** Metadata for capture frame rate. */
public final class CaptureFrameRateMetadata implements Metadata.Entry {

  /** Capture frame rate, in frames per second. */
  public final float captureFrameRate;
  /** Number of temporal layers in which frames are captured. */
  public final int svcTemporalLayerCount;

  /**
   * Arguments arrive count first and rate second, the reverse of the field order and of the Parcel
   * layout.
   */
  public CaptureFrameRateMetadata(int svcTemporalLayerCount, float captureFrameRate) {
    this.captureFrameRate = captureFrameRate;
    this.svcTemporalLayerCount = svcTemporalLayerCount;
  }

  /**
   * Reads the rate before the count to match writeToParcel; reordering either side would misread
   * both values.
   */
  public CaptureFrameRateMetadata(Parcel in) {
    captureFrameRate = in.readFloat();
    svcTemporalLayerCount = in.readInt();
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
    return "smta: captureFrameRate="
        + captureFrameRate
        + ", svcTemporalLayerCount="
        + svcTemporalLayerCount;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }

    CaptureFrameRateMetadata other = (CaptureFrameRateMetadata) obj;
    return captureFrameRate == other.captureFrameRate
        && svcTemporalLayerCount == other.svcTemporalLayerCount;
  }

  @Override
  public int hashCode() {
    int result = 17;
    // Starts at 17 and multiplies by 31 before adding each field, rate first, so reordering these
    // lines changes every hash.
    result = 31 * result + Float.valueOf(captureFrameRate).hashCode();
    result = 31 * result + svcTemporalLayerCount;
    return result;
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel dest, int flags) {
    dest.writeFloat(captureFrameRate);
    dest.writeInt(svcTemporalLayerCount);
  }

  /**
   * Built by the same ParcelableCreatorFactory as the other metadata types, each passing a
   * different integer argument.
   */
  public static final Parcelable.Creator<CaptureFrameRateMetadata> CREATOR =
      new ParcelableCreatorFactory(6);
}
