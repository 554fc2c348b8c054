/*
 * Pairs a UUID with a byte array. A static flag, computed once at class load, records whether the
 * device's manufacturer and model match fixed strings.
 */
package unnamed;

import android.os.Build;

import java.util.UUID;

public final class SchemeData {
   public static final boolean isFireTvStick;
   public final UUID uuid;
   public final byte[] data;

   static {
      boolean amazonDevice;
      if ("Amazon".equals(Build.MANUFACTURER)) {
         String model = Build.MODEL;
         // Only these two model strings set the flag; any other manufacturer or model leaves it
         // false.
         if ("AFTM".equals(model) || "AFTB".equals(model)) {
            amazonDevice = true;
         } else {
            amazonDevice = false;
         }
      } else {
         amazonDevice = false;
      }

      isFireTvStick = amazonDevice;
   }

   public SchemeData(UUID uuid, byte[] data) {
      this.uuid = uuid;
      this.data = data;
   }

}
