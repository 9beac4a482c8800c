/*
 * Shows when the sender list was loaded, using text from R.string.settings_sender_list_loaded_at
 * with sentAt formatted by ContactsIcons.formatTime. When isStale is true, it adds a second text
 * from R.string.settings_list_stale with count. Both texts use staleColor and ny2(3), with theme
 * styles l and o respectively. When composer.R returns false, only composer.U runs.
 */
package unnamed;

import com.calbenex.app.R;

public final class SenderListStatusContent implements Function2 {
    public final long sentAt;
    public final long staleColor;
    public final boolean isStale;
    public final int count;

    public SenderListStatusContent(long sentAt, long staleColor, boolean isStale, int count) {
        this.sentAt = sentAt;
        this.staleColor = staleColor;
        this.isStale = isStale;
        this.count = count;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        xt0 composer = (xt0) composerArg;
        int changed = (Integer) changedArg;
        if (composer.R(changed & 1, (changed & 3) != 2)) {
            // Starts from EmptyModifier and passes 12.0f and 8.0f to yf3.u.
            Modifier modifier = yf3.u(EmptyModifier.INSTANCE, 12.0f, 8.0f);
            em alignment = p2.u;
            // Passes 48 as the flags argument, where the password form passes 0.
            l00 layoutResult = j00.a(y21.c, alignment, composer, 48);
            int hash = Long.hashCode(composer.T);
            sx1 locals = composer.l();
            Modifier materialized = uu.I(composer, modifier);
            q30.c.getClass();
            composer.d0();
            if (composer.S) {
                composer.k(e61.W);
            } else {
                composer.m0();
            }
            a62.C(p2.G, composer, layoutResult);
            a62.C(p2.F, composer, locals);
            Integer hashInt = hash;
            a62.C(p2.H, composer, hashInt);
            a62.y(composer);
            a62.C(p2.E, composer, materialized);

            String formattedTime = ContactsIcons.formatTime(sentAt);
            String loadedAtText = a33.b(R.string.settings_sender_list_loaded_at, new Object[]{formattedTime}, composer);
            si0 typographyLocal = n73.a;
            l73 theme = (l73) composer.j(typographyLocal);
            u23 labelStyle = theme.l;
            ny2 textStyle = new ny2(3);
            // staleColor is applied to the loaded-at text even when isStale is false.
            long color = staleColor;
            v32.a(loadedAtText, null, color, 0L, null, 0L, textStyle, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 65018);

            if (isStale) {
                // Both branches call a0 with their own constant and then p(false), so the stale
                // and non-stale paths make the same pair of calls.
                composer.a0(-2081373439);
                // count is boxed into the format arguments; count 5 gives the array {5}.
                String staleText = a33.b(R.string.settings_list_stale, new Object[]{count}, composer);
                l73 theme2 = (l73) composer.j(typographyLocal);
                u23 captionStyle = theme2.o;
                v32.a(staleText, null, color, 0L, null, 0L, new ny2(3), 0L, 0, false, 0, 0, null, captionStyle, composer, 0, 0, 65018);
                composer.p(false);
            } else {
                composer.a0(-2081037244);
                composer.p(false);
            }
            composer.p(true);
        } else {
            composer.U();
        }
        return Unit.INSTANCE;
    }
}
