/*
 * Builds a text-selection menu that adds smart actions from a platform TextClassification on API
 * 28 and up. rememberSmartReplies creates a SpamCheckerImpl once per composition group and
 * rebuilds it only when its inputs change. renderSmartReplies then reads that checker's latest
 * result, cancels its running job and places classification items around the entries added by the
 * caller's block. It finishes with the default items. Below API 28 no checker is remembered, and
 * the menu gets only the caller's entries plus the defaults when text and range exist.
 */
package unnamed;

import android.app.RemoteAction;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.textclassifier.TextClassification;

import java.util.ArrayList;
import java.util.List;

public abstract class SmartReplyUtils {
    public static final ClassifierDefaults helper;
    public static final ValueWrapperFactory defaultLocal;

    static {
        DefaultFactory factory = new DefaultFactory((byte) 11);
        defaultLocal = new ValueWrapperFactory(factory, (byte) 1);
        helper = new ClassifierDefaults();
    }

    public static final void renderSmartReplies(MenuBuilder manager, Context appContext, boolean requireContent, CharSequence str, TextSelection textRange, SpamChecker textClassifier, ActionBlock entity) {
        // With no API 28, text, range or SpamCheckerImpl there is no classification to use, so
        // only the caller's block runs, followed by the default items when text and range are both
        // present.
        if (Build.VERSION.SDK_INT < 28 || str == null || textRange == null || textClassifier == null || !(textClassifier instanceof SpamCheckerImpl)) {
            entity.invoke(manager);
            if (str != null && textRange != null) {
                ContactsIcons.appendDefaultItems(manager, appContext, requireContent, str, textRange.packedRange);
                return;
            }
            return;
        }
        SpamCheckerImpl spamCheckerImpl = (SpamCheckerImpl) textClassifier;
        long range = textRange.packedRange;
        Object owner = spamCheckerImpl.owner;
        ClassifyJob job = spamCheckerImpl.job;
        ClassificationResult result = null;
        // A stored result is consulted only while the job is running; otherwise result stays null
        // and the menu gets no classification items.
        if (job.isRunning()) {
            ClassificationResult latest = (ClassificationResult) spamCheckerImpl.lastResult.getValue();
            ClassificationResult matching = latest;
            // only reuse a result for the same range and text
            if (latest == null || !TextSelection.equalsRange(range, latest.range)) {
                matching = null;
            }
            if (matching != null && !ComposeDefaults.areEqual(str, matching.text)) {
                matching = null;
            }
            // The running job is cancelled whether or not its latest result matched.
            job.cancel(null);
            result = matching;
        }
        if (result == null) {
            entity.invoke(manager);
        } else {
            ArrayList icons = result.icons;
            TextClassification textClassification = result.classification;
            // The first action goes before the caller's items with icon 0. A classification with
            // no actions still gets one item at index -1, but only if it has an icon or label and
            // an intent or click listener.
            if (!textClassification.getActions().isEmpty()) {
                Drawable drawable = (Drawable) icons.get(0);
                ClassificationItem item = new ClassificationItem(owner, textClassification, 0, drawable);
                MenuBuilder builder = manager;
                builder.items.add(item);
            } else if ((textClassification.getIcon() != null || !TextUtils.isEmpty(textClassification.getLabel())) && (textClassification.getIntent() != null || textClassification.getOnClickListener() != null)) {
                Drawable icon = textClassification.getIcon();
                ClassificationItem item2 = new ClassificationItem(owner, textClassification, -1, icon);
                MenuBuilder builder2 = manager;
                builder2.items.add(item2);
            }
            entity.invoke(manager);
            List<RemoteAction> actions2 = textClassification.getActions();
            int size = actions2.size();
            // Actions from index 1 on follow the caller's items, each with the icon at its own
            // index. With three actions, index 0 was added before the caller's items and 1 and 2
            // are added here.
            for (int i = 0; i < size; i++) {
                actions2.get(i);
                if (i > 0) {
                    Drawable drawable2 = (Drawable) icons.get(i);
                    ClassificationItem item3 = new ClassificationItem(owner, textClassification, i, drawable2);
                    MenuBuilder builder3 = manager;
                    builder3.items.add(item3);
                }
            }
        }
        ContactsIcons.appendDefaultItems(manager, appContext, requireContent, str, textRange.packedRange);
    }

    public static final SpamChecker rememberSmartReplies(FieldState mutableState, OffsetBlock mapOffsetBlock, UiComposer runner, int i) {
        runner.startReplaceGroup(430530635);
        if (Build.VERSION.SDK_INT < 28) {
            runner.endGroupRaw(false);
            return null;
        }
        Context context = (Context) runner.consume(LocalSettings.contextLocal);
        ClassifierSource classifierSource = (ClassifierSource) runner.consume(defaultLocal);
        // The non-short-circuit | makes both changed checks run every time.
        boolean changed = runner.changed(classifierSource) | runner.changed(context);
        // Trace: with i=0, 0^48 gives 48, which is above 32, so mapOffsetBlock is compared. With
        // i=32, the xor gives 16, the comparison is skipped, and (32&48)==32 forces a new
        // instance.
        boolean invalid = (((i & 112) ^ 48) > 32 && runner.changed(mapOffsetBlock) || (i & 48) == 32) | changed;
        Object rememberedValue = runner.rememberedValue();
        // A fresh SpamCheckerImpl is built on any detected change, or when nothing has been
        // remembered yet, and is stored for later recompositions of this group.
        if (invalid || rememberedValue == DefaultInstances.defaultInstance) {
            helper.getClass();
            rememberedValue = new SpamCheckerImpl(classifierSource, context, mutableState, mapOffsetBlock);
            runner.updateRememberedValue(rememberedValue);
        }
        SpamChecker textClassifier = (SpamChecker) rememberedValue;
        runner.endGroupRaw(false);
        return textClassifier;
    }
}
