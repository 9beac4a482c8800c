/*
 * Reads the current value of the kn1 source and hands it to the ActionBlock target. The kind byte
 * decides the form: a char array, the String itself, or a List built from a Set.
 */
package unnamed;

import java.util.Set;

public final class SettingWriter implements Action2 {
    public final byte kind;
    public final ActionBlock target;
    public final kn1 source;

    public SettingWriter(ActionBlock target, kn1 source, byte i) {
        this.kind = i;
        this.target = target;
        this.source = source;
    }

    @Override
    public final Object execute() {
        byte kind = this.kind;
        a83 unit = a83.a;
        ValueSource source = this.source;
        ActionBlock target = this.target;
        switch (kind) {
            case 0:
                char[] chars = ((String) source.getValue()).toCharArray();
                target.invoke(chars);
                break;
            case 1:
                target.invoke((String) source.getValue());
                break;
            case 2:
                // Kind 2 expects the source to hold a Set and converts it with ListUtils.toList
                // before the call. Kinds other than 0 and 2, including negative bytes, pass the
                // String unchanged, just as kind 1 does.
                target.invoke(ListUtils.toList((Iterable) (Set) source.getValue()));
                break;
            default:
                target.invoke((String) source.getValue());
                break;
        }
        return unit;
    }
}
