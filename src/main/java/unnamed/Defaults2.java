/*
 * Holds one ValueWrapperFactory, built once from WrapperSettings when the class loads.
 */
package unnamed;

public abstract class Defaults2 {
   public static final ValueWrapperFactory instance;

   static {
      WrapperSettings settings = new WrapperSettings((byte)8);
      instance = new ValueWrapperFactory(settings, (byte)0);
   }
}
