/*
 * Callback interface receiving one ChannelData value through onResult.
 */
package unnamed;

public interface ResultListener {
   void onResult(ChannelData data);
}
