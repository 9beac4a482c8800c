/*
 * Stacks a list of paragraphs vertically under one width constraint, gives each its share of the
 * remaining line budget and height, and records for each its character range, its first and end
 * global line, and its top and bottom. The query methods find the paragraph that holds a global
 * line, offset or y coordinate through ContactsIcons helpers, ask that paragraph's Android layout
 * in local terms, then add the paragraph's startLine, startIndex or top back. Painting draws
 * paragraphs one below another by translating the canvas by each height between save and restore.
 * Every field is set once, in the constructor.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Shader;
import android.text.Layout;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class ParagraphLayout {

    public final ExecutorHolder paragraphIntrinsics;
    public final int maxLines;
    /**
     * Laid-out paragraphs in text order; can hold fewer entries than the inputs when the line
     * budget runs out, and the last entry is then the one that stopped layout.
     */
    public final ArrayList<PositionedParagraph> paragraphInfoList;
    public final float width;
    public final float height;
    public final int lineCount;
    /**
     * True when layout stopped early, either because a paragraph overflowed its own line limit or
     * because the lines used reached exactly maxLines with inputs still left.
     */
    public final boolean didExceedMaxLines;
    /**
     * Placeholder rectangles of all paragraphs in order, padded with nulls up to the full
     * placeholder count.
     */
    public final ArrayList placeholderRects;

    public ParagraphLayout(ExecutorHolder paragraphIntrinsics, long constraints, int maxLines,
                           int ellipsis) {
        this.paragraphIntrinsics = paragraphIntrinsics;
        this.maxLines = maxLines;

        // Only maximum width and height are used; nonzero minimums are reported, and each
        // paragraph still gets constraints with zero minimums.
        if (Constraints.getMinWidth(constraints) != 0
            || Constraints.getMinHeight(constraints) != 0) {
            ErrorReporter.report(
                "Setting Constraints.minWidth and Constraints.minHeight is not supported, these should be the default zero values instead.");
        }

        ArrayList builder = new ArrayList();
        ArrayList intrinsicsInputs = (ArrayList) paragraphIntrinsics.layoutInputs;
        int inputsSize = intrinsicsInputs.size();
        float currentHeight = 0.0f;
        int i = 0;
        int currentMaxLines = 0;
        boolean paragraphExceedMaxLines;
        // currentMaxLines and currentHeight carry the lines and height used by earlier paragraphs,
        // and each pass lays out one input with what is left. With no inputs the loop exits at
        // once, leaving height 0, lineCount 0 and an empty list.
        while (true) {
            if (i >= inputsSize) {
                paragraphExceedMaxLines = false;
                break;
            }

            ParagraphIntrinsicInfo intrinsicInfo = (ParagraphIntrinsicInfo) intrinsicsInputs.get(i);
            int maxWidth = Constraints.getMaxWidth(constraints);
            // With a bounded height, the paragraph gets what earlier paragraphs left, rounded up
            // and floored at 0: max height 100 with 40.3 used gives ceil 41 and 59 left.
            int maxHeight = Constraints.getHasBoundedHeight(constraints)
                            ? Math.max(0, Constraints.getMaxHeight(constraints)
                                          - ((int) (float) Math.ceil(currentHeight)))
                            : Constraints.getMaxHeight(constraints);
            // The line limit shrinks by the lines already used: maxLines 5 after a 2-line
            // paragraph leaves 3.
            ParagraphInfo paragraphInfo = new ParagraphInfo(intrinsicInfo.paragraphIntrinsics,
                                                            this.maxLines - currentMaxLines,
                                                            ellipsis,
                                                            ConstraintsFactory.create(0, maxWidth,
                                                                                      0, maxHeight,
                                                                                      5));
            float paragraphBottom = paragraphInfo.height + currentHeight;
            AndroidParagraph paragraph = paragraphInfo.paragraph;
            int paragraphEndLine = currentMaxLines + paragraph.lineCount;
            // Added before the stop test, so the paragraph that ends layout is still included.
            builder.add(new PositionedParagraph(paragraphInfo,
                                                intrinsicInfo.startIndex,
                                                intrinsicInfo.endIndex,
                                                currentMaxLines,
                                                paragraphEndLine,
                                                currentHeight,
                                                paragraphBottom));
            // Continue only if this paragraph fit its own limit and either lines remain or it is
            // the last input. Example: maxLines 3, a first paragraph using all 3 lines and a
            // second input waiting stops layout here with didExceedMaxLines true, though nothing
            // of this paragraph was cut.
            if (!paragraph.didExceedMaxLines
                && ((paragraphEndLine != this.maxLines)
                    || (i == ListFactory.lastIndex(
                        (ArrayList) this.paragraphIntrinsics.layoutInputs)))) {
                i++;
                currentMaxLines = paragraphEndLine;
                currentHeight = paragraphBottom;
                continue;
            }

            // The line budget is used up before the last paragraph, or the paragraph itself overflowed
            paragraphExceedMaxLines = true;
            currentMaxLines = paragraphEndLine;
            currentHeight = paragraphBottom;
            break;
        }
        this.height = currentHeight;
        this.lineCount = currentMaxLines;
        this.didExceedMaxLines = paragraphExceedMaxLines;
        this.paragraphInfoList = builder;
        this.width = Constraints.getMaxWidth(constraints);

        // Each paragraph's rects are converted with toLocalPlaceholder and appended in paragraph
        // order; null entries stay null, so positions keep matching the placeholder list.
        ArrayList placeHolders = new ArrayList(this.paragraphInfoList.size());
        int paragraphCount = this.paragraphInfoList.size();
        for (int index = 0; index < paragraphCount; index++) {
            PositionedParagraph positionedInfo = (PositionedParagraph) this.paragraphInfoList.get(index);
            List rects = positionedInfo.info.placeholderRects;
            ArrayList localRects = new ArrayList(rects.size());
            int rectCount = rects.size();
            for (int rectIndex = 0; rectIndex < rectCount; rectIndex++) {
                RectFHolder it = (RectFHolder) rects.get(rectIndex);
                localRects.add(it != null ? positionedInfo.toLocalPlaceholder(it) : null);
            }
            CollectionsUtil.addAll(placeHolders, localRects);
        }
        // Paragraphs cut off by the line limit add no entries, so the tail is padded: 5
        // placeholders with 3 collected gets 2 nulls, keeping indexes aligned with
        // paragraphIntrinsics.placeholders.
        if (placeHolders.size() < ((List) this.paragraphIntrinsics.placeholders).size()) {
            int additionalEntryCount = ((List) this.paragraphIntrinsics.placeholders).size()
                                       - placeHolders.size();
            ArrayList additions = new ArrayList(additionalEntryCount);
            int i2 = 0;
            while (i2 < additionalEntryCount) {
                additions.add(null);
                i2++;
            }
            placeHolders = ListUtils.concat(placeHolders, additions);
        }
        this.placeholderRects = placeHolders;
    }

    /**
     * Each paragraph paints at the current origin, then the canvas moves down by its height, so
     * the translations add up to each paragraph's top; restore undoes them all.
     */
    public static void paint(ParagraphLayout paragraphLayout, Canvas2 canvas, long color,
                             Shadow shadow, TextDecoration textDecoration, DrawStyle drawStyle) {
        Canvas2 sharedCanvas = canvas;
        Shadow shadow2 = shadow;
        TextDecoration textDecoration2 = textDecoration;
        DrawStyle drawStyle2 = drawStyle;
        sharedCanvas.save();
        ArrayList paragraphs = paragraphLayout.paragraphInfoList;
        int size = paragraphs.size();
        int index = 0;
        while (index < size) {
            PositionedParagraph that = (PositionedParagraph) paragraphs.get(index);
            that.info.paint(sharedCanvas, color, shadow2, textDecoration2, drawStyle2);
            sharedCanvas.translate(0.0f, that.info.height);
            index++;
        }
        sharedCanvas.restore();
    }

    /**
     * Zero or one paragraph and solid colors go to StreamCopier.paintFallback. For a ShaderBrush
     * each paragraph gets a new ShaderBrush around the same Shader object, so the local matrix set
     * after one paragraph is the one the next paints with; any other brush type reaches
     * failUnreachable.
     */
    public static void paintWithBrush(ParagraphLayout paragraphLayout, Canvas2 canvas,
                                      Brush brush, float brushAlpha, Shadow shadow,
                                      TextDecoration textDecoration, DrawStyle drawStyle) {
        Canvas2 sharedCanvas = canvas;
        Brush brush2 = brush;
        Shadow shadow2 = shadow;
        TextDecoration textDecoration2 = textDecoration;
        DrawStyle drawStyle2 = drawStyle;
        sharedCanvas.save();
        ArrayList paragraphs = paragraphLayout.paragraphInfoList;
        if (paragraphs.size() <= 1) {
            StreamCopier.paintFallback(paragraphLayout, canvas, brush, brushAlpha, shadow,
                                       textDecoration, drawStyle);
            sharedCanvas.restore();
            return;
        }
        if (brush2 instanceof SolidColor) {
            StreamCopier.paintFallback(paragraphLayout, canvas, brush, brushAlpha, shadow,
                                       textDecoration, drawStyle);
            sharedCanvas.restore();
            return;
        } else if (brush2 instanceof ShaderBrush) {
            float previousParagraphHeights = 0.0f;
            float maxBrushWidth = 0.0f;
            int paragraphCount = paragraphs.size();
            int index = 0;
            while (index < paragraphCount) {
                ParagraphInfo info = ((PositionedParagraph) paragraphs.get(index)).info;
                previousParagraphHeights += info.height;
                maxBrushWidth = Math.max(maxBrushWidth, info.getWidth());
                index++;
            }
            Float.floatToRawIntBits(maxBrushWidth);
            Float.floatToRawIntBits(previousParagraphHeights);
            Shader brushShader = ((ShaderBrush) brush2).shader;
            // Loaded from the shader's current local matrix before the loop; inside the loop
            // setTranslate overwrites it with a pure vertical shift by the height of the paragraph
            // just painted.
            Matrix cachedMatrix = new Matrix();
            brushShader.getLocalMatrix(cachedMatrix);
            int paragraphCount2 = paragraphs.size();
            int index2 = 0;
            while (index2 < paragraphCount2) {
                ParagraphInfo info = ((PositionedParagraph) paragraphs.get(index2)).info;
                info.paintWithBrush(sharedCanvas, new ShaderBrush(brushShader), brushAlpha,
                                    shadow2, textDecoration2, drawStyle2);
                sharedCanvas.translate(0.0f, info.height);
                // Shift the shader so the next paragraph continues the same gradient
                cachedMatrix.setTranslate(0.0f, -info.height);
                brushShader.setLocalMatrix(cachedMatrix);
                index2++;
            }
            sharedCanvas.restore();
            return;
        } else {
            Assertions.failUnreachable();
            return;
        }
    }

    /**
     * range packs a min and a max offset; min must be a valid character index, while max may equal
     * the text length, as an end position. The work is done by the collector, which holds the
     * output array and the two reference holders and is passed to ContactsIcons.forEachInRange
     * over the paragraph list.
     */
    public final void getBoundingBoxes(long range, float[] boxes) {
        assertOffset(TextRange.getMin(range));
        assertOffsetInclusive(TextRange.getMax(range));
        SentFlagRef sentFlag = new SentFlagRef();
        sentFlag.element = 0;
        IndexRef indexRef = new IndexRef();
        BoundingBoxCollector collector = new BoundingBoxCollector(range, boxes, sentFlag, indexRef);
        ContactsIcons.forEachInRange(this.paragraphInfoList, range, collector);
    }

    public final float getLineLeft(int lineIndex) {
        assertLineIndex(lineIndex);
        ArrayList paragraphInfoList2 = this.paragraphInfoList;
        PositionedParagraph paragraphInfo = (PositionedParagraph) paragraphInfoList2.get(
            ContactsIcons.findParagraphForLine(lineIndex, paragraphInfoList2));
        return paragraphInfo.info.paragraph.getLineLeft(
            lineIndex - paragraphInfo.startLine);
    }

    /**
     * Returns a global offset, the local line end plus the paragraph's startIndex; with
     * visibleOnly false it is the layout's full line end.
     */
    public final int getLineEnd(int lineIndex, boolean visibleOnly) {
        assertLineIndex(lineIndex);
        ArrayList paragraphInfoList2 = this.paragraphInfoList;
        PositionedParagraph paragraphInfo = (PositionedParagraph) paragraphInfoList2.get(
            ContactsIcons.findParagraphForLine(lineIndex, paragraphInfoList2));
        int paragraphLineIndex = lineIndex - paragraphInfo.startLine;
        AndroidParagraph paragraph = paragraphInfo.info.paragraph;
        int lineEnd;
        if (visibleOnly) {
            Layout layout = paragraph.layout;
            ThreadLocal threadLocal = ThreadLocalHolder.cache;
            if (layout.getEllipsisCount(paragraphLineIndex) > 0
                && paragraph.ellipsize == TextUtils.TruncateAt.END) {
                // The visible end of an end-ellipsized line is where the ellipsis starts
                int lineStart = layout.getLineStart(paragraphLineIndex);
                // getEllipsisStart counts from the line start, hence the addition: line start 10,
                // ellipsis start 7 and paragraph startIndex 50 end as 67.
                lineEnd = layout.getEllipsisStart(paragraphLineIndex) + lineStart;
            } else {
                // Lines without an end ellipsis let the layout helper derive the visible end from
                // the line's end and start offsets.
                ExecutorHolder layoutHelper = paragraph.getLayoutHelper();
                Layout helperLayout = (Layout) layoutHelper.source;
                lineEnd = layoutHelper.visibleLineEnd(helperLayout.getLineEnd(paragraphLineIndex),
                                                      helperLayout.getLineStart(paragraphLineIndex));
            }
        } else {
            lineEnd = paragraph.layout.getLineEnd(paragraphLineIndex);
        }
        return lineEnd + paragraphInfo.startIndex;
    }

    /**
     * Returns the global line index holding offset. Offsets at or past the text length use the
     * last paragraph and negative ones the first, before toLocalOffset converts to the paragraph's
     * own offset.
     */
    public final int getLineStart(int offset) {
        PositionedParagraph positionedParagraph;
        int textLength = ((ListModel) this.paragraphIntrinsics.source).text.length();
        ArrayList paragraphInfoList2 = this.paragraphInfoList;
        if (offset >= textLength) {
            positionedParagraph = (PositionedParagraph) paragraphInfoList2.get(
                paragraphInfoList2.size() - 1);
        } else {
            positionedParagraph = offset < 0 ? (PositionedParagraph) paragraphInfoList2.get(0) :
                                  (PositionedParagraph) paragraphInfoList2.get(
                                      ContactsIcons.findParagraphForOffset(offset, paragraphInfoList2));
        }
        PositionedParagraph paragraphInfo = positionedParagraph;
        return paragraphInfo.startLine
               + paragraphInfo.info.paragraph.getLineForOffset(
            paragraphInfo.toLocalOffset(offset));
    }

    public final int getLineForVertical(float vertical) {
        ArrayList paragraphInfoList2 = this.paragraphInfoList;
        PositionedParagraph paragraphInfo = (PositionedParagraph) paragraphInfoList2.get(
            ContactsIcons.findParagraphForVertical(paragraphInfoList2, vertical));
        if (paragraphInfo.endIndex - paragraphInfo.startIndex == 0) {
            return paragraphInfo.startLine;
        }
        float localVertical = vertical - paragraphInfo.top;
        AndroidParagraph paragraph = paragraphInfo.info.paragraph;
        int verticalPx = (int) (localVertical - 0.0f);
        int paragraphLineCount = paragraph.lineCount;
        int line;
        if (paragraphLineCount <= 0) {
            line = 0;
        } else {
            line = paragraph.layout.getLineForVertical(verticalPx - paragraph.topPadding);
            int lastLine = paragraphLineCount - 1;
            if (line > lastLine) {
                line = lastLine;
            }
        }
        return line + paragraphInfo.startLine;
    }

    public final float getLineRight(int lineIndex) {
        assertLineIndex(lineIndex);
        ArrayList paragraphInfoList2 = this.paragraphInfoList;
        PositionedParagraph paragraphInfo = (PositionedParagraph) paragraphInfoList2.get(
            ContactsIcons.findParagraphForLine(lineIndex, paragraphInfoList2));
        return paragraphInfo.info.paragraph.getLineRight(
            lineIndex - paragraphInfo.startLine);
    }

    /**
     * position packs x as float bits in the high 32 bits and y in the low 32.
     */
    public final int getOffsetForPosition(long position) {
        int yBits = (int) (position & 0xffffffffL);
        float y = Float.intBitsToFloat(yBits);
        ArrayList paragraphInfoList2 = this.paragraphInfoList;
        PositionedParagraph paragraphInfo = (PositionedParagraph) paragraphInfoList2.get(
            ContactsIcons.findParagraphForVertical(paragraphInfoList2, y));
        int endIndex = paragraphInfo.endIndex;
        int startIndex = paragraphInfo.startIndex;
        // An empty paragraph answers with its start offset without asking its layout.
        if (endIndex - startIndex == 0) {
            return startIndex;
        }
        AndroidParagraph paragraph = paragraphInfo.info.paragraph;
        float x = Float.intBitsToFloat((int) (position >> 32));
        float localY = Float.intBitsToFloat(yBits) - paragraphInfo.top;
        // Position relative to the paragraph, packed as x in the high and y in the low bits
        long localPosition = (long) Float.floatToRawIntBits(x) << 32
                             | Float.floatToRawIntBits(localY) & 0xffffffffL;
        int verticalPx = (int) (Float.intBitsToFloat((int) (0xffffffffL & localPosition)) - 0.0f);
        Layout layout = paragraph.layout;
        int line = layout.getLineForVertical(verticalPx - paragraph.topPadding);
        int offset;
        // A y that lands on a layout line at or past the paragraph's lineCount returns the end of
        // the layout text.
        if (line >= paragraph.lineCount) {
            offset = layout.getText().length();
        } else {
            float localX = Float.intBitsToFloat((int) (localPosition >> 32));
            // The line's horizontal padding is taken off x before the Android layout is asked.
            offset = layout.getOffsetForHorizontal(line,
                                                   paragraph.getHorizontalPadding(line) * -1.0f
                                                   + localX);
        }
        return offset + startIndex;
    }

    /**
     * Returns a packed range, start in the high and end in the low 32 bits, or TextRange.ZERO when
     * no paragraph is hit.
     */
    public final long getRangeForRect(RectFHolder localRect, int granularity,
                                      RangeType inclusionStrategy) {
        RangeType rangeType = inclusionStrategy;
        ArrayList paragraphInfoList2 = this.paragraphInfoList;
        int startParagraphIndex = ContactsIcons.findParagraphForVertical(paragraphInfoList2,
                                                                         localRect.top);
        // When the rect's bottom lies within the paragraph holding its top, or that is the last
        // paragraph, one paragraph answers alone.
        if (((PositionedParagraph) paragraphInfoList2.get(startParagraphIndex)).bottom >= localRect.bottom
            || startParagraphIndex == paragraphInfoList2.size() - 1) {
            PositionedParagraph paragraph3 = (PositionedParagraph) paragraphInfoList2.get(
                startParagraphIndex);
            return paragraph3.toGlobalRange(paragraph3.info.getRangeForRect(
                paragraph3.toLocalRect(localRect), granularity, rangeType), true);
        } else {
            // Otherwise paragraphs are probed inward from the rect's top and from its bottom until
            // each side finds a non-empty range.
            int endParagraphIndex = ContactsIcons.findParagraphForVertical(paragraphInfoList2,
                                                                           localRect.bottom);
            // First non-empty range from the top
            long startRange = TextRange.ZERO;
            long endRange;
            // endRange stays TextRange.ZERO through this loop, so the test compares startRange
            // with zero; startParagraphIndex ends one past the paragraph that was hit.
            while (true) {
                endRange = TextRange.ZERO;
                if (!TextRange.areEqual(startRange, endRange)
                    || startParagraphIndex > endParagraphIndex) {
                    break;
                }
                PositionedParagraph paragraph4 = (PositionedParagraph) paragraphInfoList2.get(
                    startParagraphIndex);
                startRange = paragraph4.toGlobalRange(paragraph4.info.getRangeForRect(
                    paragraph4.toLocalRect(localRect), granularity, rangeType), true);
                startParagraphIndex++;
            }
            if (TextRange.areEqual(startRange, endRange)) {
                return endRange;
            }
            // First non-empty range from the bottom
            long zeroRange;
            // The upward scan stops at startParagraphIndex, already past the top hit, so that
            // paragraph is not queried twice.
            while (true) {
                zeroRange = TextRange.ZERO;
                if (!TextRange.areEqual(endRange, zeroRange)
                    || startParagraphIndex > endParagraphIndex) {
                    break;
                }
                PositionedParagraph paragraph5 = (PositionedParagraph) paragraphInfoList2.get(
                    endParagraphIndex);
                endRange = paragraph5.toGlobalRange(paragraph5.info.getRangeForRect(
                    paragraph5.toLocalRect(localRect), granularity, rangeType), true);
                endParagraphIndex--;
            }
            // Only one paragraph was hit, so its range is the answer.
            if (TextRange.areEqual(endRange, zeroRange)) {
                return startRange;
            }
            // Start of the top hit and end of the bottom hit span every paragraph between them.
            return TextAndFontUtils.packRange((int) (startRange >> 32),
                                              (int) (0xffffffffL & endRange));
        }
    }

    /**
     * Out-of-range offsets are reported through ErrorReporter; valid ones run from 0 to length
     * minus one.
     */
    public final void assertOffset(int offset) {
        ListModel source = (ListModel) this.paragraphIntrinsics.source;
        if (!((offset >= 0) && (offset < source.text.length()))) {
            ErrorReporter.report(
                "offset(" + offset + ") is out of bounds [0, " + source.text.length() + ')');
        }
    }

    /**
     * Like assertOffset, but also allows offset equal to the text length, as for a range end.
     */
    public final void assertOffsetInclusive(int offset) {
        ListModel source = (ListModel) this.paragraphIntrinsics.source;
        if (!((offset >= 0) && (offset <= source.text.length()))) {
            ErrorReporter.report(
                "offset(" + offset + ") is out of bounds [0, " + source.text.length() + ']');
        }
    }

    /**
     * Valid lines run from 0 to lineCount minus one, counting only paragraphs the constructor
     * kept.
     */
    public final void assertLineIndex(int lineIndex) {
        int lineCount = this.lineCount;
        if (!((lineIndex >= 0) && (lineIndex < lineCount))) {
            ErrorReporter.report(
                "lineIndex(" + lineIndex + ") is out of bounds [0, " + lineCount + ')');
        }
    }
}
