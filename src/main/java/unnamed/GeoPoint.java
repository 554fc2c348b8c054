/*
 * Latitude and longitude pair checked against the degree ranges at construction, with value
 * equality. Its sample-source methods supply no format or data and ignore any sink.
 */
package unnamed;

public final class GeoPoint implements SampleSource {
  public final float latitude;
  public final float longitude;

  public GeoPoint(float latitude, float longitude) {
    // Bounds are inclusive, so 90 and -180 pass while 90.5 does not. NaN fails every comparison,
    // so it fails the check too.
    Checks.check(latitude >= -90 && latitude <= 90 && longitude >= -180 && longitude <= 180,
        "Invalid latitude or longitude");
    this.latitude = latitude;
    this.longitude = longitude;
  }

  @Override
  public void setSink(SampleSink sink) {
  }

  @Override
  public androidx.media3.common.Format getFormat() {
    // Both format and data are null, so callers reading this as a sample source get nothing to
    // decode.
    return null;
  }

  @Override
  public byte[] getData() {
    return null;
  }

  @Override
  public boolean equals(Object otherObj) {
    if (this == otherObj) {
      return true;
    }
    if (otherObj == null || GeoPoint.class != otherObj.getClass()) {
      return false;
    }
    GeoPoint other = (GeoPoint) otherObj;
    return latitude == other.latitude && longitude == other.longitude;
  }

  @Override
  public int hashCode() {
    int result = 17;
    // Each coordinate is folded in with multiplier 31 over seed 17, so swapping latitude and
    // longitude usually changes the hash.
    result = 31 * result + Float.valueOf(latitude).hashCode();
    result = 31 * result + Float.valueOf(longitude).hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "xyz: latitude=" + latitude + ", longitude=" + longitude;
  }
}
