/*
 * Builds the static list a from one l90, an f8, by wrapping an iterator in rz and f50 and passing
 * it to sh2.I. A failure while creating the iterator becomes a ServiceConfigurationError.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

public abstract class m90
{
    public static final List a;
    
    static {
        Iterator iterator;
        try {
            iterator = Arrays.asList(new l90[] { new f8() }).iterator();
        }
        catch (final Throwable t) {
            throw new ServiceConfigurationError(t.getMessage(), t);
        }
        final rz source = new rz(iterator, (byte)1);
        a = sh2.I(new f50(source));
    }
}
