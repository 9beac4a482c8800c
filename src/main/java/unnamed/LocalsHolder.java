/*
 * Builds once, at class load, the shared ValueWrapperFactory that TaskDispatcher2 case 10 reads
 * through.
 */
package unnamed;

public abstract class LocalsHolder {
    public static final ValueWrapperFactory wrapperFactory;

    static {
        DefaultFactory factory = new DefaultFactory((byte) 10);
        wrapperFactory = new ValueWrapperFactory(factory, (byte) 0);
    }
}
