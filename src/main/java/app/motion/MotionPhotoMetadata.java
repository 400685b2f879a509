/*
 * Describes where a still photo and a video sit inside one motion photo, as start offsets and
 * sizes plus the photo's presentation time in microseconds, and exposes them as a media3 metadata
 * entry. The five long fields are set once, by either the value constructor or the Parcel
 * constructor. writeToParcel and the Parcel constructor move the fields in one fixed order: photo
 * start, photo size, photo timestamp, video start, video size. Equality compares all five, and
 * hashCode folds all five with a 17/31 scheme.
 */
package app.motion;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.primitives.Longs;

import parcelables.ParcelableCreatorFactory;

import androidx.media3.common.Metadata;
import androidx.media3.common.Format;
import androidx.media3.common.MediaMetadata;

/** Motion photo metadata. */
public final class MotionPhotoMetadata implements Metadata.Entry {

  /** Start offset of the photo. */
  public final long photoStartPosition;
  /** Size of the photo. */
  public final long photoSize;
  /** Timestamp of the photo. */
  public final long photoPresentationTimestampUs;
  /** Start offset of the video. */
  public final long videoStartPosition;
  /** Size of the video. */
  public final long videoSize;

  /**
   * Creates an instance.
   *
   * @param photoStartPosition Start offset of the photo.
   * @param photoSize Size of the photo.
   * @param photoPresentationTimestampUs Timestamp of the photo, in microseconds.
   * @param videoStartPosition Start offset of the video.
   * @param videoSize Size of the video.
   */
  public MotionPhotoMetadata(
      long photoStartPosition,
      long photoSize,
      long photoPresentationTimestampUs,
      long videoStartPosition,
      long videoSize) {
    // No checks are made, so negative, zero or overlapping ranges are stored exactly as given.
    this.photoStartPosition = photoStartPosition;
    this.photoSize = photoSize;
    this.photoPresentationTimestampUs = photoPresentationTimestampUs;
    this.videoStartPosition = videoStartPosition;
    this.videoSize = videoSize;
  }

  /**
   * Reads five longs in the order writeToParcel writes them; the two methods form one layout, so
   * adding a field means changing both at the same place in the sequence.
   */
  public MotionPhotoMetadata(Parcel in) {
    photoStartPosition = in.readLong();
    photoSize = in.readLong();
    photoPresentationTimestampUs = in.readLong();
    videoStartPosition = in.readLong();
    videoSize = in.readLong();
  }

  /**
   * Adds nothing to the MediaMetadata builder, so these values reach callers only through this
   * object's fields.
   */
  @Override
  public void populateMediaMetadata(MediaMetadata.Builder output) {}

  @Override
  public byte[] getWrappedMetadataBytes() {
    // Null means this entry wraps no other metadata, and getWrappedMetadataFormat returns null to
    // match.
    return null;
  }

  @Override
  public Format getWrappedMetadataFormat() {
    return null;
  }

  @Override
  public String toString() {
    return "Motion photo metadata: photoStartPosition="
        + photoStartPosition
        + ", photoSize="
        + photoSize
        + ", photoPresentationTimestampUs="
        + photoPresentationTimestampUs
        + ", videoStartPosition="
        + videoStartPosition
        + ", videoSize="
        + videoSize;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }

    MotionPhotoMetadata other = (MotionPhotoMetadata) obj;
    // Compares all five longs exactly, so two entries that differ only in timestamp are unequal.
    return photoStartPosition == other.photoStartPosition
        && photoSize == other.photoSize
        && photoPresentationTimestampUs == other.photoPresentationTimestampUs
        && videoStartPosition == other.videoStartPosition
        && videoSize == other.videoSize;
  }

  @Override
  public int hashCode() {
    int result = 17;
    // Longs.hashCode folds each 64-bit value to an int as (int) (v ^ (v >>> 32)); for example 1L
    // << 32 hashes to 1.
    result = 31 * result + Longs.hashCode(photoStartPosition);
    result = 31 * result + Longs.hashCode(photoSize);
    result = 31 * result + Longs.hashCode(photoPresentationTimestampUs);
    result = 31 * result + Longs.hashCode(videoStartPosition);
    result = 31 * result + Longs.hashCode(videoSize);
    return result;
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel dest, int flags) {
    // This field order is the Parcel layout that the Parcel constructor reads back.
    dest.writeLong(photoStartPosition);
    dest.writeLong(photoSize);
    dest.writeLong(photoPresentationTimestampUs);
    dest.writeLong(videoStartPosition);
    dest.writeLong(videoSize);
  }

  public static final Parcelable.Creator<MotionPhotoMetadata> CREATOR =
      new ParcelableCreatorFactory(3);
}
