/*
 * Converts colors between packed ARGB integers and a hue, chroma and J representation that also
 * carries q, astar and bstar. fromInt linearizes the channels, applies a matrix to XYZ and another
 * to cone space, scales each channel, compresses it and forms two opponent axes, taking its
 * parameters from the shared u94.k instance. fromJch fills the same fields from given J, chroma
 * and hue with no color conversion. toInt runs the forward steps backwards, using the parameters
 * passed to it.
 */
package unnamed;

import android.graphics.Color;

public final class Cam16Color {

  public final float hue;
  public final float chroma;
  public final float j;
  public final float q;
  public final float astar;
  public final float bstar;

  public Cam16Color(float hue, float chroma, float j, float q, float astar, float bstar) {
    this.hue = hue;
    this.chroma = chroma;
    this.j = j;
    this.q = q;
    this.astar = astar;
    this.bstar = bstar;
  }

  /**
   * Hue comes from the atan2 angle of the opponent axes a and b. J comes from the achromatic sum
   * p2. Chroma is the opponent magnitude, scaled by a hue-dependent term and by the square root of
   * J over 100.
   */
  public static Cam16Color fromInt(int argb) {
    u94 viewingConditions = u94.k;
    float red = ColorMath.argbChannelToLinear(Color.red(argb));
    float green = ColorMath.argbChannelToLinear(Color.green(argb));
    float blue = ColorMath.argbChannelToLinear(Color.blue(argb));
    float[][] toXyz = ColorMath.SRGB_TO_XYZ_MATRIX;
    float x = toXyz[0][0] * red + toXyz[0][1] * green + toXyz[0][2] * blue;
    float y = toXyz[1][0] * red + toXyz[1][1] * green + toXyz[1][2] * blue;
    float z = toXyz[2][0] * red + toXyz[2][1] * green + toXyz[2][2] * blue;
    float[][] toCone = ColorMath.RGB_TO_LMS_MATRIX;
    float rC = toCone[0][0] * x + toCone[0][1] * y + toCone[0][2] * z;
    float gC = toCone[1][0] * x + toCone[1][1] * y + toCone[1][2] * z;
    float bC = toCone[2][0] * x + toCone[2][1] * y + toCone[2][2] * z;
    float[] whitePoint = viewingConditions.g;
    float colorfulnessScale = viewingConditions.i;
    float exponentScale = viewingConditions.d;
    float achromaticWhite = viewingConditions.a;
    float r2 = whitePoint[0] * rC;
    float g2 = whitePoint[1] * gC;
    float b2 = whitePoint[2] * bC;
    float adaptation = viewingConditions.h;
    float rAF = (float) Math.pow(Math.abs(r2) * adaptation / 100.0, 0.42);
    float gAF = (float) Math.pow(Math.abs(g2) * adaptation / 100.0, 0.42);
    float bAF = (float) Math.pow(Math.abs(b2) * adaptation / 100.0, 0.42);
    // Each response keeps the sign of its input. Its magnitude follows 400*x/(x+27.13), so it
    // stays below 400.
    float rA = Math.signum(r2) * 400.0f * rAF / (rAF + 27.13f);
    float gA = Math.signum(g2) * 400.0f * gAF / (gAF + 27.13f);
    float bA = Math.signum(b2) * 400.0f * bAF / (bAF + 27.13f);
    double blueResponse = bA;
    float a = (float) (gA * -12.0 + rA * 11.0 + blueResponse) / 11.0f;
    float b = (float) (rA + gA - blueResponse * 2.0) / 9.0f;
    float gA20 = gA * 20.0f;
    float u = (21.0f * bA + (rA * 20.0f + gA20)) / 20.0f;
    float p2 = (rA * 40.0f + gA20 + bA) / 20.0f;
    float hue = (float) Math.atan2(b, a) * 180.0f / 3.1415927f;
    // atan2 yields -180 to 180 degrees, so negative angles are moved into 0 to 360: a = 0 and b =
    // -1 give -90, which is stored as 270.
    if (hue < 0.0f) {
      hue += 360.0f;
    } else if (hue >= 360.0f) {
      hue -= 360.0f;
    }
    float hueRadians = 3.1415927f * hue / 180.0f;
    float j = (float) Math.pow(p2 * viewingConditions.b / achromaticWhite, viewingConditions.j * exponentScale) * 100.0f;
    Math.sqrt(j / 100.0f);
    float whitePlus4 = achromaticWhite + 4.0f;
    // Hues below 20.14 degrees are raised by 360 before the cosine, so 10 becomes 370.
    float t = (float) (Math.cos((hue < 20.14 ? 360.0f + hue : hue) * 3.141592653589793 / 180.0 + 2.0) + 3.8)
        * 0.25f * 3846.1538f * viewingConditions.e * viewingConditions.c * (float) Math.sqrt(b * b + a * a) / (u + 0.305f);
    float alpha = (float) Math.pow(1.64 - Math.pow(0.29, viewingConditions.f), 0.73) * (float) Math.pow(t, 0.9);
    float chroma = alpha * (float) Math.sqrt(j / 100.0);
    Math.sqrt(alpha * exponentScale / whitePlus4);
    // 43.85965 is the reciprocal of 0.0228, so for small products m comes out close to
    // viewingConditions.i times chroma.
    float m = (float) Math.log(colorfulnessScale * chroma * 0.0228f + 1.0f) * 43.85965f;
    double hueAngle = hueRadians;
    float astar = m * (float) Math.cos(hueAngle);
    float bstar = m * (float) Math.sin(hueAngle);
    // q depends only on J: J = 100 gives 170 / 1.7 = 100, and J = 50 gives 85 / 1.35, about 63.
    return new Cam16Color(hue, chroma, j, 1.7f * j / (0.007f * j + 1.0f), astar, bstar);
  }

  /**
   * astar and bstar use the same logarithm as fromInt, applied to viewingConditions.i times the
   * given chroma.
   */
  public static Cam16Color fromJch(float j, float chroma, float hue) {
    u94 viewingConditions = u94.k;
    double jRatio = j / 100.0;
    Math.sqrt(jRatio);
    float whitePlus4 = viewingConditions.a + 4.0f;
    float m = viewingConditions.i * chroma;
    Math.sqrt(chroma / (float) Math.sqrt(jRatio) * viewingConditions.d / whitePlus4);
    float mstar = (float) Math.log(m * 0.0228 + 1.0) * 43.85965f;
    double hueRadians = 3.1415927f * hue / 180.0f;
    float astar = mstar * (float) Math.cos(hueRadians);
    float bstar = mstar * (float) Math.sin(hueRadians);
    return new Cam16Color(hue, chroma, j, 1.7f * j / (0.007f * j + 1.0f), astar, bstar);
  }

  public final int toInt(u94 vc) {
    float chroma = this.chroma;
    float j = this.j;
    float t;
    // A zero chroma or a zero J sets t to 0, which keeps the division off the square root of zero.
    if (chroma != 0.0 && j != 0.0) {
      t = chroma / (float) Math.sqrt(j / 100.0);
    } else {
      t = 0.0f;
    }
    float adaptation = vc.h;
    // Dividing t by the same hue-free factor and raising the result to 1/0.9 undoes the 0.9 power
    // that fromInt applies to t.
    float alpha = (float) Math.pow(t / Math.pow(1.64 - Math.pow(0.29, vc.f), 0.73), 1.1111111111111112);
    double hueRadians = hue * 3.1415927f / 180.0f;
    float eHue = (float) (Math.cos(2.0 + hueRadians) + 3.8) * 0.25f;
    // This exponent is the reciprocal of the one fromInt uses when it turns p2 into J.
    float ac = vc.a * (float) Math.pow(j / 100.0, 1.0 / vc.d / vc.j);
    float p1 = eHue * 3846.1538f * vc.e * vc.c;
    float p2 = ac / vc.b;
    float hSin = (float) Math.sin(hueRadians);
    float hCos = (float) Math.cos(hueRadians);
    float gamma = (0.305f + p2) * 23.0f * alpha / (alpha * 108.0f * hSin + (11.0f * alpha * hCos + p1 * 23.0f));
    float a = hCos * gamma;
    float b = gamma * hSin;
    float p2Scaled = p2 * 460.0f;
    // These three lines solve fromInt's opponent-axis equations for the three channel responses,
    // given p2, a and b.
    float rA = (288.0f * b + (451.0f * a + p2Scaled)) / 1403.0f;
    float gA = (p2Scaled - 891.0f * a - 261.0f * b) / 1403.0f;
    float bA = (p2Scaled - a * 220.0f - b * 6300.0f) / 1403.0f;
    // This undoes the compression. If a response is above 400 in magnitude, the denominator turns
    // negative and max clamps the result to 0.
    float rCBase = (float) Math.max(0.0, Math.abs(rA) * 27.13 / (400.0 - Math.abs(rA)));
    float signum = Math.signum(rA);
    float scale = 100.0f / adaptation;
    // 2.380952 is 1/0.42, which undoes the 0.42 power in fromInt. The factor 100/vc.h undoes the
    // vc.h/100 factor applied there.
    float rC = signum * scale * (float) Math.pow(rCBase, 2.380952380952381);
    float gCBase = (float) Math.max(0.0, Math.abs(gA) * 27.13 / (400.0 - Math.abs(gA)));
    float gC = Math.signum(gA) * scale * (float) Math.pow(gCBase, 2.380952380952381);
    float bCBase = (float) Math.max(0.0, Math.abs(bA) * 27.13 / (400.0 - Math.abs(bA)));
    float bC = Math.signum(bA) * scale * (float) Math.pow(bCBase, 2.380952380952381);
    float[] whitePoint = vc.g;
    // Dividing by vc.g reverses the per-channel multiplication that fromInt applies before
    // compression.
    float rCScaled = rC / whitePoint[0];
    float gCScaled = gC / whitePoint[1];
    float bCScaled = bC / whitePoint[2];
    float[][] toXyz = ColorMath.LMS_TO_RGB_MATRIX;
    float x = toXyz[0][0] * rCScaled + toXyz[0][1] * gCScaled + toXyz[0][2] * bCScaled;
    float y = toXyz[1][0] * rCScaled + toXyz[1][1] * gCScaled + toXyz[1][2] * bCScaled;
    float z = toXyz[2][0] * rCScaled + toXyz[2][1] * gCScaled + toXyz[2][2] * bCScaled;
    return t10.a(x, y, z);
  }
}
