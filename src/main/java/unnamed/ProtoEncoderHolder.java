/*
 * Holds one shared ProtobufEncoder, built once at class load with the ao0.b configuration.
 */
package unnamed;

import com.google.firebase.encoders.proto.ProtobufEncoder;

public abstract class ProtoEncoderHolder {

	public static final ProtobufEncoder encoder = ProtobufEncoder.builder().configureWith(ao0.b).build();

}
