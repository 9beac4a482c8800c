package unnamed

import android.content.ContentResolver
import android.content.Context
import android.graphics.Path
import android.net.Uri
import android.os.StrictMode
import android.text.Spanned
import android.util.Log
import android.view.View
import android.view.ViewParent
import com.calbenex.app.R
import com.calbenex.app.worker.SilentRiskSummaryWorker
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.text.BreakIterator
import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

object TextAndFontUtils {

    /**
     * Starts the field with a collapsed range at offset 0 in every slot of TextRange, labelled by
     * name.
     */
    fun newTextFieldState(name: String, type: Int): TextFieldState {
        return TextFieldState(TextRange(0, 0, 0, 0), name)
    }

    /**
     * Reuses the painter stored in the composer's slot until the screen density or the image's
     * genId changes; only then is the vector tree copied and sized again.
     */
    fun createVectorPainter(image: ImageVector, composer: Composer): VectorPainter {
        val density = composer.consume(CompositionLocals.LocalDensity) as Density
        val genId = image.genId
        val densityValue = density.density
        // Packs density bits into the low 32 bits and genId bits into the high 32, so a change in
        // either value gives a different key and composer.changed reports it.
        val key = (java.lang.Float.floatToRawIntBits(densityValue).toLong() and 0xffffffffL) or
                (java.lang.Float.floatToRawIntBits(genId).toLong() shl 32)
        val changed = composer.changed(key)
        var painter = composer.rememberedValue()
        // The Empty sentinel means nothing has been remembered yet, as on the first composition,
        // so a painter must be built even when the key is unchanged.
        if (changed || painter === ComposerCompanion.Empty) {
            val root = VectorComponent()
            // The whole source tree is copied into root before sizing, so the painter is never
            // stored with a partial tree.
            addVectorChildren(root, image.root)
            val defaultWidth = image.defaultWidth
            val defaultHeight = image.defaultHeight
            val widthPx = density.toPx(defaultWidth)
            val heightPx = density.toPx(defaultHeight)
            // Width goes in the high half and height in the low half, the layout Size reads. For
            // example, a 24 by 24 default size at density 2 gives 48f in both halves.
            val defaultSize = (java.lang.Float.floatToRawIntBits(widthPx).toLong() shl 32) or
                    (java.lang.Float.floatToRawIntBits(heightPx).toLong() and 0xffffffffL)
            val viewportWidth = image.viewportWidth
            val viewportHeight = image.viewportHeight
            // A missing viewport falls back to the default size in pixels.
            val resolvedWidth = if (viewportWidth.isNaN()) java.lang.Float.intBitsToFloat((defaultSize shr 32).toInt()) else viewportWidth
            // The low 32 bits of defaultSize hold the height in pixels, mirroring the high-half
            // read for the width just above.
            val resolvedHeight = if (viewportHeight.isNaN()) java.lang.Float.intBitsToFloat((defaultSize and 0xffffffffL).toInt()) else viewportHeight
            // Uses the same high-width, low-height packing as defaultSize, so Size(viewportSize)
            // reads both values correctly.
            val viewportSize = (java.lang.Float.floatToRawIntBits(resolvedWidth).toLong() shl 32) or
                    (0xffffffffL and java.lang.Float.floatToRawIntBits(resolvedHeight).toLong())
            val vectorPainter = VectorPainter(root)
            val name = image.name
            val tintColor = image.tintColor
            val tintBlendMode = image.tintBlendMode
            // Only a tint color other than 16L creates a TintFilter. Otherwise the color filter
            // state is set to null, which also clears any earlier filter.
            val colorFilter = if (tintColor != 16L) TintFilter(tintBlendMode, tintColor) else null
            val autoMirror = image.autoMirror
            val size = Size(defaultSize)
            // All observable states are set before the painter is stored, so the first draw that
            // reads it already sees the right size, mirroring, filter and viewport.
            vectorPainter.sizeState.value = size
            vectorPainter.autoMirrorState.value = autoMirror
            val vector = vectorPainter.vector
            vector.colorFilterState.value = colorFilter
            vector.viewportSizeState.value = Size(viewportSize)
            vector.name = name
            // Storing the painter under the current key is what lets the next composition, with
            // the same density and genId, skip the rebuild.
            composer.updateRememberedValue(vectorPainter)
            painter = vectorPainter
        }
        // When nothing changed, the slot still holds the painter stored during an earlier
        // composition, so the cast holds on both paths.
        return painter as VectorPainter
    }

    /**
     * Tries three sources in a fixed order: a user override, then the built-in sender type, then a
     * listed category. The first one that yields a category wins, and the result records which
     * source supplied it.
     */
    fun classifySender(sender: String): ProviderInfo? {
        val override_ = SenderOverrides.categoryFor(sender)
        if (override_ != null) {
            return ProviderInfo(override_, ProviderSource.USER_OVERRIDE)
        }
        // UNKNOWN maps to null, so control falls through to the listed-category lookup. A telco or
        // utility sender with no utility category falls back to the subscription key.
        val builtIn = when (BuiltInSenders.typeOf(sender)) {
            SenderType.BANK -> "BANK"
            SenderType.HOSPITAL -> ServiceType.HOSPITAL.key
            SenderType.OFFICIAL_GOV -> "OFFICIAL_CRITICAL"
            SenderType.TELCO_UTILITY -> BuiltInSenders.utilityCategoryOf(sender)?.key ?: ServiceType.SUBSCRIPTION.key
            SenderType.UNKNOWN -> null
        }
        if (builtIn != null) {
            return ProviderInfo(builtIn, ProviderSource.BUILT_IN)
        }
        val listed = BuiltInSenders.listedCategoryOf(sender)
        if (listed != null) {
            // A listed category is accepted only when it is a known ServiceType key or an existing
            // custom category. Otherwise the method returns null right away rather than reporting
            // a stale category.
            if (ServiceType.fromKey(listed) == null) {
                if (!CustomCategories.exists(listed)) {
                    return null
                }
            }
            return ProviderInfo(listed, ProviderSource.USER_LIST)
        }
        return null
    }

    /**
     * A NaN factor or one of 1 or more returns the color untouched. Otherwise the current alpha is
     * scaled: an alpha of 0.8 with factor 0.5 gives 0.4.
     */
    fun multiplyAlpha(factor: Float, color: Long): Long {
        return if (factor.isNaN() || factor >= 1.0f) color
        else ColorValues.withAlpha(ColorValues.alphaOf(color) * factor, color)
    }

    /**
     * Mirrors the source group's children into the component tree, recursing into subgroups. Each
     * child is inserted at its source index i, so siblings keep their source order. Nodes that are
     * neither paths nor groups are not copied.
     */
    fun addVectorChildren(group: VectorComponent, source: VectorGroup) {
        val children = source.children
        for (i in 0 until children.size) {
            val node = children[i]
            if (node is VectorPath) {
                // Builds an Emoji node and copies every VectorPath field into it. The path data is
                // marked dirty so its geometry is rebuilt from the new data.
                val path = Emoji()
                path.pathData = node.pathData
                path.isPathDirty = true
                path.invalidate()
                val fillType = node.pathFillType
                // A fill type of 1 selects even-odd filling, and every other value selects
                // winding.
                path.renderPath.internalPath.setFillType(if (fillType == 1) Path.FillType.EVEN_ODD else Path.FillType.WINDING)
                path.invalidate()
                path.invalidate()
                path.fill = node.fill
                path.invalidate()
                path.fillAlpha = node.fillAlpha
                path.invalidate()
                path.stroke = node.stroke
                path.invalidate()
                path.strokeAlpha = node.strokeAlpha
                path.invalidate()
                path.strokeLineWidth = node.strokeLineWidth
                // Stroke properties also set isStrokeDirty, so the stroke outline is recomputed
                // with the new width, cap, join and miter rather than reusing the old one.
                path.isStrokeDirty = true
                path.invalidate()
                path.strokeLineCap = node.strokeLineCap
                path.isStrokeDirty = true
                path.invalidate()
                path.strokeLineJoin = node.strokeLineJoin
                path.isStrokeDirty = true
                path.invalidate()
                path.strokeLineMiter = node.strokeLineMiter
                path.isStrokeDirty = true
                path.invalidate()
                path.trimPathStart = node.trimPathStart
                // The trim values set isTrimPathDirty, so the trimmed segment is cut again from
                // the full path before the next draw.
                path.isTrimPathDirty = true
                path.invalidate()
                path.trimPathEnd = node.trimPathEnd
                path.isTrimPathDirty = true
                path.invalidate()
                path.trimPathOffset = node.trimPathOffset
                path.isTrimPathDirty = true
                path.invalidate()
                group.insertAt(i, path)
            } else if (node is VectorGroup) {
                val child = VectorComponent()
                child.name = node.name
                child.invalidate()
                child.rotation = node.rotation
                // Each transform property marks the matrix dirty, so rotation, scale, translation
                // and pivot are folded into one matrix again before drawing.
                child.isMatrixDirty = true
                child.invalidate()
                child.scaleX = node.scaleX
                child.isMatrixDirty = true
                child.invalidate()
                child.scaleY = node.scaleY
                child.isMatrixDirty = true
                child.invalidate()
                child.translationX = node.translationX
                child.isMatrixDirty = true
                child.invalidate()
                child.translationY = node.translationY
                child.isMatrixDirty = true
                child.invalidate()
                child.pivotX = node.pivotX
                child.isMatrixDirty = true
                child.invalidate()
                child.pivotY = node.pivotY
                child.isMatrixDirty = true
                child.invalidate()
                child.clipPathData = node.clipPathData
                // The clip path gets its own dirty flag, so a changed clipPathData is rebuilt
                // separately from the transform.
                child.isClipPathDirty = true
                child.invalidate()
                // The subgroup's children are filled in before the subgroup is attached, so the
                // recursion depth follows the source nesting and each subtree is complete when
                // inserted.
                addVectorChildren(child, node)
                group.insertAt(i, child)
            }
        }
    }

    /**
     * Returns null when the context has no cache directory, or when none of the 100 candidate
     * names can be created.
     */
    fun createTempFontFile(context: Context): File? {
        val cacheDir = context.cacheDir ?: return null
        // The process and thread ids keep concurrent callers apart. For example, pid 1234 and tid
        // 5678 give names starting with ".font1234-5678-" and ending with 0 through 99.
        val prefix = ".font${android.os.Process.myPid()}-${android.os.Process.myTid()}-"
        for (i in 0..99) {
            val file = File(cacheDir, prefix + i)
            try {
                // createNewFile returns false when the name already exists, and an IOException on
                // one name only moves on to the next suffix.
                if (file.createNewFile()) {
                    return file
                }
            } catch (e: IOException) { /* try next */ }
        }
        return null
    }

    /**
     * Overwrites the file with the stream's bytes. It returns true at end of stream and false
     * after any IOException, and the input stream is left open for the caller to close.
     */
    fun copyStreamToFile(file: File, stream: InputStream): Boolean {
        var out: FileOutputStream? = null
        // Disk writes are allowed for this thread only during the copy. The finally block restores
        // the previous policy on every path, including the early return at end of stream.
        val policy = StrictMode.allowThreadDiskWrites()
        return try {
            // Passing false truncates any existing contents instead of appending, so a reused temp
            // file holds only this stream's data.
            out = FileOutputStream(file, false)
            val buf = ByteArray(1024)
            while (true) {
                val bytes = stream.read(buf)
                // read returns -1 only at end of stream. Returning here still runs the finally
                // block, so the output is closed and the policy restored.
                if (bytes == -1) return true
                out.write(buf, 0, bytes)
            }
        } catch (e: IOException) {
            // On failure the file may hold a partial copy. The caller sees false and decides what
            // to do with it.
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.message)
            false
        } finally {
            if (out != null) {
                try {
                    // An error while closing is ignored, so the result still reflects whether the
                    // copy itself finished.
                    out.close()
                } catch (e: IOException) { /* ignore */ }
            }
            StrictMode.setThreadPolicy(policy)
        }
    }

    /**
     * Maps the whole file behind the URI read-only into memory. It returns null when the resolver
     * gives no descriptor or any IOException occurs.
     */
    fun mapUriToBuffer(context: Context, uri: Uri): MappedByteBuffer? {
        val contentResolver: ContentResolver = context.contentResolver
        try {
            val fileDescriptor = contentResolver.openFileDescriptor(uri, "r", null)
                ?: return null
            // use closes both the descriptor and the stream after mapping. Under Java NIO a
            // mapping stays valid after its channel is closed, so the returned buffer can still be
            // read.
            return fileDescriptor.use { descriptor ->
                FileInputStream(descriptor.fileDescriptor).use { stream ->
                    val channel: FileChannel = stream.channel
                    // The mapping covers bytes from 0 to the channel's size at this moment, so the
                    // buffer's capacity equals the file length.
                    channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size())
                }
            }
        } catch (ioe: IOException) {
            return null
        }
    }

    /**
     * Returns the one ViewInfo shared by every caller for the current View. It also registers a
     * disposable effect keyed on that ViewInfo, so the effect is recreated and disposed with it.
     */
    fun rememberViewInfo(composer: Composer): ViewInfo {
        val view = composer.consume(AndroidLocals.LocalView) as View
        val info = getInstanceForView(view)
        // The non-short-circuit or makes both changedInstance calls run on every composition, so
        // the composer reads the same slots each time. With || the second call would be skipped
        // whenever the first returned true.
        val invalid = composer.changedInstance(info) or composer.changedInstance(view)
        var effect = composer.rememberedValue()
        // The effect object is rebuilt only when the view or its ViewInfo changed, or when nothing
        // has been remembered yet.
        if (invalid || effect === ComposerCompanion.Empty) {
            effect = InsetsAccessorEffect(info, view, 15.toByte())
            composer.updateRememberedValue(effect)
        }
        Effects.DisposableEffect(info, effect as Function1<*, *>, composer)
        return info
    }

    // Moves the restart-group "changed" bits of each parameter to the state a recomposition expects.
    fun mixBits(flags: Int): Int {
        // 0x12492492 picks the 2-valued bit of each 3-bit parameter field and 0x24924924 the
        // 4-valued bit, while 0xc9249249 passes the remaining bits through. A field holding 4
        // becomes 2, a field holding 2 stays 2, and a field holding 6 stays 6.
        val lowBits = 0x12492492 and flags
        val highBits = 0x24924924 and flags
        return (flags and 0xc9249249.toInt()) or ((highBits shr 1) or lowBits) or ((lowBits shl 1) and highBits)
    }

    // Packs start and end into one long, start in the high 32 bits.
    fun packRange(start: Int, end: Int): Long {
        if (start < 0 || end < 0) {
            // Negative inputs are reported through ArgumentErrors before packing.
            ArgumentErrors.illegalArgument("start and end cannot be negative. [start: $start, end: $end]")
        }
        // Masking end to 32 bits keeps its sign bits out of the high half. Start 3 and end 7 pack
        // to 0x0000000300000007.
        return (end.toLong() and 0xffffffffL) or (start.toLong() shl 32)
    }

    /**
     * Clamps the start and end halves of a packed range into 0..max, each on its own, without
     * reordering them. For example, max 5 and range (2, 9) give (2, 5), and (7, 1) gives (5, 1).
     */
    fun coerceRange(max: Int, range: Long): Long {
        val start = (range shr 32).toInt()
        var clampedStart = if (start < 0) 0 else start
        if (clampedStart > max) clampedStart = max
        val end = (0xffffffffL and range).toInt()
        var clampedEnd = 0
        if (end >= 0) clampedEnd = end
        var limitedEnd = max
        if (clampedEnd <= max) limitedEnd = clampedEnd
        // When neither half needed clamping, the original long is returned without packing it
        // again.
        if (clampedStart == start && limitedEnd == end) {
            return range
        }
        return packRange(clampedStart, limitedEnd)
    }

    /**
     * Returns the anchor for one selection handle. Offsets are snapped to word or paragraph bounds
     * only when the handle is still in the slot it started in.
     */
    fun getOffsetForPosition(
            info: CursorData,
            crossed: Boolean,
            isStart: Boolean,
            slot: Int,
            boundary: BootstrapFetcher): Offset {
        // The start handle reads someHour and the end handle reads onTouchUp as its raw offset.
        val rawOffset: Int = if (isStart) info.someHour else info.onTouchUp
        // A handle that has moved into another slot gets its raw offset with no snapping.
        if (slot != info.slot) {
            return info.anchorForOffset(rawOffset)
        }
        // Kind 11 uses the bounds of the paragraph around the offset, and every other kind uses
        // the layout's word boundary. Both results are packed with start in the high half.
        val range: Long = when (boundary.kind) {
            11 -> {
                val text = info.source.layoutInput.text.text
                packRange(TextViewUtils.paragraphStart(text, rawOffset), TextViewUtils.paragraphEnd(text, rawOffset))
            }
            else -> {
                info.source.getWordBoundary(rawOffset)
            }
        }
        // An uncrossed start handle takes the range's start and an uncrossed end handle its end; a
        // crossed selection swaps the two. With word bounds (4, 9) and no crossing, the start
        // handle gets 4 and the end handle gets 9.
        val offset: Long = if (crossed xor isStart) {
            range shr 32
        } else {
            0xffffffffL and range
        }
        return info.anchorForOffset(offset.toInt())
    }

    /**
     * Builds the adjusted selection from both handles. The crossed flag is computed once, so both
     * ends and the result agree on direction.
     */
    fun getTextRange(layout: TextLayoutResultHolder, boundary: BootstrapFetcher): AccessibilityServiceInfo {
        val crossed = layout.crossStatus() == Crossed.CROSSED
        return AccessibilityServiceInfo(
                getOffsetForPosition(layout.startInfo(), crossed, true, layout.startSlot(), boundary),
                getOffsetForPosition(layout.endInfo(), crossed, false, layout.endSlot(), boundary),
                crossed
        )
    }

    /**
     * Keeps the anchor's selectableId and takes the text direction from the layout at the new
     * offset.
     */
    fun withOffset(anchor: Offset, info: CursorData, offset: Int): Offset {
        return Offset(info.source.directionAt(offset), offset, anchor.selectableId)
    }

    /**
     * Decides whether a dragged handle snaps to a word boundary or follows the raw touch offset.
     * The decision compares the current raw offset with the previous one on the same line.
     */
    fun moveCursorOffset(
            layout: TextLayoutResultHolder,
            info: CursorData,
            previousAnchor: Offset): Offset {
        val rawOffset = if (layout.isStartHandle()) info.someHour else info.onTouchUp
        val currentSlot = if (layout.isStartHandle()) layout.startSlot() else layout.endSlot()
        val slot = info.slot
        val layoutResult = info.source
        val previousRawOffset = info.rawPreviousOffset
        if (currentSlot != slot) return info.anchorForOffset(rawOffset)
        // The line lookup and the word-snapped anchor are lazy, so neither is computed on the
        // paths that return the raw or previous anchor first.
        val rawLine = lazy(LazyThreadSafetyMode.NONE) { info.source.multiParagraph.getLineForOffset(rawOffset) }
        val otherRawOffset = if (layout.isStartHandle()) info.onTouchUp else info.someHour
        val snappedAnchor = lazy(LazyThreadSafetyMode.NONE, WordBoundaryAnchor(info, rawOffset, otherRawOffset, layout, rawLine))
        // A handle that has entered another selectable has no useful previous anchor, so it snaps
        // to word bounds.
        if (info.selectableId != previousAnchor.selectableId) return snappedAnchor.value
        // An unchanged raw offset keeps the previous anchor exactly, so the handle does not jitter
        // between snapped and raw positions.
        if (rawOffset == previousRawOffset) return previousAnchor
        val previousLine = layoutResult.multiParagraph.getLineForOffset(previousRawOffset)
        // A move to another line snaps to word bounds, since the previous anchor's word no longer
        // applies.
        if (rawLine.value != previousLine) return snappedAnchor.value
        val previousOffset = previousAnchor.offset
        val wordBoundary = layoutResult.getWordBoundary(previousOffset)
        val isStartHandle = layout.isStartHandle()
        val rawCrossed = info.rawCrossStatus() == Crossed.CROSSED
        // The selection grows when the handle moves away from the other one.
        if (previousRawOffset == -1 || rawOffset != previousRawOffset &&
                (if (isStartHandle xor rawCrossed) rawOffset < previousRawOffset else rawOffset > previousRawOffset)) {
            // While growing, the handle snaps only if the previous anchor sat on either edge of
            // its word. If it sat inside a word, the raw offset is used so the user can fine-tune
            // within the word.
            if (previousOffset != (wordBoundary shr 32).toInt() && previousOffset != (wordBoundary and 0xffffffffL).toInt()) {
                return info.anchorForOffset(rawOffset)
            }
            return snappedAnchor.value
        }
        // Shrinking the selection always follows the raw offset.
        return info.anchorForOffset(rawOffset)
    }

    fun readIndex(connection: SqlConnection, name: String, unique: Boolean): TableIndex? {
        val statement = connection.prepare("PRAGMA index_xinfo(`" + name + "`)")
        statement.use { cursor ->
            val seqnoColumn = columnIndexOf(cursor, "seqno")
            val cidColumn = columnIndexOf(cursor, "cid")
            val nameColumn = columnIndexOf(cursor, "name")
            val descColumn = columnIndexOf(cursor, "desc")
            // A missing column makes columnIndexOf return -1, and reading with that index would be
            // invalid, so the method gives up before stepping.
            if (seqnoColumn == -1 || cidColumn == -1 || nameColumn == -1 || descColumn == -1) {
                return null
            }
            val columnsBySeq = LinkedHashMap<Int, String>()
            val ordersBySeq = LinkedHashMap<Int, String>()
            while (cursor.step()) {
                // A negative cid marks an entry that is not a table column, such as the rowid or
                // an expression, and it is left out of the column list.
                if (cursor.getLong(cidColumn).toInt() < 0) {
                    continue
                }
                val seq = cursor.getLong(seqnoColumn).toInt()
                val columnName = cursor.getText(nameColumn)
                // Any desc value above 0 gives DESC, and 0 gives ASC.
                val order = if (cursor.getLong(descColumn) > 0L) "DESC" else "ASC"
                // Both maps are keyed by seqno, so a repeated seqno keeps the last row's values in
                // both maps alike.
                columnsBySeq.put(seq, columnName)
                ordersBySeq.put(seq, order)
            }
            // Sorting both lists by seqno keeps columns and orders aligned index by index,
            // whatever order the rows arrived in.
            val columns = columnsBySeq.entries.sortedWith(compareBy { it.key }).map { it.value }.toList()
            val orders = ordersBySeq.entries.sortedWith(compareBy { it.key }).map { it.value }.toList()
            return TableIndex(name, unique, columns, orders)
        }
    }

    /**
     * Draws text with every occurrence of the current search query's words given a highlight
     * background. It falls back to plain Text when nothing matches. Each bit set in defaults marks
     * a parameter the caller omitted, and that parameter's default value is used instead.
     */
    fun HighlightedText(
            text: String,
            modifier: Modifier?,
            color: Long,
            fontSize: Long,
            fontWeight: FontWeight?,
            letterSpacing: Long,
            textAlign: TextAlign?,
            lineHeight: Long,
            overflow: Int,
            softWrap: Boolean,
            maxLines: Int,
            minLines: Int,
            onTextLayout: ((Any?) -> Unit)?,
            style: TextStyle?,
            composer: Composer,
            changed: Int,
            changed1: Int,
            defaults: Int) {
        var textColor = color
        var textSize = fontSize
        var spacing = letterSpacing
        var height = lineHeight
        var overflowMode = overflow
        var wrap = softWrap
        var lines = maxLines
        var minimumLines = minLines
        composer.startRestartGroup(207811336)
        // Each parameter owns a 3-bit field in dirty, and a composer check writes 4 when the value
        // changed or 2 when it did not. A field the caller already filled in changed is left
        // alone.
        var dirty = if ((changed and 6) == 0) (if (composer.changed(text)) 4 else 2) or changed else changed
        val modifierDefault = defaults and 2
        var modifierValue = modifier
        if (modifierDefault != 0) {
            // An omitted parameter's field is set to 0x30, which skips the comparison since the
            // default is used anyway.
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
        }
        val colorDefault = defaults and 4
        if (colorDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changed(textColor)) 256 else 128)
        }
        val sizeDefault = defaults and 8
        if (sizeDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changed(textSize)) 2048 else 1024)
        }
        var dirtyWithWeight = dirty or 0x6000
        val weightDefault = defaults and 0x20
        if (weightDefault != 0) {
            dirtyWithWeight = dirty or 0x36000
        } else if ((0x30000 and changed) == 0) {
            dirtyWithWeight = dirtyWithWeight or (if (composer.changed(fontWeight)) 131072 else 65536)
        }
        var dirtyAll = dirtyWithWeight or 0x6d80000
        val alignDefault = defaults and 0x200
        var alignValue = textAlign
        if (alignDefault != 0) {
            dirtyAll = dirtyWithWeight or 0x36d80000
        } else if ((0x30000000 and changed) == 0) {
            dirtyAll = dirtyAll or (if (composer.changed(textAlign)) 536870912 else 268435456)
        }
        var dirty1 = changed1 or 6
        val overflowDefault = defaults and 0x800
        if (overflowDefault != 0) {
            dirty1 = changed1 or 0x36
        } else if ((changed1 and 0x30) == 0) {
            dirty1 = dirty1 or (if (composer.changed(overflowMode)) 32 else 16)
        }
        var dirty1WithLines = dirty1 or 0x180
        val maxLinesDefault = defaults and 0x2000
        if (maxLinesDefault != 0) {
            dirty1WithLines = dirty1 or 0xd80
        } else if ((changed1 and 0xc00) == 0) {
            dirty1WithLines = dirty1WithLines or (if (composer.changed(lines)) 2048 else 1024)
        }
        var dirty1All = dirty1WithLines or 0x36000 or
                (if ((defaults and 0x10000) == 0 && composer.changed(style)) 1048576 else 524288)
        var onTextLayoutValue: ((Any?) -> Unit)?
        var styleValue: TextStyle?
        var weightValue: FontWeight?
        if (composer.shouldExecute(dirtyAll and 1, (dirtyAll and 0x12492493) != 306783378 || (dirty1All and 0x92493) != 599186)) {
            composer.startDefaults()
            // The force bit in changed comes from the restart lambda. With valid defaults, the
            // values passed back in are already resolved, so default computation is skipped.
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                weightValue = fontWeight
                styleValue = style
                if ((defaults and 0x10000) != 0) dirty1All = dirty1All and 0x380000.inv()
                onTextLayoutValue = onTextLayout
            } else {
                if (modifierDefault != 0) {
                    modifierValue = ModifierCompanion.INSTANCE
                }
                textColor = if (colorDefault != 0) ColorValues.UNSPECIFIED else textColor
                textSize = if (sizeDefault != 0) TextUnits.UNSPECIFIED else textSize
                weightValue = if (weightDefault != 0) null else fontWeight
                spacing = TextUnits.UNSPECIFIED
                if (alignDefault != 0) {
                    alignValue = null
                }
                overflowMode = if (overflowDefault != 0) 1 else overflowMode
                if (maxLinesDefault != 0) {
                    lines = Int.MAX_VALUE
                }
                // The no-op layout callback is remembered, so the same lambda instance is passed
                // on each recomposition and does not register as a change downstream.
                var remembered = composer.rememberedValue()
                if (remembered === ComposerCompanion.Empty) {
                    remembered = { _: Any? -> }
                    composer.updateRememberedValue(remembered)
                }
                onTextLayoutValue = remembered as (Any?) -> Unit
                if ((defaults and 0x10000) != 0) {
                    // A defaulted style comes from LocalTextStyle. Its dirty field, under
                    // 0x380000, is cleared because the value no longer comes from the caller.
                    styleValue = composer.consume(TextComposables.LocalTextStyle) as TextStyle
                    dirty1All = dirty1All and 0x380000.inv()
                } else {
                    styleValue = style
                }
                minimumLines = 1
                wrap = true
                height = spacing
            }
            composer.endDefaults()
            val query = SearchHighlight.query.value as String
            val queryBlank = query.isBlank()
            var ranges: List<IntRange> = emptyList()
            // A blank query or empty text leaves ranges empty, which sends control to the plain
            // Text branch.
            if (!queryBlank && text.length != 0) {
                val length = text.length
                // foldTurkishChar maps one char to exactly one char, so the folded text keeps the
                // original length and any index found in it is valid for text.
                val foldedText = CharArray(length)
                for (index in 0 until length) {
                    foldedText[index] = foldTurkishChar(text[index])
                }
                val normalizedText = String(foldedText)
                val matches = ArrayList<IntRange>()
                // Words are split on single spaces with blank pieces dropped. For example, "çay
                // su" yields two words. Dropping blanks also matters below, because an empty word
                // would match at the same index forever.
                val words = query.split(' ').filter { !it.isBlank() }
                for (word in words) {
                    val wordLength = word.length
                    val foldedWord = CharArray(wordLength)
                    for (index in 0 until wordLength) {
                        foldedWord[index] = foldTurkishChar(word[index])
                    }
                    val normalizedWord = String(foldedWord)
                    var from = 0
                    // Each search resumes right after the previous match, so matches of one word
                    // never overlap. Searching "aa" in "aaaa" finds 0 and 2.
                    while (true) {
                        val found = normalizedText.indexOf(normalizedWord, from)
                        if (found < 0) {
                            break
                        }
                        // until makes the range end-exclusive, so last is found plus length minus
                        // 1.
                        matches.add(found until normalizedWord.length + found)
                        from = found + normalizedWord.length
                    }
                }
                if (!matches.isEmpty()) {
                    val sorted = matches.sortedWith(compareBy { it.first })
                    val merged = ArrayList<IntRange>()
                    // Overlapping or touching matches become one range.
                    for (range in sorted) {
                        val last = merged.lastOrNull()
                        if (last != null) {
                            val lastEnd = last.last
                            // Ranges 0..2 and 3..5 touch and merge to 0..5. Ranges 0..4 and 2..3
                            // merge to 0..4 through the max.
                            if (range.first <= lastEnd + 1) {
                                merged[merged.size - 1] = IntRange(last.first, Math.max(lastEnd, range.last))
                                continue
                            }
                        }
                        merged.add(range)
                    }
                    ranges = merged
                }
            }
            // The no-match path ends the restart group and registers the restart lambda itself,
            // then returns. This keeps the group from being closed a second time at the end of the
            // method.
            if (ranges.isEmpty()) {
                composer.startReplaceGroup(1860480163)
                val shifted = dirtyAll shl 3
                val shifted1 = dirty1All shl 3
                // Shifting the flags by 3 moves each field one 3-bit slot, to where Text expects
                // that parameter, because Text takes an extra parameter at the null position.
                TextComposables.Text(text, modifierValue, textColor, textSize, weightValue, spacing, null, alignValue,
                        height, overflowMode, wrap, lines, minimumLines, onTextLayoutValue, styleValue, composer,
                        (dirtyAll and 0x3fe) or (shifted and 0xe000) or (0x70000 and shifted) or (0x380000 and shifted) or
                                (shifted and 0x1c00000) or (shifted and 0xe000000) or (0x70000000 and shifted),
                        ((dirtyAll shr 27) and 0xe) or 0x30 or (shifted1 and 0x380) or 0xc00 or (shifted1 and 0xe000) or
                                0x1b0000 or (shifted1 and 0x1c00000),
                        8)
                composer.end(false)
                val scope = composer.endRestartGroup()
                if (scope != null) {
                    scope.block = { nextComposer: Composer, _: Int ->
                        HighlightedText(text, modifierValue, textColor, textSize, weightValue, spacing, alignValue, height,
                                overflowMode, wrap, lines, minimumLines, onTextLayoutValue, styleValue, nextComposer,
                                mixBits(changed or 1), mixBits(changed1), defaults)
                    }
                    return
                }
                return
            }
            composer.startReplaceGroup(1860963546)
            composer.end(false)
            // The highlight is a fixed color at 0.4 alpha.
            val highlight = ColorValues.withAlpha(0.4f, ComposeUtils.colorOf(4294961979L))
            val builder = StringBuilder(16)
            val styles = ArrayList<StyleRange>()
            builder.append(text)
            for (range in ranges) {
                val spanStyle = SpanStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, highlight, null, null, 63487)
                val start = range.first
                // IntRange's last is inclusive while style ranges end exclusively, so a merged
                // 0..4 becomes start 0 and end 5.
                val end = range.last + 1
                styles.add(StyleRange(spanStyle, start, end, 8))
            }
            val plainText = builder.toString()
            val resolvedStyles = ArrayList<Any?>(styles.size)
            val size = styles.size
            for (index in 0 until size) {
                // Each style range is resolved against the builder's full length, which equals
                // text's length, so every merged range lies inside it.
                resolvedStyles.add(styles[index].toRange(builder.length))
            }
            val annotated = AnnotatedString(plainText, resolvedStyles)
            val shifted = dirtyAll shl 3
            val shifted1 = dirty1All shl 3
            TextComposables.AnnotatedText(annotated, modifierValue, textColor, textSize, weightValue, spacing, alignValue,
                    height, overflowMode, wrap, lines, minimumLines, emptyMap<Any?, Any?>(), onTextLayoutValue, styleValue,
                    composer,
                    (dirtyAll and 0x3f0) or (shifted and 0xe000) or (shifted and 0x70000) or (shifted and 0x380000) or
                            (shifted and 0x1c00000) or (shifted and 0xe000000) or (shifted and 0x70000000),
                    ((dirtyAll shr 27) and 0xe) or 0x180030 or (shifted1 and 0x380) or 0xc00 or (shifted1 and 0xe000) or
                            0xc30000 or ((dirty1All shl 6) and 0xe000000),
                    8)
        } else {
            // When skipped, the caller's values are kept, so the restart lambda passes the same
            // arguments on the next recomposition.
            composer.skipToGroupEnd()
            weightValue = fontWeight
            onTextLayoutValue = onTextLayout
            styleValue = style
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The lambda calls the composable again with the force bit set in changed, and passes
            // both flag words through mixBits.
            scope.block = { nextComposer: Composer, _: Int ->
                HighlightedText(text, modifierValue, textColor, textSize, weightValue, spacing, alignValue, height,
                        overflowMode, wrap, lines, minimumLines, onTextLayoutValue, styleValue, nextComposer,
                        mixBits(changed or 1), mixBits(changed1), defaults)
            }
        }
    }

    /**
     * Shows an annotated string through AnnotatedText. Only text and style are compared with the
     * composer, and fixed bits fill every other parameter's field.
     */
    fun StyledText(
            text: AnnotatedString,
            modifier: Modifier?,
            color: Long,
            fontSize: Long,
            letterSpacing: Long,
            lineHeight: Long,
            overflow: Int,
            softWrap: Boolean,
            maxLines: Int,
            minLines: Int,
            inlineContent: Map<*, *>?,
            onTextLayout: ((Any?) -> Unit)?,
            style: TextStyle?,
            composer: Composer,
            changed: Int) {
        var textColor = color
        var textSize = fontSize
        var spacing = letterSpacing
        var height = lineHeight
        var wrap = softWrap
        var lines = maxLines
        var minimumLines = minLines
        composer.startRestartGroup(-1450793440)
        // The constant marks the remaining fields as fixed. When both text and style are
        // unchanged, the check below can skip the whole group.
        val dirty = changed or (if (composer.changed(text)) 4 else 2) or 0x36db6d80
        val dirty1 = (if (composer.changed(style)) 8388608 else 4194304) or 0x1b6db6
        // The overflow argument is used only on the skip or restart paths, where the caller's
        // values are reused. A fresh run passes 1.
        var overflowMode = 1
        val onTextLayoutValue: ((Any?) -> Unit)?
        val inlineContentValue: Map<*, *>?
        if (composer.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378 || (0x492493 and dirty1) != 4793490)) {
            composer.startDefaults()
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                overflowMode = overflow
                inlineContentValue = inlineContent
                onTextLayoutValue = onTextLayout
            } else {
                // On a fresh run, color, size and the other settings are replaced with their
                // defaults, while text, modifier and style pass through as given.
                textColor = ColorValues.UNSPECIFIED
                textSize = TextUnits.UNSPECIFIED
                var remembered = composer.rememberedValue()
                if (remembered === ComposerCompanion.Empty) {
                    remembered = { _: Any? -> }
                    composer.updateRememberedValue(remembered)
                }
                onTextLayoutValue = remembered as (Any?) -> Unit
                wrap = true
                minimumLines = 1
                lines = Int.MAX_VALUE
                inlineContentValue = emptyMap<Any?, Any?>()
                // textSize was just set to UNSPECIFIED, so letter spacing and line height become
                // UNSPECIFIED too.
                spacing = textSize
                height = spacing
            }
            composer.endDefaults()
            TextComposables.AnnotatedText(text, modifier, textColor, textSize, null, spacing, null, height, overflowMode,
                    wrap, lines, minimumLines, inlineContentValue, onTextLayoutValue, style, composer,
                    (dirty and 0x3fe) or 0x36db6000,
                    0xdb6db6 or ((dirty1 shl 3) and 0xe000000), 8)
        } else {
            composer.skipToGroupEnd()
            overflowMode = overflow
            inlineContentValue = inlineContent
            onTextLayoutValue = onTextLayout
        }
        // The restart lambda re-invokes with the resolved values and the force bit set.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = { nextComposer: Composer, _: Int ->
                StyledText(text, modifier, textColor, textSize, spacing, height, overflowMode, wrap, lines, minimumLines,
                        inlineContentValue, onTextLayoutValue, style, nextComposer, mixBits(changed or 1))
            }
        }
    }

    fun IconsPreview(changed: Int, composer: Composer) {
        composer.startRestartGroup(274621471)
        // The first field is checked against a fixed null argument.
        val dirty = if ((changed and 6) == 0) (if (composer.changed(null as Any?)) 4 else 2) or changed else changed
        var dirtyAll = dirty or 0x1b0
        if ((changed and 0xc00) == 0) {
            dirtyAll = dirty or 0x5b0
        }
        if ((changed and 0x6000) == 0) {
            dirtyAll = dirtyAll or 0x2000
        }
        if ((0x30000 and changed) == 0) {
            dirtyAll = dirtyAll or 0x10000
        }
        if ((0x180000 and changed) == 0) {
            dirtyAll = dirtyAll or 0x80000
        }
        if ((0xc00000 and changed) == 0) {
            dirtyAll = dirtyAll or 0x400000
        }
        if ((0x6000000 and changed) == 0) {
            dirtyAll = dirtyAll or 0x2000000
        }
        if (composer.shouldExecute(dirtyAll and 1, (0x2492493 and dirtyAll) != 38347922)) {
            composer.startDefaults()
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
            } else {
                IconPainters.remember(AppIcons.headerIcon, composer)
                IconLoaders.load(AppIcons.primaryIcon, composer)
                IconLoaders.load(AppIcons.secondaryIcon, composer)
                val sharedIcon = AppIcons.sharedIcon
                IconLoaders.load(sharedIcon, composer)
                IconLoaders.load(sharedIcon, composer)
                IconLoaders.load(AppIcons.trailingIcon, composer)
            }
            composer.endDefaults()
            throw NullPointerException()
        }
        composer.skipToGroupEnd()
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // Recomposition re-enters this preview with the force bit set through mixBits.
            scope.block = { nextComposer: Composer, _: Int -> IconsPreview(mixBits(changed or 1), nextComposer) }
        }
    }

    /**
     * Lays out a box that can be dragged sideways. The box holds a background row and, on top, a
     * content row placed by the state's anchors. An effect restarts whenever the swipe state's
     * current value changes.
     */
    fun SwipeToDismissBox(
            state: SwipeDismissState,
            backgroundContent: ComposableContent,
            modifier: Modifier?,
            enableDismissFromStartToEnd: Boolean,
            enableDismissFromEndToStart: Boolean,
            gesturesEnabled: Boolean,
            onDismiss: ((Any?) -> Unit)?,
            content: ComposableContent,
            composer: Composer,
            changed: Int) {
        // The same flags value is passed to both the background and content lambdas.
        val contentFlags: Any = 54
        var modifierValue = modifier
        var gestures = gesturesEnabled
        val dismissHandler: ((Any?) -> Unit)?
        composer.startRestartGroup(-741495334)
        // Only the state instance and the two direction flags are compared; the other fields get
        // fixed bits.
        val dirty = changed or (if (composer.changedInstance(state)) 4 else 2) or 0x180 or
                (if (composer.changed(enableDismissFromStartToEnd)) 2048 else 1024) or
                (if (composer.changed(enableDismissFromEndToStart)) 16384 else 8192) or 0x1b0000
        if (composer.shouldExecute(dirty and 1, (0x492493 and dirty) != 4793490)) {
            var rememberedHandler = composer.rememberedValue()
            val empty = ComposerCompanion.Empty
            // The remembered no-op lambda is the handler passed to the effect below.
            if (rememberedHandler === empty) {
                rememberedHandler = { _: Any? -> }
                composer.updateRememberedValue(rememberedHandler)
            }
            val defaultHandler = rememberedHandler as (Any?) -> Unit
            val dragState = state.dragState
            val anchorsState = state.dragState
            // The drag modifier also receives whether the state currently equals Settled.
            val settled = (dragState.currentValueState.value as SwipeDismissValue) == SwipeDismissValue.Settled
            composer.startReplaceGroup(-869685853)
            composer.end(false)
            val baseModifier = ModifierCompanion.INSTANCE
            val draggableModifier = DragModifiers.anchoredDraggable(baseModifier, dragState, settled)
            val boxPolicy = BoxPolicies.measurePolicy(UiConstants.TopStart, true)
            val boxHash = CompositionHashes.currentCompositeKeyHash(composer)
            val boxLocals = composer.currentCompositionLocalMap
            val boxModifier = ComposeUtils.materializeModifier(composer, draggableModifier)
            composer.startReusableNode()
            val inserting = composer.inserting
            val nodeFactory = LayoutNodes.Constructor
            // On first composition a new layout node is created. Later compositions reuse the
            // existing node and only update it through Updater.set.
            if (inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = UiConstants.SetMeasurePolicy
            Updater.set(setMeasurePolicy, composer, boxPolicy)
            val setLocals = UiConstants.SetCompositionLocals
            Updater.set(setLocals, composer, boxLocals)
            val setKeyHash = UiConstants.SetCompositeKeyHash
            modifierValue = baseModifier
            // The composite key hash is written only when inserting or when it differs from the
            // remembered one, which saves a node update on stable recompositions.
            if (composer.inserting || !LayoutHelpers.areEqual(composer.rememberedValue(), boxHash)) {
                CompositeKeyHashes.update(boxHash, composer, boxHash, setKeyHash)
            }
            val setModifier = UiConstants.SetModifier
            Updater.set(setModifier, composer, boxModifier)
            // The background sits in a centered box child, laid out as a row.
            val backgroundModifier = BoxChildData(UiConstants.Center, true)
            val startArrangement = LayoutHelpers.Start
            val topAlignment = UiConstants.Top
            val backgroundPolicy = RowPolicies.rowMeasurePolicy(startArrangement, topAlignment, composer, 0)
            val backgroundHash = CompositionHashes.currentCompositeKeyHash(composer)
            val backgroundLocals = composer.currentCompositionLocalMap
            val backgroundMaterialized = ComposeUtils.materializeModifier(composer, backgroundModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater.set(setMeasurePolicy, composer, backgroundPolicy)
            Updater.set(setLocals, composer, backgroundLocals)
            if (composer.inserting || !LayoutHelpers.areEqual(composer.rememberedValue(), backgroundHash)) {
                CompositeKeyHashes.update(backgroundHash, composer, backgroundHash, setKeyHash)
            }
            Updater.set(setModifier, composer, backgroundMaterialized)
            val rowScope = RowScopeInstance.INSTANCE
            backgroundContent.invoke(rowScope, composer, contentFlags)
            // Ends the background node; the outer box stays open for the content row.
            composer.end(true)
            // Anchors are rebuilt when either direction flag's field reads changed (16384 or 2048)
            // or the state instance changed. For example, turning off end-to-start dismissal
            // yields 16384 and forces new anchors.
            val anchorsChanged = ((dirty and 0xe000) == 16384) or ((dirty and 0x1c00) == 2048) or composer.changedInstance(state)
            var anchors = composer.rememberedValue()
            if (anchorsChanged || anchors === empty) {
                anchors = DismissAnchors(state, enableDismissFromStartToEnd, enableDismissFromEndToStart)
                composer.updateRememberedValue(anchors)
            }
            // The content row is positioned through draggableAnchors on the state's drag state.
            val contentModifier = AnchorModifiers.draggableAnchors(anchorsState, anchors as Function2<*, *, *>)
            val contentPolicy = RowPolicies.rowMeasurePolicy(startArrangement, topAlignment, composer, 0)
            val contentHash = CompositionHashes.currentCompositeKeyHash(composer)
            val contentLocals = composer.currentCompositionLocalMap
            val contentMaterialized = ComposeUtils.materializeModifier(composer, contentModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater.set(setMeasurePolicy, composer, contentPolicy)
            Updater.set(setLocals, composer, contentLocals)
            if (composer.inserting || !LayoutHelpers.areEqual(composer.rememberedValue(), contentHash)) {
                CompositeKeyHashes.update(contentHash, composer, contentHash, setKeyHash)
            }
            Updater.set(setModifier, composer, contentMaterialized)
            content.invoke(rowScope, composer, contentFlags)
            composer.end(true)
            // The first end closes the content row and the second closes the outer box, matching
            // the two open nodes.
            composer.end(true)
            val currentValue = anchorsState.currentValueState.value as SwipeDismissValue
            val stateChanged = composer.changedInstance(state)
            var effect = composer.rememberedValue()
            // The effect block is reused unless the state instance changed or nothing has been
            // remembered yet.
            if (!stateChanged && effect !== empty) {
                dismissHandler = defaultHandler
            } else {
                dismissHandler = defaultHandler
                effect = EffectBlock(state, dismissHandler, null, 14.toByte())
                composer.updateRememberedValue(effect)
            }
            // Keying on currentValue restarts the effect each time the swipe settles to a new
            // value.
            Effects.LaunchedEffect(currentValue, dismissHandler, effect as Function2<*, *, *>, composer)
            gestures = true
        } else {
            composer.skipToGroupEnd()
            dismissHandler = onDismiss
        }
        val finalModifier = modifierValue
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = { nextComposer: Composer, _: Int ->
                SwipeToDismissBox(state, backgroundContent, finalModifier, enableDismissFromStartToEnd,
                        enableDismissFromEndToStart, gestures, dismissHandler, content, nextComposer, mixBits(changed or 1))
            }
        }
    }

    // Waits until an event arrives in which every pointer has been released.
    suspend fun awaitAllUp(scope: PointerScope): Any? {
        while (true) {
            // Every loop turn suspends until the next event in the Main pass arrives.
            val event = scope.awaitPointerEvent(PointerPass.Main) as PointerEvent
            val flags = event.flags
            val changes = event.changes
            // Events without any of the 0x42 flag bits are ignored and the loop waits again.
            if ((flags and 0x42) != 0) {
                val size = changes.size
                var index = 0
                while (true) {
                    if (index >= size) {
                        // Reaching the end means every change reported up, and the first change is
                        // returned.
                        return changes[0]
                    }
                    // One pointer still down abandons this event and waits for the next.
                    if (!PointerUtils.isUp(changes[index] as PointerChange)) {
                        break
                    }
                    index++
                }
            }
        }
    }

    /**
     * Finds a result column by exact name first, then by the name wrapped in backticks, and
     * returns -1 when neither is present. For example, a column reported as "`from`" is found for
     * name "from" in the second pass.
     */
    fun columnIndexOf(statement: SqlStatement, name: String): Int {
        val columnCount = statement.getColumnCount()
        var quotedIndex = 0
        var index = 0
        while (true) {
            if (index >= columnCount) {
                index = -1
                break
            }
            if (name == statement.getColumnName(index)) {
                break
            }
            index++
        }
        if (index >= 0) {
            return index
        }
        val quoted = "`" + name + "`"
        val quotedColumnCount = statement.getColumnCount()
        while (true) {
            if (quotedIndex >= quotedColumnCount) {
                quotedIndex = -1
                break
            }
            if (quoted == statement.getColumnName(quotedIndex)) {
                break
            }
            quotedIndex++
        }
        if (quotedIndex >= 0) {
            return quotedIndex
        }
        return -1
    }

    suspend fun updateEntry(store: KeyValueStore, key: String) {
        // Delegates to store.update for key, passing a StoreUpdate built from the fixed value 19.
        store.update(key, StoreUpdate(19.toByte()))
    }

    /**
     * Returns the offset just after the character at offset. An emoji is treated as one unit when
     * EmojiCompat is loaded; otherwise the platform character iterator decides.
     */
    fun nextCharBoundary(text: String, offset: Int): Int {
        val emojiCompat = loadedEmojiCompat()
        var result: Int? = null
        if (emojiCompat != null) {
            // Any load state other than 1 is reported as an error and 0 is returned, without
            // falling back to BreakIterator.
            if (emojiCompat.getLoadState() != 1) {
                Errors.illegalState("Not initialized yet")
                return 0
            }
            Guards.checkNotNull(text, "charSequence cannot be null")
            val processor = emojiCompat.helper.processor
            var spanEnd = -1
            if (offset >= 0 && offset < text.length) {
                var found = false
                val sequence: CharSequence = text
                // An EmojiSpan already covering offset gives its end directly, with no need to
                // process the text again.
                if (sequence is Spanned) {
                    val spans = sequence.getSpans(offset, offset + 1, EmojiSpan::class.java)
                    if (spans.size > 0) {
                        spanEnd = sequence.getSpanEnd(spans[0])
                        found = true
                    }
                }
                if (!found) {
                    // Only a window of 16 chars on each side of offset is processed, clipped to
                    // the text. At offset 5 in a 100-char string, chars 0 to 21 are examined.
                    spanEnd = (processor.process(text, Math.max(0, offset - 16), Math.min(text.length, offset + 16),
                            Int.MAX_VALUE, true, EmojiEndCallback(offset)) as EmojiEndCallback).end
                }
            }
            // -1 means no emoji covers offset, so control falls back to BreakIterator.
            if (spanEnd != -1) {
                result = spanEnd
            }
        }
        if (result != null) {
            return result
        }
        val characterInstance = BreakIterator.getCharacterInstance()
        characterInstance.setText(text)
        // following returns BreakIterator.DONE at the end of the text. It throws when offset lies
        // outside 0 to the text's length.
        return characterInstance.following(offset)
    }

    /**
     * Returns the start of the character before offset, using EmojiCompat's emoji start when one
     * covers offset minus 1, and BreakIterator otherwise.
     */
    fun previousCharBoundary(text: String, offset: Int): Int {
        val emojiCompat = loadedEmojiCompat()
        var result: Int? = null
        if (emojiCompat != null) {
            // Passing offset minus 1, floored at 0, looks at the character just before the cursor.
            val start = emojiCompat.getEmojiStart(text, Math.max(0, offset - 1))
            if (start != -1) {
                result = start
            }
        }
        if (result != null) {
            return result
        }
        val characterInstance = BreakIterator.getCharacterInstance()
        characterInstance.setText(text)
        // preceding returns BreakIterator.DONE when offset is 0.
        return characterInstance.preceding(offset)
    }

    // Folds Turkish letters to their plain lowercase Latin forms so searches ignore diacritics.
    fun foldTurkishChar(c: Char): Char {
        // Each input maps to exactly one char, so folded text keeps its length. Any char outside
        // the table is lowercased with Character.toLowerCase, which ignores the default locale.
        return when (c) {
            'I' -> 'i'
            '\u00c2' -> 'a'
            '\u00c7' -> 'c'
            '\u00ce' -> 'i'
            '\u00d6' -> 'o'
            '\u00e2' -> 'a'
            '\u00e7' -> 'c'
            '\u00ee' -> 'i'
            '\u00f6' -> 'o'
            '\u00db', '\u00dc', '\u00fb', '\u00fc' -> 'u'
            '\u011e', '\u011f' -> 'g'
            '\u0130', '\u0131' -> 'i'
            '\u015e', '\u015f' -> 's'
            else -> Character.toLowerCase(c)
        }
    }

    /**
     * Walks up from view through its parents and returns the first LifecycleOwner stored under the
     * lifecycle owner tag, or null if none is found.
     */
    fun findLifecycleOwner(view: View): LifecycleOwner? {
        var current: View? = view
        while (current != null) {
            val tag = current.getTag(R.id.view_tree_lifecycle_owner)
            val owner = if (tag is LifecycleOwner) tag else null
            if (owner != null) {
                return owner
            }
            val parent: ViewParent? = TextViewUtils.parentOf(current)
            // A parent that is not a View ends the walk, since no tags can be read past it.
            if (parent is View) {
                current = parent
                continue
            }
            current = null
        }
        return null
    }

    /**
     * Returns the EmojiCompat instance only when it is configured and its load state is 1, so
     * callers can fall back to BreakIterator whenever null comes back.
     */
    fun loadedEmojiCompat(): EmojiCompat? {
        if (EmojiCompat.isConfigured()) {
            val emojiCompat = EmojiCompat.get()
            if (emojiCompat.getLoadState() == 1) {
                return emojiCompat
            }
        }
        return null
    }

    /**
     * Returns one ViewInfo per View and creates it on first request. The lock on viewMap makes
     * concurrent callers for the same view receive the same instance.
     */
    fun getInstanceForView(view: View): ViewInfo {
        val map = ViewInfo.viewMap
        return synchronized(map) {
            var existing = map.get(view)
            if (existing == null) {
                existing = ViewInfo(view)
                map.put(view, existing)
            }
            existing as ViewInfo
        }
    }

    /**
     * Increments a stored counter, then schedules one summary job at the next end of silent hours.
     * If the job is still pending, the new request is dropped, but the counter still goes up.
     */
    fun scheduleSilentRiskSummary(context: Context) {
        // Mode 0 is Context.MODE_PRIVATE. apply writes asynchronously, so the new count is visible
        // in memory at once even before it reaches disk.
        val sharedPreferences = context.getSharedPreferences("calbenex_silent_summary", 0)
        val editor = sharedPreferences.edit()
        editor.putInt("count", sharedPreferences.getInt("count", 0) + 1)
        editor.apply()
        val hoursPreferences = context.getSharedPreferences("calbenex_silent_hours_prefs", 0)
        // A stored minute value wins. Otherwise the stored hour times 60 is used, and with nothing
        // stored the default is 7 times 60, which is 420 minutes.
        val endMinutes = hoursPreferences.getInt("silent_hours_end_min",
                hoursPreferences.getInt("silent_hours_end_hour", 7) * 60)
        val now = Calendar.getInstance()
        val end = now.clone() as Calendar
        end.set(Calendar.HOUR_OF_DAY, endMinutes / 60)
        end.set(Calendar.MINUTE, endMinutes % 60)
        end.set(Calendar.SECOND, 0)
        end.set(Calendar.MILLISECOND, 0)
        // An end time that is not after now, even an equal one, moves to the next day. At 23:10
        // with end 07:00, the target becomes 07:00 tomorrow and the delay is 28,200,000 ms.
        if (!end.after(now)) {
            end.add(Calendar.DATE, 1)
        }
        val delay = end.timeInMillis - now.timeInMillis
        val workManager = WorkManager.getInstance(context)
        val request = (OneTimeWorkRequestBuilder(SilentRiskSummaryWorker::class.java)
                .setInitialDelay(delay, TimeUnit.MILLISECONDS) as OneTimeWorkRequestBuilder).build() as OneTimeWorkRequest
        // KEEP leaves an already queued or running job with this unique name in place, so repeated
        // calls do not stack jobs.
        workManager.enqueueUniqueWork("silent_risk_summary", ExistingWorkPolicy.KEEP, request)
    }

    /**
     * Reads every remaining row of the statement into a ForeignKeyMapping and returns them in the
     * mapping type's natural order. The statement is left open for the caller.
     */
    fun readForeignKeyMappings(statement: SqlStatement): List<ForeignKeyMapping> {
        val idColumn = columnIndexOf(statement, "id")
        val seqColumn = columnIndexOf(statement, "seq")
        val fromColumn = columnIndexOf(statement, "from")
        val toColumn = columnIndexOf(statement, "to")
        // The four column indexes are looked up once before stepping and reused for each row.
        return buildList {
            while (statement.step()) {
                add(ForeignKeyMapping(statement.getLong(idColumn).toInt(), statement.getLong(seqColumn).toInt(),
                        statement.getText(fromColumn), statement.getText(toColumn)))
            }
        }.sorted()
    }
}
