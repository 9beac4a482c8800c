/*
 * Holds a nullable observable state, a selection starting at ek0.e, a repository reference, and a
 * static Saver built from two mappers.
 */
package unnamed;

public final class StateHolder2 {
    public static final v01 Saver = ComposeUiUtils.I(new i92((byte) 5), new SmsQueryMapper((byte) 4));
    public final yv1 state = StateFactory.C(null);
    public final yv1 selected = StateFactory.C(ek0.e);
    public me2 repository;

    public final jd2 getState() {
        return (jd2) this.state.getValue();
    }

}
