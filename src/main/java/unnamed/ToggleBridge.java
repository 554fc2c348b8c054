/*
 * A BackCallbackHandler whose enabled changes are copied into ToggleState.enabled; the constructor
 * binds a HandlerBinding around CallbackAdapter code 15 to this handler.
 */
package unnamed;

public final class ToggleBridge extends BackCallbackHandler {

   public final ToggleState source;
   public final HandlerBinding adapter;


   public ToggleBridge(ToggleState source) {
      this.source = source;
      HandlerBinding binding = new HandlerBinding(new CallbackAdapter(source, (byte)15));
      binding.bind(this);
      this.adapter = binding;
   }

   @Override
   public final void onEnabledChanged(boolean enabled) {
      this.source.enabled = enabled;
   }
}
