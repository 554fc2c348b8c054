/*
 * Builds ConfiguredEncoder instances for a fixed set of encodings. Each one shares the factory's
 * dependencies and config and differs only in name, encoding and options.
 */
package unnamed;

import java.util.Set;

public final class EncoderFactory implements EncoderCreator {

  public final Set<Encoding> supportedEncodings;

  public final EncoderDependencies dependencies;

  public final EncoderConfig config;

  public EncoderFactory(
      Set<Encoding> supportedEncodings,
      EncoderDependencies dependencies,
      EncoderConfig config) {
    this.supportedEncodings = supportedEncodings;
    this.dependencies = dependencies;
    this.config = config;
  }

  public final ConfiguredEncoder createEncoder(
      String encoderName, Encoding encoding, EncoderOptions encoderOptions) {
    // An unsupported encoding goes to Errors with a message naming it and the whole supported set.
    if (!supportedEncodings.contains(encoding)) {
      Errors.throwIllegalArgumentFormatted("%s is not supported byt this factory. Supported encodings are: %s.", new Object[]{encoding, supportedEncodings});
      return null;
    }
    return new ConfiguredEncoder(dependencies, encoderName, encoding, encoderOptions, config);
  }
}
