/*
 * Action block that captures a context, a ResolveInfo, a flag, a label and a long, then on invoke
 * hands them to createShortcut on AppUtilsKt.emptyStateHolder and closes the ActionScope it
 * receives.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ResolveInfo;

public final class ShortcutCreator implements ActionBlock {
    public final Context context;
    public final CharSequence label;
    public final boolean recreateIfExists;
    public final ResolveInfo resolveInfo;
    public final long thumbnail;

    public ShortcutCreator(Context context, ResolveInfo resolveInfo, boolean z, CharSequence charSequence, long j) {
        this.context = context;
        this.resolveInfo = resolveInfo;
        this.recreateIfExists = z;
        this.label = charSequence;
        this.thumbnail = j;
    }

    @Override // unnamed.ActionBlock
    public final Object invoke(Object obj) {
        ActionScope actionScope = (ActionScope) obj;
        Context context = this.context;
        ResolveInfo resolveInfo = this.resolveInfo;
        // The flag goes in boxed and the long wrapped in a TextRange.
        AppUtilsKt.emptyStateHolder.createShortcut(context, resolveInfo, Boolean.valueOf(this.recreateIfExists), this.label, new TextRange(this.thumbnail));
        // Runs only after createShortcut returns; if it throws, the scope is not closed here.
        actionScope.close();
        return Unit.INSTANCE;
    }
}
