/*
 * Takes the seven arguments as Objects, casts each one to its real type and records in bits which
 * of them changed. It then either renders ContentSection or tells the composer to skip the group.
 */
package unnamed;

public final class ContentLambda implements ComposeFunction7 {

    @Override
    public final Object invoke(Object titleValue, Boolean stateValue, Object sourceValue, Object iconValue, Object actionValue, xt0 composer, Integer changedFlags) {
        String title = (String)titleValue;
        boolean rightHandState = stateValue;
        ItemSource button2 = (ItemSource)sourceValue;
        ComposableFunction leadingIcon = (ComposableFunction)iconValue;
        ActionCallback onAction = (ActionCallback)actionValue;
        int flags = changedFlags;
        pk1 menu = pk1.a;
        int n;
        // Each argument has a 3-bit slot. When the caller left a slot at zero, the composer is
        // asked whether the value changed: 4 if it did, 2 if not (for the later slots the same
        // values shifted left).
        if ((flags & 6) == 0) {
            n = (composer.f(menu) ? 4 : 2) | flags;
        } else {
            n = flags;
        }

        if ((flags & 48) == 0) {
            n |= composer.f(title) ? 32 : 16;
        }

        if ((flags & 384) == 0) {
            n |= composer.g(rightHandState) ? 256 : 128;
        }

        if ((flags & 3072) == 0) {
            n |= composer.f(button2) ? 2048 : 1024;
        }

        if ((flags & 24576) == 0) {
            n |= composer.h(leadingIcon) ? 16384 : 8192;
        }

        if ((flags & 196608) == 0) {
            n |= composer.h(onAction) ? 131072 : 65536;
        }

        // The group renders unless the masked bits equal the pattern in which every slot holds its
        // "not changed" value. Otherwise U skips it.
        if (composer.R(n & 1, 599186 != (n & 599187))) {
            // Rearranges the slots to match render's parameter order, moving the menu's slot into
            // the fourth position.
            ContentSection.render(title, rightHandState, button2, menu, leadingIcon, onAction, composer, n >> 3 & 1022 | n << 9 & 7168 | n & 57344 | n & 458752);
        } else {
            composer.U();
        }

        return a83.a;
    }
}
