/*
 * Immutable set of CAM16-style viewing parameters, with one DEFAULT instance computed at class
 * load from the D65 white point. The static block turns the white point into cone responses and
 * derives the degree of adaptation, per-channel discount factors, the luminance adaptation factor,
 * the background ratio with its induction and exponent, and the white's achromatic response. It
 * then passes them to the constructor, which stores them by position.
 */
package unnamed;

public final class ViewingConditions {
    public static final ViewingConditions DEFAULT;
    public final float backgroundInduction;
    public final float nc;
    public final float[] whitePoint;
    public final float aw;
    public final float fl;
    public final float adaptingLuminance;
    public final float discountingFactor;
    public final float surroundFactor;
    public final float chromaticAdaptation;
    public final float zPower;

    static {
        float[] whitePointD65 = MiscUtilsKt.WHITE_POINT_D65;
        // Adapting luminance: the value from getCieEpsilonPercent times 200/π (63.66197723675813),
        // divided by 100.
        float luminance = (float) (MiscUtilsKt.getCieEpsilonPercent() * 63.66197723675813 / 100.0);
        float[][] rgbToLms = MiscUtilsKt.RGB_TO_LMS_MATRIX;
        float rLms = whitePointD65[0];
        float gLms = whitePointD65[1];
        float bLms = whitePointD65[2];
        // Each channel is one row of RGB_TO_LMS_MATRIX multiplied by the white point.
        float l = rgbToLms[0][0] * rLms + rgbToLms[0][1] * gLms + rgbToLms[0][2] * bLms;
        float m = rgbToLms[1][0] * rLms + rgbToLms[1][1] * gLms + rgbToLms[1][2] * bLms;
        float s = rgbToLms[2][0] * rLms + rgbToLms[2][1] * gLms + rgbToLms[2][2] * bLms;

        // D = 1 − (1/3.6)·e^((−La − 42)/92), where 0.2777778 is 1/3.6, clamped afterwards to the
        // range 0 to 1.
        float degree = (1.0F - (float) Math.exp((-luminance - 42.0F) / 92.0F) * 0.2777778F) * 1.0F;
        double degreeValue = degree;
        if (degreeValue > 1.0) {
            degree = 1.0F;
        } else if (degreeValue < 0.0) {
            degree = 0.0F;
        }
        // Per-channel factor D·100/channel + 1 − D. With D = 1 this is 100/channel, so a channel
        // value of 100 gives a factor of 1.
        float dr = 100.0F / l * degree + 1.0F - degree;
        float dg = 100.0F / m * degree + 1.0F - degree;
        float db = 100.0F / s * degree + 1.0F - degree;
        float[] channelFactors = new float[]{dr, dg, db};

        // k = 1/(5·La + 1), and the luminance factor is 0.1·(1 − k⁴)²·cbrt(5·La) + k⁴·La.
        float k = 1.0F / (5.0F * luminance + 1.0F);
        float k4 = k * k * k * k;
        float k4Complement = 1.0F - k4;
        float luminanceFactor = 0.1F * k4Complement * k4Complement * (float) Math.cbrt(luminance * 5.0) + k4 * luminance;
        // Background ratio n is the getCieEpsilonPercent value over the white point's second
        // component. The exponent is 1.48 + √n and the induction is 0.725/n^0.2.
        float backgroundRatio = MiscUtilsKt.getCieEpsilonPercent() / whitePointD65[1];
        double backgroundRatioValue = backgroundRatio;
        float exponent = (float) Math.sqrt(backgroundRatioValue) + 1.48F;
        float induction = 0.725F / (float) Math.pow(backgroundRatioValue, 0.2);
        // Each channel becomes (factor·FL·channel/100)^0.42, then 400·x/(x + 27.13). So 0 maps to
        // 0, 27.13 maps to 200, and large values approach 400.
        float[] rgbC = new float[]{
                (float) Math.pow(channelFactors[0] * luminanceFactor * l / 100.0, 0.42),
                (float) Math.pow(channelFactors[1] * luminanceFactor * m / 100.0, 0.42),
                (float) Math.pow(channelFactors[2] * luminanceFactor * s / 100.0, 0.42)};
        float[] rgbA = new float[]{
                rgbC[0] * 400.0F / (rgbC[0] + 27.13F),
                rgbC[1] * 400.0F / (rgbC[1] + 27.13F),
                400.0F * rgbC[2] / (rgbC[2] + 27.13F)};
        // The white's achromatic response is (2R + G + 0.05B) times the induction factor.
        float weighted = rgbA[0] * 2.0F + rgbA[1];
        float achromatic = (rgbA[2] * 0.05F + weighted) * induction;
        // Arguments land in fields by position: the background ratio in nc, the achromatic
        // response in aw, the induction in both backgroundInduction and chromaticAdaptation, 0.69
        // and 1.0 in surroundFactor and discountingFactor, the channel factors in whitePoint, the
        // luminance factor in fl, its fourth root in zPower, and the exponent in
        // adaptingLuminance.
        DEFAULT = new ViewingConditions(backgroundRatio, achromatic, induction, induction, 0.69F, 1.0F, channelFactors, luminanceFactor, (float) Math.pow(luminanceFactor, 0.25), exponent);
    }

    /**
     * Stores values without checks. whitePoint keeps the caller's array itself, so later writes to
     * that array show through.
     */
    public ViewingConditions(float nc, float aw, float backgroundInduction, float chromaticAdaptation, float surroundFactor, 
            float discountingFactor, float[] whitePoint, float fl, float zPower, float adaptingLuminance) {
        this.nc = nc;
        this.aw = aw;
        this.backgroundInduction = backgroundInduction;
        this.chromaticAdaptation = chromaticAdaptation;
        this.surroundFactor = surroundFactor;
        this.discountingFactor = discountingFactor;
        this.whitePoint = whitePoint;
        this.fl = fl;
        this.zPower = zPower;
        this.adaptingLuminance = adaptingLuminance;
    }
}
