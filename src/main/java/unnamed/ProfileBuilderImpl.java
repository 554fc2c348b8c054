/*
 * Builder that changes a ProfileMessage held by the ProtoBuilder base class. Each setter first
 * calls copyOnWrite and only then writes its field on super.instance. Any new setter needs the
 * same order, so that changes land on the instance the base class has prepared.
 */
package unnamed;

public final class ProfileBuilderImpl extends ProtoBuilder implements ProfileBuilderContract {
   public final void setAlpha(AlphaValue value) {
      copyOnWrite();
      ((ProfileMessage)super.instance).setAlpha(value);
   }

   public final void setBeta(BetaValue value) {
      copyOnWrite();
      ((ProfileMessage)super.instance).setBeta(value);
   }

   public final void setName(String value) {
      copyOnWrite();
      ((ProfileMessage)super.instance).setName(value);
   }

   public final void setGamma(GammaValue value) {
      copyOnWrite();
      ((ProfileMessage)super.instance).setGamma(value);
   }

   public final void setDelta(DeltaValue value) {
      copyOnWrite();
      ((ProfileMessage)super.instance).setDelta(value);
   }

   public final void setEpsilon(String value) {
      copyOnWrite();
      ((ProfileMessage)super.instance).setEpsilon(value);
   }

   public ProfileBuilderImpl(com.google.protobuf.g param) {
      super(param);
   }
}
