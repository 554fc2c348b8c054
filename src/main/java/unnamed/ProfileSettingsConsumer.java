/*
 * Attaches each consumed object, cast to DimensionReceiver, to the host's handler.
 */
package unnamed;

public final class ProfileSettingsConsumer implements ObjectConsumer {
  public final vt0 host;

  public ProfileSettingsConsumer(vt0 host) {
    this.host = host;
  }

  @Override
  public void invoke(Object object) {
    ((DimensionReceiver) object).attach(this.host.handler);
  }
}
