package unnamed

import android.content.Context
import android.telephony.SmsMessage
import com.calbenex.app.R

abstract class MessageUtils {

    abstract fun accept(element: Element)

    abstract fun onFailure(cause: Throwable)

    abstract fun current(): Snapshot

    companion object {
        @JvmField
        var firstCachedIcon: VectorIcon? = null

        @JvmField
        var secondCachedIcon: VectorIcon? = null

        @JvmField
        var cachedExpandLess: VectorIcon? = null

        @JvmField
        var fourthCachedIcon: VectorIcon? = null

        @JvmField
        var fifthCachedIcon: VectorIcon? = null

        @JvmField
        var cachedKeyboardArrowDown: VectorIcon? = null

        @JvmField
        var seventhCachedIcon: VectorIcon? = null

        @JvmField
        var cachedNotificationsOff: VectorIcon? = null

        @JvmField
        var cachedPersonOff: VectorIcon? = null

        /**
         * Sends the trimmed input through send.call with an empty attachment list. How it gets
         * there depends on whether html contains ';'. Blank input returns before any state is
         * touched.
         */
        @JvmStatic
        fun sendMessage(html: String, viewModel: CalbeNexViewModel, context: Context, send: Callback3, textState: MutableValue<String>, input: String) {
            if (StringOps.isBlank(input)) return
            // Any semicolon anywhere in html selects the branch that validates before clearing;
            // the false argument is passed straight to StringOps.contains.
            val wp = StringOps.contains(html, ";", false)
            val emptyList = EmptyItems.INSTANCE

            if (wp) {
                val text = StringOps.trim(input).toString()
                // A null result means sending may proceed. A non-null result becomes the text of a
                // long Toast, and in that case the field, the draft and the pending attachments
                // are all left as they were, so the user keeps what they typed.
                val error = viewModel.validateSend(html, text, emptyList)
                if (error != null) {
                    android.widget.Toast.makeText(context, error, android.widget.Toast.LENGTH_LONG).show()

                } else {
                    // Clearing comes before send.call. By the time the callback runs, the text
                    // field, the draft stored for this address and the pending attachments are
                    // already empty.
                    textState.value = ""
                    DraftStore.instance.clearDraft(context, html)
                    viewModel.pendingAttachments.updateState(null, emptyList)
                    send.call(text, emptyList, ViewModelCallback(viewModel, html, text, 10.toByte()))
                }
            } else {
                // No validation happens before clearing in this branch, so the typed text leaves
                // the field whatever the send outcome is.
                val text = StringOps.trim(input).toString()
                textState.value = ""
                DraftStore.instance.clearDraft(context, html)
                viewModel.pendingAttachments.updateState(null, emptyList)

                val sharedPreferences = context.getSharedPreferences("calbenex_prefs", android.content.Context.MODE_PRIVATE)
                // The preference is read from disk-backed preferences on every send and defaults
                // to false, so a missing key keeps plain SMS behaviour.
                val longSmsAsMms = sharedPreferences.getBoolean("long_sms_as_mms", false)

                // calculateLength returns the message count first. A 200-character GSM text needs
                // 2 parts, so with the preference on and validateSend returning null, useMms is
                // true; 100 characters need 1 part and leave it false. Because of
                // short-circuiting, validateSend runs only when the first two tests pass.
                val useMms = longSmsAsMms && android.telephony.SmsMessage.calculateLength(text, false)[0] > 1 &&
                        viewModel.validateSend(html, text, emptyList) == null

                // This branch passes the computed useMms flag into the callback, whereas the
                // validated branch passes none.
                send.call(text, emptyList, SendResultCallback(0.toByte(), viewModel, html, text, useMms))
            }
        }

        @JvmStatic
        fun personOffIcon(): VectorIcon = cachedPersonOff ?: run {
            val builder = VectorIconBuilder("Filled.PersonOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = SolidFill(ColorValue.black)
            val path = Outlines.newPathAt(8.65f, 5.82f)
            path.curveTo(9.36f, 4.72f, 10.6f, 4.0f, 12.0f, 4.0f)
            path.curveToRelative(2.21f, 0.0f, 4.0f, 1.79f, 4.0f, 4.0f)
            path.curveToRelative(0.0f, 1.4f, -0.72f, 2.64f, -1.82f, 3.35f)
            path.lineTo(8.65f, 5.82f)
            path.close()
            // Each moveTo after close() starts a separate subpath in the same node list, so all
            // three shapes share the one fill added below.
            path.moveTo(20.0f, 17.17f)
            path.curveToRelative(-0.02f, -1.1f, -0.63f, -2.11f, -1.61f, -2.62f)
            path.curveToRelative(-0.54f, -0.28f, -1.13f, -0.54f, -1.77f, -0.76f)
            path.lineTo(20.0f, 17.17f)
            path.close()
            path.moveTo(21.19f, 21.19f)
            path.lineTo(2.81f, 2.81f)
            path.lineTo(1.39f, 4.22f)
            path.lineToRelative(8.89f, 8.89f)
            path.curveToRelative(-1.81f, 0.23f, -3.39f, 0.79f, -4.67f, 1.45f)
            path.curveTo(4.61f, 15.07f, 4.0f, 16.1f, 4.0f, 17.22f)
            path.verticalLineTo(20.0f)
            path.horizontalLineToRelative(13.17f)
            path.lineToRelative(2.61f, 2.61f)
            path.lineTo(21.19f, 21.19f)
            path.close()
            VectorIconBuilder.addPathDefault(builder, path.nodes, 0, fill, null, 1.0f, 0, 2, 14336)
            val icon = builder.build()
            cachedPersonOff = icon
            icon
        }

        @JvmStatic
        fun notificationsOffIcon(): VectorIcon = cachedNotificationsOff ?: run {
            val builder = VectorIconBuilder("Filled.NotificationsOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = SolidFill(ColorValue.black)
            val path = PathBuilder()
            path.moveTo(20.0f, 18.69f)
            path.lineTo(7.84f, 6.14f)
            path.lineTo(5.27f, 3.49f)
            path.lineTo(4.0f, 4.76f)
            path.lineToRelative(2.8f, 2.8f)
            path.verticalLineToRelative(0.01f)
            path.curveToRelative(-0.52f, 0.99f, -0.8f, 2.16f, -0.8f, 3.42f)
            path.verticalLineToRelative(5.0f)
            path.lineToRelative(-2.0f, 2.0f)
            path.verticalLineToRelative(1.0f)
            path.horizontalLineToRelative(13.73f)
            path.lineToRelative(2.0f, 2.0f)
            path.lineTo(21.0f, 19.72f)
            path.lineToRelative(-1.0f, -1.03f)
            path.close()
            path.moveTo(12.0f, 22.0f)
            path.curveToRelative(1.11f, 0.0f, 2.0f, -0.89f, 2.0f, -2.0f)
            path.horizontalLineToRelative(-4.0f)
            path.curveToRelative(0.0f, 1.11f, 0.89f, 2.0f, 2.0f, 2.0f)
            // Outlines.pathSegment receives the same builder and appends to it between direct
            // calls, so its position in this sequence is part of the shape; moving it reorders the
            // path.
            Outlines.pathSegment(path, 18.0f, 14.68f, 18.0f, 11.0f)
            path.curveToRelative(0.0f, -3.08f, -1.64f, -5.64f, -4.5f, -6.32f)
            path.lineTo(13.5f, 4.0f)
            path.curveToRelative(0.0f, -0.83f, -0.67f, -1.5f, -1.5f, -1.5f)
            path.reflectiveCurveToRelative(-1.5f, 0.67f, -1.5f, 1.5f)
            path.verticalLineToRelative(0.68f)
            path.curveToRelative(-0.15f, 0.03f, -0.29f, 0.08f, -0.42f, 0.12f)
            path.curveToRelative(-0.1f, 0.03f, -0.2f, 0.07f, -0.3f, 0.11f)
            path.horizontalLineToRelative(-0.01f)
            path.curveToRelative(-0.01f, 0.0f, -0.01f, 0.0f, -0.02f, 0.01f)
            path.curveToRelative(-0.23f, 0.09f, -0.46f, 0.2f, -0.68f, 0.31f)
            path.curveToRelative(0.0f, 0.0f, -0.01f, 0.0f, -0.01f, 0.01f)
            path.lineTo(18.0f, 14.68f)
            path.close()
            VectorIconBuilder.addPathDefault(builder, path.nodes, 0, fill, null, 1.0f, 0, 2, 14336)
            val icon = builder.build()
            cachedNotificationsOff = icon
            icon
        }

        @JvmStatic
        fun expandLessIcon(): VectorIcon = cachedExpandLess ?: run {
            val builder = VectorIconBuilder("Filled.ExpandLess", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = SolidFill(ColorValue.black)
            val nodes = ArrayList<Any>(32)
            nodes.add(MoveToNode(12.0f, 8.0f))
            nodes.add(RelativeLineToNode(-6.0f, 6.0f))
            nodes.add(RelativeLineToNode(1.41f, 1.41f))
            nodes.add(LineToNode(12.0f, 10.83f))
            nodes.add(RelativeLineToNode(4.59f, 4.58f))
            nodes.add(LineToNode(18.0f, 14.0f))
            // ClosePathNode is a shared singleton, so every closed path refers to the same
            // instance.
            nodes.add(ClosePathNode.INSTANCE)
            VectorIconBuilder.addPathDefault(builder, nodes, 0, fill, null, 1.0f, 0, 2, 14336)
            val icon = builder.build()
            cachedExpandLess = icon
            icon
        }

        @JvmStatic
        fun keyboardArrowDownIcon(): VectorIcon = cachedKeyboardArrowDown ?: run {
            val builder = VectorIconBuilder("Filled.KeyboardArrowDown", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = SolidFill(ColorValue.black)
            val nodes = ArrayList<Any>(32)
            nodes.add(MoveToNode(7.41f, 8.59f))
            nodes.add(LineToNode(12.0f, 13.17f))
            nodes.add(RelativeLineToNode(4.59f, -4.58f))
            nodes.add(LineToNode(18.0f, 10.0f))
            nodes.add(RelativeLineToNode(-6.0f, 6.0f))
            nodes.add(RelativeLineToNode(-6.0f, -6.0f))
            nodes.add(RelativeLineToNode(1.41f, -1.41f))
            nodes.add(ClosePathNode.INSTANCE)
            VectorIconBuilder.addPathDefault(builder, nodes, 0, fill, null, 1.0f, 0, 2, 14336)
            val icon = builder.build()
            cachedKeyboardArrowDown = icon
            icon
        }

        @JvmStatic
        fun namesArray(source: NameSource): Array<String> {
            return ((source as NameList).items as Collection<String>).toTypedArray()
        }

        @JvmStatic
        fun handleCoroutineException(context: ExecutionContext, exception: Throwable) {
            for (handler in ExceptionHandlers.handlers as List<ExceptionHandler>) {
                try {
                    // A handler that throws does not stop the loop; its failure is reported right
                    // away and the next handler still runs.
                    handler.handleException(context, exception)
                } catch (handlerError: Throwable) {
                    val reported: Throwable
                    // When the handler rethrew the same object, it is reported unchanged.
                    // Otherwise a wrapper carries the handler's error as cause and the original as
                    // suppressed, so both traces reach the uncaught handler. Example: with two
                    // handlers where only the second throws a new error, one wrapper report is
                    // made, then the final report of the original.
                    if (exception === handlerError) {
                        reported = exception
                    } else {
                        reported = RuntimeException("Exception while trying to handle coroutine exception", handlerError)
                        CommonUtils.addSuppressed(reported, exception)
                    }
                    val thread = Thread.currentThread()
                    thread.uncaughtExceptionHandler.uncaughtException(thread, reported)
                }
            }
            try {
                // Attaching the diagnostic is best effort; any failure is swallowed so the final
                // report below is always made.
                CommonUtils.addSuppressed(exception, DiagnosticException(context))
            } catch (ignored: Throwable) {
            }
            val thread = Thread.currentThread()
            // The original goes to the uncaught handler even when every handler returned normally,
            // so calling this function always ends in at least one report.
            thread.uncaughtExceptionHandler.uncaughtException(thread, exception)
        }

        @JvmStatic
        suspend fun invokeSafely(collector: FlowSink, action: CompletionAction, cause: Throwable?) {
            try {
                action.perform(collector, cause)
            } catch (error: Throwable) {
                // The skip covers a null cause and the case where action rethrew cause itself,
                // since a Throwable cannot suppress itself.
                if (cause != null && cause !== error) {
                    CommonUtils.addSuppressed(error, cause)
                }
                throw error
            }
        }

        @JvmStatic
        fun lerpColor(start: Long, stop: Long, fraction: Float): Long {
            val oklab = ColorSpaces.oklab
            val from = ColorValue.convert(start, oklab)
            val to = ColorValue.convert(stop, oklab)
            val fromAlpha = ColorValue.alpha(from)
            val fromRed = ColorValue.red(from)
            val fromGreen = ColorValue.green(from)
            val fromBlue = ColorValue.blue(from)
            val toAlpha = ColorValue.alpha(to)
            val toRed = ColorValue.red(to)
            val toGreen = ColorValue.green(to)
            val toBlue = ColorValue.blue(to)
            // fraction is clamped to 0..1, so 1.5 behaves like 1 and returns the stop's Oklab
            // components converted back; -0.2 behaves like 0.
            var t = fraction
            if (t < 0.0f) {
                t = 0.0f
            }
            if (t > 1.0f) {
                t = 1.0f
            }
            // Each channel, alpha included, is interpolated linearly. uncheckedColor packs them
            // without clamping because they stay between two valid Oklab values, and the packed
            // Oklab color is then converted into stop's space.
            return ColorValue.convert(
                uncheckedColor(
                    CommonUtils.lerp(fromRed, toRed, t),
                    CommonUtils.lerp(fromGreen, toGreen, t),
                    CommonUtils.lerp(fromBlue, toBlue, t),
                    CommonUtils.lerp(fromAlpha, toAlpha, t),
                    oklab
                ),
                ColorValue.colorSpace(stop)
            )
        }

        @JvmStatic
        fun luminance(color: Long): Float {
            val space = ColorValue.colorSpace(color)
            // The model is compared against a fixed packed constant. Only colors that pass reach
            // the cast to RgbSpaceDef below, which relies on this check.
            if (!ColorModels.sameModel(space.model, 12884901888L)) {
                ColorErrors.raise(
                    "The specified color must be encoded in an RGB color space. The supplied color space is " +
                            ColorModels.describe(space.model)
                )
            }
            val transfer = (space as RgbSpaceDef).eotf
            val red = transfer.transform(ColorValue.red(color).toDouble())
            val green = transfer.transform(ColorValue.green(color).toDouble())
            // Each channel first goes through the space's eotf transfer function, then receives
            // the weights 0.2126, 0.7152 and 0.0722. Those weights sum to 1, so white with all
            // channels at 1 after transfer gives exactly 1.0.
            var result = (transfer.transform(ColorValue.blue(color).toDouble()) * 0.0722 + (green * 0.7152 + red * 0.2126)).toFloat()
            // Transfer functions can return values outside 0..1 for extended components, so the
            // result is clamped at both ends.
            if (result < 0.0f) {
                result = 0.0f
            }
            if (result > 1.0f) {
                return 1.0f
            }
            return result
        }

        @JvmStatic
        fun materialize(composer: UiComposer, modifier: UiModifier): UiModifier {
            // This fast path creates no group at all. Callers must not expect the composer's group
            // structure to be the same between calls that take different paths.
            if (modifier.all(PredicateLambda(17.toByte()))) {
                return modifier
            }
            // The group is opened before foldIn and closed right after it, so anything FoldLambda
            // records in the composer is kept under this one key.
            composer.start(1219399079, 0, null, null)
            val result = modifier.foldIn(FoldLambda(composer, 8.toByte()), ModifierRoot.instance) as UiModifier
            composer.end(false)
            return result
        }

        @JvmStatic
        fun materializeModifier(composer: UiComposer, modifier: UiModifier): UiModifier {
            // Wraps materialize in a replace group with its own fixed key. The group count is then
            // the same whether or not materialize takes its fast path.
            composer.startReplaceGroup(439770924)
            val result = materialize(composer, modifier)
            composer.end(false)
            return result
        }

        @JvmStatic
        fun parseMultipartBody(data: ByteArray, start: Int, parts: ArrayList<MmsPart>) {
            // part count as a variable-length integer
            var offset = start
            var count = 0L
            var current: Byte
            // The count uses 7 bits per byte, and a set high bit means another byte follows.
            // Example: bytes 0x81 0x02 give (1 shl 7) or 2 = 130 parts. A count running past the
            // end of data returns before any part is read.
            do {
                if (offset < 0 || offset >= data.size) {
                    return
                }
                current = data[offset]
                count = (count shl 7) or (current.toLong() and 0x7f)
                offset++
            } while ((current.toInt() and 0x80) != 0)
            var remaining = count
            var partOffset = offset
            // Each part begins with two variable-length integers, the header length and then the
            // data length, followed by that many header bytes and then the data.
            while (true) {
                val nextRemaining = -1L + remaining
                if (remaining <= 0L || partOffset >= data.size) {
                    return
                }
                // readUintVar returns the decoded value first and the offset just after it second;
                // the second value is where the next field starts.
                val headersPair = SharedStatics.readUintVar(partOffset, data)
                val headersLength = (headersPair.first as Number).toLong()
                val dataLengthOffset = (headersPair.second as Number).toInt()
                if (dataLengthOffset < 0 || dataLengthOffset >= data.size) {
                    return
                }
                val dataPair = SharedStatics.readUintVar(dataLengthOffset, data)
                val dataLength = (dataPair.first as Number).toLong()
                val headerStart = (dataPair.second as Number).toInt()
                // Negative lengths or headers reaching past the array end stop parsing. The data
                // length is not checked against the array here; dataEnd below clamps it instead.
                if (headersLength < 0L || dataLength < 0L || headerStart < 0 || headerStart >= data.size ||
                    headerStart + headersLength > data.size
                ) {
                    return
                }
                // Example: at partOffset p with one-byte length fields of 3 and 5, headerStart is
                // p+2, dataStart is p+5 and the data runs to p+10.
                val dataStart = headersLength.toInt() + headerStart
                // The first header value is the content type. skipHeaderValue gives its end, and
                // both parseContentType and the name search below start from that point.
                var headerCursor = SharedStatics.skipHeaderValue(headerStart, data)
                val contentType = parseContentType(data, headerStart, headerCursor)
                // A data length reaching past the array is cut to data.size rather than rejected,
                // so a truncated last part still yields its available bytes.
                val dataEnd = Math.min(dataStart + dataLength, data.size.toLong()).toInt()
                var name = contentType.name
                if (name == null) {
                    // Content-Location (0x8E) gives the name; Content-ID (0xC0) is skipped
                    val headersEnd = Math.min(dataStart, data.size)
                    // Only headers met in order are examined. Content-ID values are skipped, the
                    // first Content-Location with a non-empty value supplies the name, and any
                    // other header, an empty value or the end of headers leaves name null.
                    while (true) {
                        if (headerCursor < headersEnd) {
                            val header = data[headerCursor].toInt() and 0xff
                            if (header == 142 || header == 192) {
                                var valueStart = headerCursor + 1
                                // Byte 34 is a double quote. When it leads the value, the name
                                // starts one byte later, so the quote does not become part of the
                                // name.
                                if (valueStart < headersEnd && (data[valueStart].toInt() and 0xff) == 34) {
                                    valueStart = headerCursor + 2
                                }
                                var valueEnd = valueStart
                                // Values end at a NUL byte or at headersEnd, whichever comes
                                // first, so an unterminated value never reads into the data.
                                while (valueEnd < headersEnd && data[valueEnd].toInt() != 0) {
                                    valueEnd++
                                }
                                // For Content-ID, the cursor moves past the value's terminator and
                                // the loop examines the next header.
                                if (header != 142) {
                                    headerCursor = valueEnd + 1
                                    continue
                                }
                                if (valueEnd > valueStart) {
                                    name = String(data, valueStart, valueEnd - valueStart, TextCharsets.defaultCharset)
                                    break
                                }
                            }
                        }
                        // Reached when the current header is neither code or the headers are used
                        // up; the content type's own name, if any, was already used above.
                        name = null
                        break
                    }
                }
                // The data bytes are copied out with copyRange, so each MmsPart keeps its own
                // slice rather than a view into data.
                parts.add(MmsPart(contentType.mimeType, name, ByteArrays.copyRange(data, dataStart, dataEnd), contentType.charset))
                // If a part makes no forward progress, parsing stops instead of looping on the
                // same offset; this can happen when the lengths were clamped to the array end.
                if (dataEnd <= partOffset) {
                    break
                }
                remaining = nextRemaining
                partOffset = dataEnd
            }
        }

        @JvmStatic
        fun applySpec(modifier: UiModifier, spec: NodeSpec): UiModifier {
            return modifier.then(SpecElement(spec))
        }

        @JvmStatic
        fun clearRange(array: Array<Any?>, from: Int, to: Int) {
            for (index in from until to) {
                array[index] = null
            }
        }

        @JvmStatic
        fun arrayToString(array: Array<Any?>, offset: Int, length: Int, owner: OwnerCollection?): String {
            val builder = StringBuilder(length * 3 + 2)
            builder.append("[")
            for (index in 0 until length) {
                if (index > 0) {
                    builder.append(", ")
                }
                val element = array[offset + index]
                // Identity, not equality, is tested. A collection that contains itself prints a
                // marker instead of formatting itself again without end.
                if (element === owner) {
                    builder.append("(this Collection)")
                } else {
                    builder.append(element)
                }
            }
            return builder.append("]").toString()
        }

        @JvmStatic
        fun toArgb(color: Long): Int {
            return (ColorValue.convert(color, ColorSpaces.srgb) ushr 32).toInt()
        }

        @JvmStatic
        fun validateMinMaxLines(minLines: Int, maxLines: Int) {
            if (minLines <= 0 || maxLines <= 0) {
                LayoutErrors.throwIllegalArgument("both minLines $minLines and maxLines $maxLines must be greater than zero")
            }
            if (minLines <= maxLines) {
                return
            }
            LayoutErrors.throwIllegalArgument("minLines $minLines must be less than or equal to maxLines $maxLines")
        }

        @JvmStatic
        fun wellKnownContentType(code: Int): String {
            return when (code) {
                2 -> "text/html"
                3 -> "text/plain"
                6 -> "text/x-vcalendar"
                7 -> "text/x-vcard"
                12 -> "multipart/mixed"
                35 -> "application/vnd.wap.multipart.mixed"
                38 -> "application/vnd.wap.multipart.alternative"
                51 -> "application/vnd.wap.multipart.related"
                29 -> "image/gif"
                30 -> "image/jpeg"
                31 -> "image/tiff"
                32 -> "image/png"
                33 -> "image/vnd.wap.wbmp"
                else -> "application/octet-stream"
            }
        }

        @JvmStatic
        fun MessageInputSection(
            notice: Notice?,
            items: List<*>,
            messages: List<*>,
            address: String,
            viewModel: CalbeNexViewModel,
            context: Context,
            textContext: Context,
            textState: MutableValue<String>,
            attachmentsState: MutableValue<List<*>>,
            pendingMediaState: MutableValue<PendingMedia?>,
            recorder: RecordingPanel,
            extraState: MutableValue<*>,
            toggleState: MutableValue<*>,
            send: Callback3,
            onLeadingAction: Callback0,
            onTrailingAction: Callback0,
            inputEnabled: Boolean,
            suggestionsEnabled: Boolean,
            suggestionsReady: Boolean,
            suggestions: List<*>,
            suggestionsHidden: Boolean,
            onNoticeChanged: Callback0?,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestartGroup(-435657965)
            // For each tracked argument, a higher flag is set when the composer reports a change
            // and the lower one when it does not. These flag words are what the skip test and the
            // remember keys below read.
            val flags1 = changed or (if (composer.changed(notice)) 4 else 2) or (if (composer.changed(items)) 32 else 16) or
                    (if (composer.changed(messages)) 256 else 128) or (if (composer.changed(address)) 2048 else 1024)
            val flags2 = flags1 or (if (composer.changedInstance(viewModel)) 16384 else 8192)
            val flags3 = flags2 or (if (composer.changedInstance(context)) 131072 else 65536)
            val dirty = flags3 or (if (composer.changedInstance(textContext)) 1048576 else 524288) or
                    (if (composer.changed(textState)) 8388608 else 4194304)
            // The constant part pre-fills flags for slots that are not compared here, so only
            // recorder, send, the two actions, inputEnabled, suggestionsReady and suggestions can
            // mark dirty1 as changed.
            val dirty1 = 0xc001b8 or (if (composer.changedInstance(recorder)) 4 else 2) or
                    (if (composer.changedInstance(send)) 2048 else 1024) or
                    (if (composer.changedInstance(onLeadingAction)) 16384 else 8192) or
                    (if (composer.changedInstance(onTrailingAction)) 131072 else 65536) or
                    (if (composer.changedBoolean(inputEnabled)) 1048576 else 524288) or
                    (if (composer.changedBoolean(suggestionsReady)) 67108864 else 33554432) or
                    (if (composer.changed(suggestions)) 536870912 else 268435456)
            val dirty2 = 0x30 or (if (composer.changedBoolean(suggestionsHidden)) 4 else 2)
            // The body is skipped only when all three masked flag words match their all-unchanged
            // patterns and shouldExecute agrees; otherwise the whole column is emitted again.
            if (composer.shouldExecute(
                    dirty and 1,
                    (dirty and 0x12492493) != 306783378 || (dirty1 and 0x12492493) != 306783378 || (dirty2 and 0x13) != 18
                )
            ) {
                // suggestions are shown only when the newest message is incoming and nothing is typed
                val showSuggestions: Boolean
                // Suggestions need every one of these conditions: input and suggestions enabled,
                // suggestions ready, a blank field, no attachments and suggestions not hidden.
                // Failing any one skips the message scan entirely.
                if (inputEnabled && suggestionsEnabled && suggestionsReady && StringOps.isBlank(textState.value) &&
                    attachmentsState.value.isEmpty() && !suggestionsHidden
                ) {
                    // Finds the message with the greatest timestamp in one pass. Ties keep the
                    // earlier message because the comparison is strict; with timestamps 5, 9 and
                    // 9, the first 9 wins. An empty list leaves latest null, which hides
                    // suggestions.
                    val iterator = messages.iterator()
                    var latest: Any?
                    if (!iterator.hasNext()) {
                        latest = null
                    } else {
                        latest = iterator.next()
                        if (iterator.hasNext()) {
                            var timestamp = (latest as ConversationMessage).timestamp
                            do {
                                val next = iterator.next()
                                val candidate = next as ConversationMessage
                                val previous = timestamp
                                timestamp = candidate.timestamp
                                if (previous < timestamp) {
                                    latest = next
                                } else {
                                    timestamp = previous
                                }
                            } while (iterator.hasNext())
                        }
                    }
                    val message = latest as ConversationMessage?
                    showSuggestions = message != null && message.isIncoming
                } else {
                    showSuggestions = false
                }
                // The column node is created on first insertion and reused afterwards. Measure
                // policy, composition locals, key hash and modifier are pushed into it in that
                // order before its children are emitted.
                val columnPolicy = ColumnPolicies.measurePolicy(LayoutDefaults.columnArrangement, SharedStatics.columnAlignment, composer, 0)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val root = ModifierRoot.instance
                val materialized = materializeModifier(composer, root)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(LayoutNodes.nodeFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(SharedStatics.setMeasurePolicy, composer, columnPolicy)
                NodeUpdater.set(SharedStatics.setLocalMap, composer, localMap)
                NodeUpdater.set(SharedStatics.setCompositeKeyHash, composer, keyHash)
                NodeUpdater.finishSetup(composer)
                NodeUpdater.set(SharedStatics.setModifier, composer, materialized)
                val empty = ComposerConstants.EMPTY
                // Both branches open a replace group with a different key. The composer can then
                // tell a notice that appeared or disappeared from one that merely changed, and
                // never mixes up their remembered values.
                if (notice == null) {
                    composer.startReplaceGroup(673435063)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(673435064)
                    val noticeVmBits = dirty and 0xe000
                    // A viewModel flag equal to 16384 means the caller already reported a change.
                    // Otherwise changedInstance asks the composer, and either answer rebuilds the
                    // remembered dismiss callback.
                    val dismissChanged = noticeVmBits == 16384 || composer.changedInstance(viewModel)
                    var dismiss = composer.rememberedValue()
                    if (dismissChanged || dismiss === empty) {
                        dismiss = NoticeDismissLambda(onNoticeChanged, viewModel)
                        composer.updateRememberedValue(dismiss)
                    }
                    val onDismiss = dismiss as Callback0
                    // The action callback also captures context, so it is rebuilt when either
                    // viewModel or context changes.
                    val actionChanged = (noticeVmBits == 16384 || composer.changedInstance(viewModel)) or composer.changedInstance(context)
                    var action = composer.rememberedValue()
                    if (actionChanged || action === empty) {
                        action = ViewModelCallback(onNoticeChanged, viewModel, context, 11.toByte())
                        composer.updateRememberedValue(action)
                    }
                    val onAction = action as Callback0
                    val secondaryChanged = noticeVmBits == 16384 || composer.changedInstance(viewModel)
                    var secondary = composer.rememberedValue()
                    if (secondaryChanged || secondary === empty) {
                        secondary = ViewModelAction(viewModel, 3.toByte())
                        composer.updateRememberedValue(secondary)
                    }
                    ComposeSupport.noticeBar(notice, onDismiss, onAction, secondary as Callback0, composer, 0)
                    composer.end(false)
                }
                // textBits and vmBits extract the caller-side flags for textState and viewModel.
                // The later remember blocks reuse them as quick change tests before asking the
                // composer.
                val textBits = 0x1c00000 and dirty
                val vmBits = dirty and 0xe000
                val itemClickChanged = (textBits == 8388608) or (vmBits == 16384 || composer.changedInstance(viewModel))
                var itemClick = composer.rememberedValue()
                if (itemClickChanged || itemClick === empty) {
                    itemClick = TextLambda(viewModel, textState, 2.toByte())
                    composer.updateRememberedValue(itemClick)
                }
                ComposeSupport.itemStrip(items, itemClick as Callback1, composer, (dirty shr 3) and 0xe)
                // The warning applies only when attachments are present or the address contains
                // ';'. The text is scanned character by character, and the first hit emits the
                // warning and leaves the block, so at most one warning line appears.
                run warning@{
                    if (!attachmentsState.value.isEmpty() || StringOps.contains(address, ";", false)) {
                        val value = textState.value
                        for (index in 0 until value.length) {
                            // The test is membership of each typed character in this fixed
                            // character string; one matching character is enough.
                            if (StringOps.containsChar(
                                    "\u0131\u0130\u015f\u015e\u011f\u011e\u00fc\u00dc\u00f6\u00d6\u00e7\u00c7",
                                    value[index]
                                )
                            ) {
                                composer.startReplaceGroup(674985095)
                                val warning = Strings.resource(R.string.mms_turkish_warning, arrayOf<Any>(), composer)
                                val style = (composer.consume(TypeScaleLocal.current) as TypeScale).bodyText
                                val warningColor = ColorValue.withAlpha(0.6f, (composer.consume(PaletteLocal.current) as Palette).mutedText)
                                TextComposables.text(
                                    warning, LayoutHelpers.padding(SizeModifiers.fillWidth(root, 1.0f), 16.0f, 4.0f),
                                    warningColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 131064
                                )
                                composer.end(false)
                                return@warning
                            }
                        }
                    }
                    // Reached when nothing matched or the precondition failed; the empty group
                    // keeps the group count equal to that of the warning branch.
                    composer.startReplaceGroup(675289081)
                    composer.end(false)
                }
                val pending = pendingMediaState.value
                if (pending == null) {
                    composer.startReplaceGroup(675354707)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(675354708)
                    val pendingChanged = composer.changed(pending)
                    val rememberedHolder = composer.rememberedValue()
                    // The holder is remembered against the pending value. A new pending item
                    // creates a fresh holder from its source, and recomposition with the same item
                    // reuses the old one.
                    val holder = (if (pendingChanged || rememberedHolder === empty) {
                        StateFactory.rememberHolder(pending.source, composer)
                    } else {
                        rememberedHolder
                    }) as HolderState
                    val holderChanged = composer.changed(holder)
                    var effect = composer.rememberedValue()
                    if (holderChanged || effect === empty) {
                        effect = HolderEffect(holder, null, 0.toByte())
                        composer.updateRememberedValue(effect)
                    }
                    // The effect is keyed on pending, so it restarts whenever a different pending
                    // item arrives, and it runs with the holder current at that time.
                    UiHelpers.launchedEffect(effect as Callback2, composer, pending)
                    val background = (composer.consume(PaletteLocal.current) as Palette).panelBackground
                    Surfaces.surface(
                        SizeModifiers.fillWidth(root, 1.0f), null, background, 0L, 0.0f, 0.0f, null,
                        ComposeSupport.contentLambda(
                            -1314602763,
                            PendingMediaContent(pendingMediaState, textState, pending, attachmentsState, holder),
                            composer
                        ),
                        composer, 12582918, 122
                    )
                    composer.end(false)
                }
                // While the recorder is active, its own content replaces the whole message bar;
                // none of the text, suggestion or send callbacks below are built in that state.
                if (recorder.active.value as Boolean) {
                    composer.startReplaceGroup(678613614)
                    recorder.content((dirty1 and 0xe) or 8, composer)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(678737552)
                    val text = textState.value
                    val attachments = attachmentsState.value
                    // At most five suggestions are passed on. noSuggestions is true only when
                    // suggestions should show but the list is empty, which lets the bar tell that
                    // case apart from suggestions being off.
                    val shownSuggestions = if (showSuggestions) ListOps.take(suggestions, 5) else EmptyItems.INSTANCE
                    val noSuggestions = showSuggestions && suggestions.isEmpty()
                    val directSend: Callback1?
                    if (context.getSharedPreferences("calbenex_prefs", 0).getBoolean("quick_reply_direct_send", false)) {
                        composer.startReplaceGroup(680103536)
                        val directChanged = ((dirty and 0x1c00) == 2048) or (vmBits == 16384 || composer.changedInstance(viewModel)) or
                                composer.changedInstance(context) or (textBits == 8388608) or ((dirty1 and 0x1c00) == 2048)
                        var direct = composer.rememberedValue()
                        if (directChanged || direct === empty) {
                            direct = SendLambda(4.toByte(), textState, viewModel, context, send, address)
                            composer.updateRememberedValue(direct)
                        }
                        directSend = direct as Callback1
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(680179764)
                        composer.end(false)
                        directSend = null
                    }
                    // Sending is allowed when input is enabled and no suggestion list is pending.
                    // Enabled suggestions that are ready and non-empty block it.
                    val canSendNow = inputEnabled && (!suggestionsEnabled || !suggestionsReady || suggestions.isEmpty())
                    val counter: String?
                    if (!StringOps.isBlank(textState.value) && attachmentsState.value.isEmpty()) {
                        val normalized = TextNormalizer.normalize(textContext, textState.value)
                        val lengths = SmsMessage.calculateLength(normalized, false)
                        // calculateLength returns the message count, code units used, code units
                        // left and code unit size. Example: 120 GSM characters give 1, 120 and 40,
                        // so the counter reads "120/160 · 1 SMS" because the length is over 100.
                        // Sixty characters in one message show nothing.
                        if (normalized.length >= 100 || lengths[0] > 1) {
                            val used = lengths[1]
                            counter = "$used/${lengths[2] + used} \u00b7 ${lengths[0]} SMS"
                        } else {
                            counter = null
                        }
                    } else {
                        counter = null
                    }
                    val textChangeChanged = (textBits == 8388608) or (vmBits == 16384 || composer.changedInstance(viewModel))
                    var textChange = composer.rememberedValue()
                    if (textChangeChanged || textChange === empty) {
                        textChange = TextLambda(viewModel, textState, 3.toByte())
                        composer.updateRememberedValue(textChange)
                    }
                    val onTextChange = textChange as Callback1
                    val sendChanged = ((dirty and 0x1c00) == 2048) or (vmBits == 16384 || composer.changedInstance(viewModel)) or
                            composer.changedInstance(context) or (textBits == 8388608) or ((dirty1 and 0x1c00) == 2048)
                    var sendAction = composer.rememberedValue()
                    if (sendChanged || sendAction === empty) {
                        val action = SendAction(attachmentsState, extraState, textState, address, viewModel, context, send)
                        composer.updateRememberedValue(action)
                        sendAction = action
                    }
                    val onSend = sendAction as Callback0
                    val recorderBits = dirty1 and 0xe
                    val primaryChanged = recorderBits == 4 || composer.changedInstance(recorder)
                    var primary = composer.rememberedValue()
                    if (primaryChanged || primary === empty) {
                        primary = RecorderLambda(recorder, 2.toByte())
                        composer.updateRememberedValue(primary)
                    }
                    val onRecorderPrimary = primary as Callback0
                    val secondaryChanged = recorderBits == 4 || composer.changedInstance(recorder)
                    var secondary = composer.rememberedValue()
                    if (secondaryChanged || secondary === empty) {
                        secondary = RecorderLambda(recorder, 3.toByte())
                        composer.updateRememberedValue(secondary)
                    }
                    val onRecorderSecondary = secondary as Callback0
                    // The toggle and remove callbacks capture only state objects and are
                    // remembered once with no keys; later recompositions never rebuild them.
                    var toggle = composer.rememberedValue()
                    if (toggle === empty) {
                        toggle = StateToggleLambda(toggleState, 21.toByte())
                        composer.updateRememberedValue(toggle)
                    }
                    val onToggle = toggle as Callback0
                    val pickChanged = (textBits == 8388608) or (vmBits == 16384 || composer.changedInstance(viewModel))
                    var pick = composer.rememberedValue()
                    if (pickChanged || pick === empty) {
                        pick = TextLambda(viewModel, textState, 4.toByte())
                        composer.updateRememberedValue(pick)
                    }
                    val onSuggestionPick = pick as Callback1
                    var remove = composer.rememberedValue()
                    if (remove === empty) {
                        remove = ListStateLambda(attachmentsState, 18.toByte())
                        composer.updateRememberedValue(remove)
                    }
                    // The last argument forwards selected caller flags, shifted into the slot
                    // positions messageBar expects.
                    SharedUi.messageBar(
                        text, onTextChange, onSend, attachments, onLeadingAction, onRecorderPrimary, onTrailingAction,
                        onRecorderSecondary, onToggle, shownSuggestions, onSuggestionPick, directSend, counter, canSendNow,
                        noSuggestions, remove as Callback1, composer, (dirty1 and 0xe000) or ((dirty1 shl 3) and 0x380000)
                    )
                    composer.end(false)
                }
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            // The restart scope receives the original changed value, not the computed flags. When
            // it runs this function again, all change tests are redone from scratch.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = InputSectionRestart(
                    notice, items, messages, address, viewModel, context, textContext, textState, attachmentsState,
                    pendingMediaState, recorder, extraState, toggleState, send, onLeadingAction, onTrailingAction,
                    inputEnabled, suggestionsEnabled, suggestionsReady, suggestions, suggestionsHidden, onNoticeChanged, changed
                )
            }
        }

        @JvmStatic
        fun color(red: Float, green: Float, blue: Float, alpha: Float, colorSpace: ColorSpaceDef): Long {
            var r = red
            var g = green
            var a = alpha
            val isSrgb = colorSpace.isSrgb()
            var clamped = 0.0f
            // The sRGB path rounds each clamped component to 8 bits and shifts the ARGB int into
            // the high 32 bits, leaving the low bits zero. Example: red 1, green 0.5, blue 0 and
            // alpha 1 give 0xFFFF8000 shifted left by 32.
            if (isSrgb) {
                if (a < 0.0f) {
                    a = 0.0f
                }
                val alphaBits = ((if (a > 1.0f) 1.0f else a) * 255.0f + 0.5f).toInt() shl 24
                if (r < 0.0f) {
                    r = 0.0f
                }
                val withRed = alphaBits or (((if (r > 1.0f) 1.0f else r) * 255.0f + 0.5f).toInt() shl 16)
                if (g < 0.0f) {
                    g = 0.0f
                }
                val withGreen = withRed or (((if (g > 1.0f) 1.0f else g) * 255.0f + 0.5f).toInt() shl 8)
                if (!(blue < 0.0f)) {
                    clamped = blue
                }
                return (withGreen or ((if (!(clamped > 1.0f)) clamped else 1.0f) * 255.0f + 0.5f).toInt()).toLong() shl 32
            }
            val id = colorSpace.id
            if (id == -1) {
                ColorErrors.raise("Unknown color space, please use a color space in ColorSpaces")
            }
            // each component is clamped to the color space range and packed as a half-precision float
            var redValue = colorSpace.minValue(0)
            val redMax = colorSpace.maxValue(0)
            if (!(red < redValue)) {
                redValue = red
            }
            // Converts the clamped float to half precision by hand. It extracts sign, the 8-bit
            // exponent and the 23-bit fraction, then subtracts 112, the difference between the
            // float bias 127 and the half bias 15.
            val redBits = (if (!(redValue > redMax)) redValue else redMax).toRawBits()
            val redSign = redBits ushr 31
            var redExp = (redBits ushr 23) and 0xff
            val redFraction = redBits and 0x7fffff
            var redMantissa: Int
            val redHalf: Int
            // An all-ones exponent means infinity or NaN. The half keeps exponent 31, with
            // mantissa 512 for NaN so it stays NaN and 0 for infinity.
            if (redExp == 255) {
                redMantissa = if (redFraction != 0) 512 else 0
                redExp = 31
                redHalf = redMantissa or ((redSign shl 15) or (redExp shl 10))
            } else {
                redExp -= 112
                if (redExp >= 31) {
                    redMantissa = 0
                    redExp = 49
                    redHalf = redMantissa or ((redSign shl 15) or (redExp shl 10))
                } else if (redExp <= 0) {
                    if (redExp >= -10) {
                        val shifted = (redFraction or 0x800000) shr (1 - redExp)
                        redMantissa = (if ((shifted and 0x1000) != 0) shifted + 8192 else shifted) shr 13
                    } else {
                        redMantissa = 0
                    }
                    redExp = 0
                    redHalf = redMantissa or ((redSign shl 15) or (redExp shl 10))
                } else {
                    // In the normal range the fraction loses its low 13 bits. When bit 12 was set,
                    // 1 is added to the combined exponent and mantissa, so a mantissa carry rolls
                    // into the exponent. Example: 1.0f has exponent 127, giving 15 and half
                    // 0x3C00.
                    redMantissa = redFraction shr 13
                    redHalf = if ((redBits and 0x1000) != 0) {
                        (((redExp shl 10) or redMantissa) + 1) or (redSign shl 15)
                    } else {
                        redMantissa or ((redSign shl 15) or (redExp shl 10))
                    }
                }
            }
            val redShort = redHalf.toShort()
            // Green repeats the red steps with the space's second component range.
            var greenValue = colorSpace.minValue(1)
            val greenMax = colorSpace.maxValue(1)
            if (!(green < greenValue)) {
                greenValue = green
            }
            val greenBits = (if (!(greenValue > greenMax)) greenValue else greenMax).toRawBits()
            val greenSign = greenBits ushr 31
            var greenExp = (greenBits ushr 23) and 0xff
            val greenFraction = greenBits and 0x7fffff
            var greenMantissa: Int
            val greenHalf: Int
            if (greenExp == 255) {
                greenMantissa = if (greenFraction != 0) 512 else 0
                greenExp = 31
                greenHalf = greenMantissa or ((greenSign shl 15) or (greenExp shl 10))
            } else {
                greenExp -= 112
                if (greenExp >= 31) {
                    greenMantissa = 0
                    greenExp = 49
                    greenHalf = greenMantissa or ((greenSign shl 15) or (greenExp shl 10))
                } else if (greenExp <= 0) {
                    if (greenExp >= -10) {
                        val shifted = (greenFraction or 0x800000) shr (1 - greenExp)
                        greenMantissa = (if ((shifted and 0x1000) != 0) shifted + 8192 else shifted) shr 13
                    } else {
                        greenMantissa = 0
                    }
                    greenExp = 0
                    greenHalf = greenMantissa or ((greenSign shl 15) or (greenExp shl 10))
                } else {
                    greenMantissa = greenFraction shr 13
                    greenHalf = if ((greenBits and 0x1000) != 0) {
                        (((greenExp shl 10) or greenMantissa) + 1) or (greenSign shl 15)
                    } else {
                        greenMantissa or ((greenSign shl 15) or (greenExp shl 10))
                    }
                }
            }
            val greenShort = greenHalf.toShort()
            // Blue repeats the same steps with the space's third component range.
            var blueValue = colorSpace.minValue(2)
            val blueMax = colorSpace.maxValue(2)
            if (!(blue < blueValue)) {
                blueValue = blue
            }
            val blueBits = (if (!(blueValue > blueMax)) blueValue else blueMax).toRawBits()
            val blueSign = blueBits ushr 31
            var blueExp = (blueBits ushr 23) and 0xff
            val blueFraction = 0x7fffff and blueBits
            var blueMantissa: Int
            val blueHalf: Int
            if (blueExp == 255) {
                blueMantissa = if (blueFraction != 0) 512 else 0
                blueExp = 31
                blueHalf = blueMantissa or ((blueSign shl 15) or (blueExp shl 10))
            } else {
                blueExp -= 112
                if (blueExp >= 31) {
                    blueMantissa = 0
                    blueExp = 49
                    blueHalf = blueMantissa or ((blueSign shl 15) or (blueExp shl 10))
                } else if (blueExp <= 0) {
                    if (blueExp >= -10) {
                        val shifted = (blueFraction or 0x800000) shr (1 - blueExp)
                        blueMantissa = (if ((shifted and 0x1000) != 0) shifted + 8192 else shifted) shr 13
                    } else {
                        blueMantissa = 0
                    }
                    blueExp = 0
                    blueHalf = blueMantissa or ((blueSign shl 15) or (blueExp shl 10))
                } else {
                    blueMantissa = blueFraction shr 13
                    blueHalf = if ((blueBits and 0x1000) != 0) {
                        (((blueExp shl 10) or blueMantissa) + 1) or (blueSign shl 15)
                    } else {
                        blueMantissa or ((blueSign shl 15) or (blueExp shl 10))
                    }
                }
            }
            val blueShort = blueHalf.toShort()
            // The clamped value is reused for alpha. In this path it is still 0, so a negative
            // alpha packs as 0.
            if (!(alpha < 0.0f)) {
                clamped = alpha
            }
            // The layout is: red half in bits 48 to 63, green in 32 to 47, blue in 16 to 31, alpha
            // scaled to 10 bits in 6 to 15, and the space id in 0 to 5. Example: alpha 0.5 becomes
            // 512.
            return (id.toLong() and 0x3fL) or (((redShort.toLong() and 0xffffL) shl 48) or
                    ((greenShort.toLong() and 0xffffL) shl 32) or ((0xffffL and blueShort.toLong()) shl 16) or
                    ((((if (!(clamped > 1.0f)) clamped else 1.0f) * 1023.0f + 0.5f).toInt().toLong() and 0x3ffL) shl 6))
        }

        @JvmStatic
        fun colorFromArgb(argb: Int): Long {
            return argb.toLong() shl 32
        }

        @JvmStatic
        fun colorFromLong(value: Long): Long {
            return value shl 32
        }

        @JvmStatic
        fun rgb(red: Int, green: Int, blue: Int): Long {
            return colorFromArgb(((red and 0xff) shl 16) or 0xff000000.toInt() or ((green and 0xff) shl 8) or (blue and 0xff))
        }

        @JvmStatic
        fun nameListOf(value: String): NameList {
            return NameList(CommonUi.toCollection(value))
        }

        @JvmStatic
        fun ConfirmingDialog(onClose: Callback0, onPrimary: Callback0, onConfirmed: Callback0, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(1997231912)
            var dirty: Int
            // A zero slot in changed means the caller left that argument unchecked, so the
            // composer is asked. A set slot is trusted as given.
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(onClose)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onPrimary)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onConfirmed)) 256 else 128)
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                // The flag is created once per call site with an initial value of false. It
                // survives recomposition and is shared by the primary content, the confirm content
                // and the hide lambda.
                var remembered = composer.rememberedValue()
                val empty = ComposerConstants.EMPTY
                if (remembered === empty) {
                    remembered = CommonUi.mutableValueOf(false)
                    composer.updateRememberedValue(remembered)
                }
                val confirmVisible = remembered as MutableValue<Boolean>
                CommonUi.alertDialog(
                    null, ComposeSupport.contentLambda(1487450092, ActionLambda(onClose, 20.toByte()), composer),
                    null, null, null, 0, 0L, 0L, null,
                    ComposeSupport.contentLambda(1742244279, ActionStateLambda(onPrimary, confirmVisible, 3.toByte()), composer),
                    composer, 805306416, 509
                )
                // Both branches open groups with distinct keys, so showing or hiding the second
                // dialog does not disturb the alert dialog's remembered state.
                if (confirmVisible.value) {
                    composer.startReplaceGroup(1355916737)
                    var hide = composer.rememberedValue()
                    if (hide === empty) {
                        hide = StateLambda(confirmVisible, 28.toByte())
                        composer.updateRememberedValue(hide)
                    }
                    Dialogs.basicDialog(
                        hide as Callback0,
                        ComposeSupport.contentLambda(-1219567429, PairLambda(onConfirmed, confirmVisible, 12.toByte()), composer),
                        null,
                        ComposeSupport.contentLambda(-2142734855, StateContentLambda(confirmVisible, 5.toByte()), composer),
                        StaticLambdas.confirmTitle, StaticLambdas.confirmText, null, 0L, 0L, 0L, 0L, null, composer,
                        1772598, 16276
                    )
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(1356555802)
                    composer.end(false)
                }
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ConfirmingDialogRestart(onClose, onPrimary, onConfirmed, changed)
            }
        }

        @JvmStatic
        fun DropdownMenuContent(
            modifier: UiModifier,
            expandedState: ExpandedState,
            originState: MutableValue<*>,
            scrollPosition: ScrollPosition,
            shape: MenuShape,
            containerColor: Long,
            shadowElevation: Float,
            content: ContentLambda,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestartGroup(848986741)
            val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or (if (composer.changed(expandedState)) 32 else 16) or
                    (if (composer.changed(scrollPosition)) 2048 else 1024) or (if (composer.changed(shape)) 16384 else 8192) or
                    (if (composer.changedLong(containerColor)) 131072 else 65536) or
                    (if (composer.changedFloat(0.0f)) 1048576 else 524288) or
                    (if (composer.changedFloat(shadowElevation)) 8388608 else 4194304) or
                    (if (composer.changed(null)) 67108864 else 33554432) or
                    (if (composer.changedInstance(content)) 536870912 else 268435456)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378)) {
                // The transition label and the expandedState flags are passed to
                // Transitions.update, which yields the current and target expansion used below.
                val transition = Transitions.update(expandedState, "DropDownMenu", composer, ((dirty shr 3) and 0xe) or 0x30)
                val target = transition.target
                val spatialSpec = ComposeSupport.motionSpec(MotionToken.FastSpatial, composer)
                val effectsSpec = ComposeSupport.motionSpec(MotionToken.FastEffects, composer)
                val converter = LayoutHelpers.floatConverter
                val currentExpanded = transition.currentState() as Boolean
                composer.startReplaceGroup(143964305)
                // Collapsed maps to scale 0.8 and expanded to 1.0. The current and target values
                // feed Transitions.animate with the fast spatial spec.
                val initialScale = if (currentExpanded) 1.0f else 0.8f
                composer.end(false)
                val targetExpanded = target.value as Boolean
                composer.startReplaceGroup(143964305)
                val targetScale = if (targetExpanded) 1.0f else 0.8f
                composer.end(false)
                transition.isSeeking()
                composer.startReplaceGroup(-745957716)
                composer.end(false)
                val scale = Transitions.animate(transition, initialScale, targetScale, spatialSpec, converter, composer, 0)
                val currentVisible = transition.currentState() as Boolean
                composer.startReplaceGroup(892761509)
                // Alpha runs from 0 for hidden to 1 for shown with the fast effects spec, so
                // fading and scaling can use different timing.
                val initialAlpha = if (currentVisible) 1.0f else 0.0f
                composer.end(false)
                val targetVisible = target.value as Boolean
                composer.startReplaceGroup(892761509)
                val targetAlpha = if (!targetVisible) 0.0f else 1.0f
                composer.end(false)
                transition.isSeeking()
                composer.startReplaceGroup(2839488)
                composer.end(false)
                val alpha = Transitions.animate(transition, initialAlpha, targetAlpha, effectsSpec, converter, composer, 0)
                val inspecting = composer.consume(InspectionLocal.current) as Boolean
                // The layer lambda is rebuilt when inspection mode, either animated value, or the
                // caller's expandedState flag changes, so the layer always sees the latest scale
                // and alpha.
                val layerChanged = composer.changedBoolean(inspecting) or composer.changed(scale) or
                        ((dirty and 0x70) == 32) or composer.changed(alpha)
                var layer = composer.rememberedValue()
                if (layerChanged || layer === ComposerConstants.EMPTY) {
                    val layerBlock = MenuLayerLambda(inspecting, expandedState, originState, scale, alpha)
                    composer.updateRememberedValue(layerBlock)
                    layer = layerBlock
                }
                val layered = MiscOps.withLayer(ModifierRoot.instance, layer as Callback1)
                val body = ComposeSupport.contentLambda(-1463404422, MenuContentLambda(modifier, scrollPosition, content), composer)
                // The two shifted copies of dirty move the caller's flags for shape, color and
                // elevation into the slot positions Surfaces.surface expects.
                val high = dirty shr 9
                val mid = dirty shr 6
                Surfaces.surface(
                    layered, shape, containerColor, 0L, 0.0f, shadowElevation, null, body, composer,
                    (high and 0x380) or ((high and 0x70) or 0xc00000) or (0xe000 and mid) or (0x70000 and mid) or (mid and 0x380000),
                    8
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = MenuRestart(
                    modifier, expandedState, originState, scrollPosition, shape, containerColor, shadowElevation, content, changed
                )
            }
        }

        @JvmStatic
        fun DropdownMenuItemContent(
            content: ContentLambda,
            onClick: Callback0,
            modifier: UiModifier,
            enabled: Boolean,
            colors: MenuItemColors,
            padding: InsetValues,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestartGroup(-1325192924)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(content)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(null)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(null)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedBoolean(enabled)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(colors)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(padding)) 8388608 else 4194304)
            }
            if ((0x6000000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(null)) 67108864 else 33554432)
            }
            if (composer.shouldExecute(dirty and 1, (0x2492493 and dirty) != 38347922)) {
                // The order of the chain matters: clickableArea is innermost, so the clickable
                // region covers the padded, bounded row built around it.
                val sized = LayoutHelpers.paddingValues(
                    SizeModifiers.sizeBounds(
                        SizeModifiers.fillWidth(
                            MiscOps.clickableArea(modifier, null, Ripples.create(0.0f, 6, 0L, true), enabled, null, onClick, 24),
                            1.0f
                        ),
                        112.0f, 48.0f, 280.0f, 8
                    ),
                    padding
                )
                val alignment = SharedStatics.rowAlignment
                val rowPolicy = RowPolicies.measurePolicy(LayoutDefaults.rowArrangement, alignment, composer, 48)
                val keyHash = KeyHashes.current(composer)
                val localMap = composer.currentLocalMap()
                val materialized = materializeModifier(composer, sized)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(LayoutNodes.nodeFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(SharedStatics.setMeasurePolicy, composer, rowPolicy)
                NodeUpdater.set(SharedStatics.setLocalMap, composer, localMap)
                val hashSetter = SharedStatics.setCompositeKeyHash
                // The key hash is written only on insertion or when the remembered value differs.
                // Unchanged recompositions skip the update.
                if (composer.inserting || !LayoutDefaults.areEqual(composer.rememberedValue(), keyHash)) {
                    Outlines.updateHash(keyHash, composer, keyHash, hashSetter)
                }
                NodeUpdater.set(SharedStatics.setModifier, composer, materialized)
                TextComposables.provideTextStyle(
                    (composer.consume(TypeScaleLocal.current) as TypeScale).labelText,
                    ComposeSupport.contentLambda(865999929, MenuItemLambda(colors, enabled, content), composer),
                    composer, 48
                )
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = MenuItemRestart(content, onClick, modifier, enabled, colors, padding, changed)
            }
        }

        @JvmStatic
        fun PopupContainer(onDismiss: Callback0, modifier: UiModifier, positioner: PopupPositioner, properties: PopupProps, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(1055276397)
            val dirty = (if (composer.changedInstance(onDismiss)) 4 else 2) or changed or (if (composer.changed(modifier)) 32 else 16) or
                    (if (composer.changed(positioner)) 256 else 128) or (if (composer.changed(properties)) 2048 else 1024)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                val latestDismiss = CommonUi.rememberLatest(onDismiss, composer)
                SharedUi.popupHost(
                    ComposeSupport.contentLambda(
                        -933153643, PopupContentLambda(positioner, modifier, properties, latestDismiss, 0.toByte()), composer
                    ),
                    composer, 6
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = PopupRestart(onDismiss, modifier, positioner, properties, changed)
            }
        }

        @JvmStatic
        fun ItemPickerDialog(viewModel: CalbeNexViewModel, onDismiss: Callback0, onPick: Callback1, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(-542230654)
            val dirty = changed or (if (composer.changedInstance(viewModel)) 4 else 2) or
                    (if (composer.changedInstance(onDismiss)) 32 else 16) or (if (composer.changedInstance(onPick)) 256 else 128)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val state = FlowStates.collect(viewModel.itemsFlow, composer)
                var value = state.value as List<*>?
                if (value == null) {
                    value = EmptyItems.INSTANCE
                }
                CommonUi.alertDialog(
                    null, ComposeSupport.contentLambda(834402110, PairLambda(value, onDismiss, 24.toByte()), composer),
                    null, null, null, 0, 0L, 0L, null,
                    ComposeSupport.contentLambda(143087315, TripleLambda(value, onPick, state, 1.toByte()), composer),
                    composer, 805306416, 509
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = DialogRestart(viewModel, onDismiss, onPick, changed, 1.toByte())
            }
        }

        @JvmStatic
        fun ProvideColorAndStyle(color: Long, style: TextStyleSpec, content: Callback2, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(-684938728)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedLong(color)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(style)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 256 else 128)
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val provided = arrayOfNulls<ProvidedLocal>(2)
                val styleLocal = TextComposables.localTextStyle
                val merged = (composer.consume(styleLocal) as TextStyleSpec).merge(style)
                provided[0] = ColorLocals.contentColor.provides(ColorValue(color))
                provided[1] = styleLocal.provides(merged)
                // The caller's flag for content is moved into the slot LocalsProvider expects,
                // with a fixed bit added.
                LocalsProvider.provide(provided, content, composer, ((dirty shr 3) and 0x70) or 8)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ColorStyleRestart(color, style, content, changed)
            }
        }

        @JvmStatic
        fun InfoCard(icon: VectorIcon, title: String, body: String, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(-559480777)
            val dirty = changed or (if (composer.changed(icon)) 4 else 2) or (if (composer.changed(title)) 32 else 16) or
                    (if (composer.changed(body)) 256 else 128)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val cardModifier = LayoutHelpers.paddingDefault(SizeModifiers.fillWidth(ModifierRoot.instance, 1.0f), 0.0f, 0.0f, 0.0f, 12.0f, 7)
                val colors = CardColors.of(
                    colorFromLong(if (composer.consume(ThemeLocal.isDark) as Boolean) 4279711013L else 4293063658L), composer
                )
                UiHelpers.card(
                    cardModifier, Shapes.rounded(12.0f), colors, null, null,
                    ComposeSupport.contentLambda(1299824389, TripleLambda(body, icon, title), composer),
                    composer, 196614, 24
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = InfoCardRestart(icon, title, body, changed, 0.toByte())
            }
        }

        @JvmStatic
        fun uncheckedColor(red: Float, green: Float, blue: Float, alpha: Float, colorSpace: ColorSpaceDef): Long {
            if (colorSpace.isSrgb()) {
                // Components outside 0..1 are not limited here, so an out-of-range value can spill
                // into the neighbouring byte of the ARGB int.
                return (((alpha * 255.0f + 0.5f).toInt() shl 24) or ((red * 255.0f + 0.5f).toInt() shl 16) or
                        ((green * 255.0f + 0.5f).toInt() shl 8) or (255.0f * blue + 0.5f).toInt()).toLong() shl 32
            }
            // each component is packed as a half-precision float
            val redBits = red.toRawBits()
            // The half-precision conversion below repeats the one in color, applied to the raw
            // components.
            val redSign = redBits ushr 31
            var redExp = (redBits ushr 23) and 0xff
            val redFraction = redBits and 0x7fffff
            var redMantissa: Int
            val redHalf: Int
            if (redExp == 255) {
                redMantissa = if (redFraction != 0) 512 else 0
                redExp = 31
                redHalf = redMantissa or ((redSign shl 15) or (redExp shl 10))
            } else {
                redExp -= 112
                if (redExp >= 31) {
                    redExp = 49
                    redMantissa = 0
                    redHalf = redMantissa or ((redSign shl 15) or (redExp shl 10))
                } else if (redExp <= 0) {
                    if (redExp >= -10) {
                        val shifted = (redFraction or 0x800000) shr (1 - redExp)
                        redMantissa = (if ((shifted and 0x1000) != 0) shifted + 8192 else shifted) shr 13
                    } else {
                        redMantissa = 0
                    }
                    redExp = 0
                    redHalf = redMantissa or ((redSign shl 15) or (redExp shl 10))
                } else {
                    redMantissa = redFraction shr 13
                    redHalf = if ((redBits and 0x1000) != 0) {
                        (((redExp shl 10) or redMantissa) + 1) or (redSign shl 15)
                    } else {
                        redMantissa or ((redSign shl 15) or (redExp shl 10))
                    }
                }
            }
            val redShort = redHalf.toShort()
            val greenBits = green.toRawBits()
            val greenSign = greenBits ushr 31
            var greenExp = (greenBits ushr 23) and 0xff
            val greenFraction = greenBits and 0x7fffff
            var greenMantissa: Int
            val greenHalf: Int
            if (greenExp == 255) {
                greenMantissa = if (greenFraction != 0) 512 else 0
                greenExp = 31
                greenHalf = greenMantissa or ((greenSign shl 15) or (greenExp shl 10))
            } else {
                greenExp -= 112
                if (greenExp >= 31) {
                    greenExp = 49
                    greenMantissa = 0
                    greenHalf = greenMantissa or ((greenSign shl 15) or (greenExp shl 10))
                } else if (greenExp <= 0) {
                    if (greenExp >= -10) {
                        val shifted = (greenFraction or 0x800000) shr (1 - greenExp)
                        greenMantissa = (if ((shifted and 0x1000) != 0) shifted + 8192 else shifted) shr 13
                    } else {
                        greenMantissa = 0
                    }
                    greenExp = 0
                    greenHalf = greenMantissa or ((greenSign shl 15) or (greenExp shl 10))
                } else {
                    greenMantissa = greenFraction shr 13
                    greenHalf = if ((greenBits and 0x1000) != 0) {
                        (((greenExp shl 10) or greenMantissa) + 1) or (greenSign shl 15)
                    } else {
                        greenMantissa or ((greenSign shl 15) or (greenExp shl 10))
                    }
                }
            }
            val greenShort = greenHalf.toShort()
            val blueBits = blue.toRawBits()
            val blueSign = blueBits ushr 31
            var blueExp = (blueBits ushr 23) and 0xff
            val blueFraction = 0x7fffff and blueBits
            var blueMantissa: Int
            val blueHalf: Int
            if (blueExp == 255) {
                blueMantissa = if (blueFraction == 0) 0 else 512
                blueExp = 31
                blueHalf = (blueSign shl 15) or (blueExp shl 10) or blueMantissa
            } else {
                blueExp -= 112
                if (blueExp < 31) {
                    if (blueExp <= 0) {
                        if (blueExp >= -10) {
                            val shifted = (blueFraction or 0x800000) shr (1 - blueExp)
                            blueMantissa = (if ((shifted and 0x1000) != 0) shifted + 8192 else shifted) shr 13
                        } else {
                            blueMantissa = 0
                        }
                        blueExp = 0
                        blueHalf = (blueSign shl 15) or (blueExp shl 10) or blueMantissa
                    } else {
                        blueMantissa = blueFraction shr 13
                        blueHalf = if ((blueBits and 0x1000) != 0) {
                            (((blueExp shl 10) or blueMantissa) + 1) or (blueSign shl 15)
                        } else {
                            (blueSign shl 15) or (blueExp shl 10) or blueMantissa
                        }
                    }
                } else {
                    blueExp = 49
                    blueMantissa = 0
                    blueHalf = (blueSign shl 15) or (blueExp shl 10) or blueMantissa
                }
            }
            // Unlike color, alpha is clamped inline with max and min, and the result keeps the
            // same layout: red, green, blue, 10-bit alpha, then the space id.
            return ((blueHalf.toShort().toLong() and 0xffffL) shl 16) or
                    (((redShort.toLong() and 0xffffL) shl 48) or ((greenShort.toLong() and 0xffffL) shl 32)) or
                    (((Math.max(0.0f, Math.min(alpha, 1.0f)) * 1023.0f + 0.5f).toInt().toLong() and 0x3ffL) shl 6) or
                    (colorSpace.id.toLong() and 0x3fL)
        }

        @JvmStatic
        fun rememberTracked(source: TrackedSource, from: Float, to: Float, spec: TrackedSpec, composer: UiComposer): TrackedValue {
            var remembered = composer.rememberedValue()
            val empty = ComposerConstants.EMPTY
            if (remembered === empty) {
                remembered = TrackedValue(source, from, to, spec)
                composer.updateRememberedValue(remembered)
            }
            val tracked = remembered as TrackedValue
            val specChanged = composer.changedInstance(spec)
            var sync = composer.rememberedValue()
            // The sync lambda is rebuilt only when spec changes. from and to are captured at that
            // time, so a change to only from or to keeps the old lambda.
            if (specChanged || sync === empty) {
                sync = SyncLambda(from, tracked, to, spec, 18.toByte())
                composer.updateRememberedValue(sync)
            }
            UiHelpers.sideEffect(sync as Callback0, composer)
            val sourceChanged = composer.changedInstance(source)
            var dispose = composer.rememberedValue()
            // The dispose lambda is rebuilt when source changes. The effect itself is keyed on
            // tracked, which never changes for this call site.
            if (sourceChanged || dispose === empty) {
                dispose = DisposeLambda(source, tracked, 23.toByte())
                composer.updateRememberedValue(dispose)
            }
            UiHelpers.disposableEffect(tracked, dispose as Callback1, composer)
            return tracked
        }

        @JvmStatic
        fun requireComposition(composition: CompositionRef?): CompositionRef? {
            if (composition != null) {
                return composition
            }
            CompositionErrors.raise("Inconsistent composition")
            Failures.unreachable()
            return null
        }

        @JvmStatic
        fun checkScrollableConstraints(constraints: Long, axis: ScrollAxis) {
            if (axis == ScrollAxis.Vertical) {
                if (Constraint.maxHeight(constraints) == Int.MAX_VALUE) {
                    LayoutErrors.throwIllegalState("Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
                    return
                }
            } else if (Constraint.maxWidth(constraints) == Int.MAX_VALUE) {
                LayoutErrors.throwIllegalState("Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
                return
            }
        }

        @JvmStatic
        fun composed(modifier: UiModifier, factory: Callback3): UiModifier {
            return modifier.then(ComposedElement(factory))
        }

        @JvmStatic
        fun compositeOver(foreground: Long, background: Long): Long {
            val converted = ColorValue.convert(foreground, ColorValue.colorSpace(background))
            val backgroundAlpha = ColorValue.alpha(background)
            val foregroundAlpha = ColorValue.alpha(converted)
            val inverse = 1.0f - foregroundAlpha
            val alpha = backgroundAlpha * inverse + foregroundAlpha
            val foregroundRed = ColorValue.red(converted)
            val backgroundRed = ColorValue.red(background)
            // A resulting alpha of 0 would divide by zero, so every channel is set to 0 instead.
            val red = if (alpha == 0.0f) 0.0f else (backgroundRed * backgroundAlpha * inverse + foregroundRed * foregroundAlpha) / alpha
            val foregroundGreen = ColorValue.green(converted)
            val backgroundGreen = ColorValue.green(background)
            val green = if (alpha == 0.0f) 0.0f else (backgroundGreen * backgroundAlpha * inverse + foregroundGreen * foregroundAlpha) / alpha
            val foregroundBlue = ColorValue.blue(converted)
            val backgroundBlue = ColorValue.blue(background)
            return uncheckedColor(
                red, green,
                if (alpha != 0.0f) (backgroundBlue * backgroundAlpha * inverse + foregroundBlue * foregroundAlpha) / alpha else 0.0f,
                alpha, ColorValue.colorSpace(background)
            )
        }

        @JvmStatic
        fun computeOffset(start: Float, spacing: Float, extra: Float, count: Int, limit: Int): Int {
            if (count == limit) {
                return -1
            }
            val middle = count - 2
            val last = count - 1
            return MiscOps.roundToInt(extra * (if (last <= 1) last else 1) + (spacing * (if (middle < 0) 0 else middle) + start))
        }

        @JvmStatic
        fun parseContentType(data: ByteArray, start: Int, end: Int): ContentTypeInfo {
            var offset = start
            if (offset < 0 || offset >= data.size) {
                return ContentTypeInfo("application/octet-stream", null, null)
            }
            val bound = Math.min(end, data.size)
            val first = data[offset]
            val firstValue = first.toInt() and 0xff
            // A byte with the high bit set is a short code. Its low 7 bits go to
            // wellKnownContentType and no parameters are read.
            if (firstValue >= 128) {
                val type = wellKnownContentType(first.toInt() and 0x7f)
                return ContentTypeInfo(type, null, null)
            }
            var mimeType = "application/octet-stream"
            // Bytes above 31 start an inline NUL-terminated string, with an optional leading 127
            // skipped. An empty string falls back to application/octet-stream.
            if (firstValue > 31) {
                val charset = TextCharsets.defaultCharset
                if (offset < bound && (data[offset].toInt() and 0xff) == 127) {
                    offset++
                }
                var stop = offset
                while (stop < bound && data[stop].toInt() != 0) {
                    stop++
                }
                val text = if (stop > offset) String(data, offset, stop - offset, charset) else null
                return ContentTypeInfo(text ?: mimeType, null, null)
            }
            // Bytes 0 to 31 start the general form: a value length, then a type and parameters,
            // all bounded by limit. A position at or past limit returns the fallback.
            val lengthPair = SharedStatics.readValueLength(offset, data)
            val length = (lengthPair.first as Number).toInt()
            var position = (lengthPair.second as Number).toInt()
            val limit = Math.min(length + position, data.size)
            if (position < 0 || position >= limit) {
                return ContentTypeInfo(mimeType, null, null)
            }
            val typeByte = data[position]
            val typeValue = typeByte.toInt() and 0xff
            var cursor: Int
            // The type may be a short code, a length-prefixed value skipped without reading, or
            // inline text, whose NUL terminator is stepped over.
            if (typeValue >= 128) {
                mimeType = wellKnownContentType(typeByte.toInt() and 0x7f)
                cursor = position + 1
            } else if (typeValue <= 31) {
                cursor = position + 1 + typeValue
            } else {
                val text = SharedStatics.readTextString(data, position, limit, TextCharsets.defaultCharset)
                if (text != null) {
                    mimeType = text
                }
                while (position < limit && data[position].toInt() != 0) {
                    position++
                }
                cursor = position + 1
            }
            // parameters: 1 is the charset, 5 and 23 carry the part name
            var charsetName: String? = null
            var name: String? = null
            while (cursor < limit) {
                val parameter = data[cursor]
                // A parameter name given as text is skipped with its NUL and then its value, so
                // unknown named parameters never stop the scan.
                if ((parameter.toInt() and 0xff) < 128) {
                    while (cursor < limit && data[cursor].toInt() != 0) {
                        cursor++
                    }
                    cursor++
                    if (cursor >= limit) {
                        break
                    }
                    cursor = SharedStatics.skipHeaderValue(cursor, data)
                    continue
                }
                cursor++
                if (cursor >= limit) {
                    break
                }
                val next = SharedStatics.skipHeaderValue(cursor, data)
                // For coded parameters, next marks the end of the value, so each step moves past
                // one whole parameter even when its contents are ignored.
                val token = parameter.toInt() and 0x7f
                if (token != 1) {
                    if (token == 5 || token == 23) {
                        name = SharedStatics.readTextString(data, cursor, Math.min(next, limit), TextCharsets.defaultCharset)
                    }
                } else {
                    val valueByte = data[cursor]
                    val valueLength = valueByte.toInt() and 0xff
                    var mib: Int
                    // The charset number is either a short code such as 0xEA, giving 106, or a
                    // length byte followed by that many big-endian bytes; 0x02 0x07 0xEA gives
                    // 0x07EA. The result is passed to charsetForMib, and an unknown number leaves
                    // the charset name null.
                    if (valueLength >= 128) {
                        mib = valueByte.toInt() and 0x7f
                    } else {
                        mib = 0
                        if (1 <= valueLength) {
                            var index = 1
                            while (cursor + index < limit) {
                                mib = (mib shl 8) or (data[cursor + index].toInt() and 0xff)
                                if (index == valueLength) {
                                    break
                                }
                                index++
                            }
                        }
                    }
                    val charset = SharedStatics.charsetForMib(mib)
                    charsetName = charset?.name()
                }
                cursor = next
            }
            return ContentTypeInfo(mimeType, charsetName, name)
        }

        @JvmStatic
        fun textConstraints(width: Float, overflow: Int, constraints: Long, softWrap: Boolean): Long {
            val maxWidth: Int
            if (!softWrap && overflow != 2 && overflow != 4 && overflow != 5 || !Constraint.hasBoundedWidth(constraints)) {
                maxWidth = Int.MAX_VALUE
            } else {
                maxWidth = Constraint.maxWidth(constraints)
            }
            return SharedUi.makeConstraints(
                0,
                if (Constraint.minWidth(constraints) != maxWidth) {
                    // When min and max differ, the measured width is rounded up and clamped; width
                    // 123.2 with bounds 0 and 200 gives 124. When they are equal, the fixed width
                    // is used as is.
                    Ranges.coerceIn(Rounding.ceilToInt(width), Constraint.minWidth(constraints), maxWidth)
                } else {
                    maxWidth
                },
                0,
                Constraint.maxHeight(constraints)
            )
        }
    }
}
