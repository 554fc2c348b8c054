package unnamed;

/** The state MultiActionSuspendLambda kind 3 publishes in planState once the iPay OTP is accepted. */
public final class OtpVerified {
    public static final OtpVerified INSTANCE = new OtpVerified();
}
