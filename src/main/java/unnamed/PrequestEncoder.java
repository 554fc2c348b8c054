/*
 * Firebase ObjectEncoder that writes a Prequest as one field named "prequest".
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class PrequestEncoder implements ObjectEncoder {
   /**
    * Shared stateless instance.
    */
   public static final PrequestEncoder instance = new PrequestEncoder();
   public static final FieldDescriptor prequestDescriptor = FieldDescriptor.of("prequest");

   @Override
   public final void encode(Object var1, Object var2) throws IOException {
      Prequest prequest = (Prequest) var1;
      ObjectEncoderContext context = (ObjectEncoderContext) var2;
      // Only PrequestImpl is accepted; another Prequest implementation throws ClassCastException.
      PrequestContext value = ((PrequestImpl) prequest).prequest;
      context.add(prequestDescriptor, value);
   }
}
