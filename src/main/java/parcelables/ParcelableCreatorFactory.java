package parcelables;

import android.os.Parcel;
import android.os.Parcelable;

import app.motion.CaptureFrameRateMetadata;
import app.motion.MotionPhotoMetadata;
import app.motion.SlowMotionData;
import app.motion.SlowMotionSegment;

import java.util.ArrayList;

/** One Parcelable.Creator shared by the metadata classes; [kind] picks the class it creates. */
@SuppressWarnings("rawtypes")
public final class ParcelableCreatorFactory implements Parcelable.Creator {

  private final int kind;

  public ParcelableCreatorFactory(int kind) {
    this.kind = kind;
  }

  @Override
  public Object createFromParcel(Parcel in) {
    switch (kind) {
      case 3:
        return new MotionPhotoMetadata(in);
      case 4:
        ArrayList<SlowMotionSegment> segments = new ArrayList<>();
        in.readList(segments, SlowMotionSegment.class.getClassLoader());
        return new SlowMotionData(segments);
      case 5:
        // Read in the order writeToParcel writes: start, end, then the divisor.
        long startTimeMs = in.readLong();
        long endTimeMs = in.readLong();
        int speedDivisor = in.readInt();
        return new SlowMotionSegment(speedDivisor, startTimeMs, endTimeMs);
      default:
        return new CaptureFrameRateMetadata(in);
    }
  }

  @Override
  public Object[] newArray(int size) {
    switch (kind) {
      case 3:
        return new MotionPhotoMetadata[size];
      case 4:
        return new SlowMotionData[size];
      case 5:
        return new SlowMotionSegment[size];
      default:
        return new CaptureFrameRateMetadata[size];
    }
  }
}
