/*
 * Holds an outlier config and a listener. In mode 1, the constructor first runs Checks.checkState
 * to require a non-null config.successRateConfig, with the message "success rate ejection config
 * is null". Other modes store both values without any check.
 */
package unnamed;

public final class OutlierDetectionState {
   public final byte mode;
   public final OutlierConfig config;
   public final MediaUtils listener;

   public OutlierDetectionState(OutlierConfig config, MediaUtils listener, byte mode) {
      this.mode = mode;
      switch (mode) {
         case 1:
            Checks.checkState(config.successRateConfig != null, "success rate ejection config is null");
            this.config = config;
            this.listener = listener;
            return;
         default:
            this.config = config;
            this.listener = listener;
            return;
      }
   }
}
