/*
 * Re-invokes one of two stored calls. Kind 0 calls AppUtilsKt.renderVideoAttachment with a File, a
 * path and flags. Kind 1 calls SmsComposeUtils.labelText with flags, a u23 style and a
 * ContentFunction. first and second hold whichever pair the chosen constructor received.
 */
package unnamed;

import java.io.File;

public final class SwitchableLambda implements ContentFunction {

    // Selects which composable this restart lambda re-invokes.
    public final byte kind;
    public final long flags;
    public final Object first;
    public final Object second;
    public final int invoke;

    /**
     * Sets kind 0; first holds the File and second the path.
     */
    public SwitchableLambda(File file, String path, long flags, int invoke) {
        this.kind = 0;
        this.first = file;
        this.second = path;
        this.flags = flags;
        this.invoke = invoke;
    }

    /**
     * Sets kind 1; first holds the style and second the content function.
     */
    public SwitchableLambda(long flags, u23 style, ContentFunction text, int invoke) {
        this.kind = 1;
        this.flags = flags;
        this.first = style;
        this.second = text;
        this.invoke = invoke;
    }

    @Override
    public final Object invoke(Object m, Object changed) {
        switch (this.kind) {
            case 0: {
                File file = (File) this.first;
                String path = (String) this.second;
                xt comp = (xt) m;
                ((Integer) changed).getClass();
                // The lowest bit of invoke is set before calling TextAndFontUtils.mixBits: invoke
                // 6 is passed as 7, and 7 stays 7.
                int changedBits = TextAndFontUtils.mixBits(this.invoke | 1);
                AppUtilsKt.renderVideoAttachment(file, path, this.flags, comp, changedBits);
                return a83.a;
            }
            // Handles kind 1, since the constructors set no kind other than 0 and 1.
            default: {
                u23 style = (u23) this.first;
                ContentFunction content = (ContentFunction) this.second;
                xt comp = (xt) m;
                ((Integer) changed).intValue();
                int changedBits = TextAndFontUtils.mixBits(this.invoke | 1);
                SmsComposeUtils.labelText(this.flags, style, content, comp, changedBits);
                return a83.a;
            }
        }
    }
}
