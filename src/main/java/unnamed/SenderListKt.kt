/*
 * Stores a sender list as XML text in the app's shared preferences and reads it back.
 * saveSenderList writes the user copy, parseSenderListXml turns stored text into SenderListData,
 * and loadSenderList merges an imported copy with the user copy. Composable functions render a
 * home-country picker backed by a comma-separated preference, and a selection area that wires a
 * SelectionController to gestures, focus, clipboard and effects. These composables keep their
 * state in remembered slots, and the slots must be read in the same order on every pass. Other
 * helpers handle per-key values held as one object or a MultiValue, bounded system properties,
 * scroll animation steps, cursor geometry and a cached vector icon.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.database.SQLException
import android.util.Log
import android.util.Xml
import android.view.View
import android.view.ViewParent
import com.calbenex.app.R
import java.io.StringReader
import java.text.Collator
import java.util.Locale
import java.util.concurrent.CancellationException
import org.xmlpull.v1.XmlPullParser

val DEFAULT_MASK: Int = 0xf

val FLAG_NINE: Int = 9

val FLAG_SIX: Int = 6

val FLAG_TEN: Int = 10

val FLAG_FIVE: Int = 5

var cachedIcon: ImageVector? = null

// Drops `value` from every slot of the map; slots whose value set becomes empty are removed.
fun removeValueFromMap(map: ScatterMap, value: Any?): Unit {
    // Each Long holds eight one-byte slot controls, so the group index times 8 plus the byte
    // position gives the slot in keys and values.
    val metadata: LongArray = map.metadata
    // i is the last group index; a metadata array shorter than 2 leaves it negative, and then
    // nothing is scanned.
    var i: Int = metadata.size - 2
    if (i >= 0) {
      var index: Int = 0
      while (true) {
        var eq: Long = metadata.get(index)
        var mask: Long = -9187201950435737472
        // Skip groups where every slot is empty or deleted
        if ((eq.inv() shl 7 and eq and mask) != mask) {
          var found: Boolean
          // Every group before the last scans all 8 bytes; the last group (index == i) gives 8 - 1
          // = 7, e.g. index 3 and i 3 give (0).inv() = -1, and -1 ushr 31 = 1.
          var bitCount: Int = 8 - (index - i).inv().ushr(31)
          for (j in 0..<bitCount) {
            // A low byte below 128 marks an occupied slot; shifting eq right by 8 after each slot
            // moves the next control byte into place.
            if ((eq and 255.toLong()) < 128) {
              var slot: Int = (index shl 3) + j
              var key: Any? = map.keys.get(slot)
              var e: Any? = map.values.get(slot)
              // A MultiValue slot loses only the given value and is removed only once nothing is
              // left in it; a single value is removed only when it is the same object.
              if (e is MultiValue) {
                e.remove(value)
                found = e.isEmpty()
              } else {
                found = (e === value)
              }
              if (found) {
                map.removeValueAt(slot)
              }
            }
            eq = eq shr 8
          }
          // bitCount is below 8 only for the last group, so the scan ends there.
          if (bitCount != 8) {
            return
          }
        }
        if (index == i) {
          return
        }
        index += 1
      }
    }
    return
}

fun insertIntoMap(
    map: ScatterMap, key: Any?, value: Any?,
    ): Unit {
    // findInsertIndex gives the slot of an existing key, or the bitwise inverse of a free slot for
    // a new key, e.g. -6 means slot 5.
    var index: Int = map.findInsertIndex(key)
    val isNew: Boolean = index < 0
    var e: Any? = if (isNew) null else map.values.get(index)
    // The stored value grows from a single object into a MultiValue when a second, different
    // object arrives; adding the very same object again leaves the single value as it is.
    e = if (e == null) {
      value
    } else {
      if (e is MultiValue) {
        e.add(value)
        e
      } else {
        if (e !== value) {
          var multiValue: MultiValue = MultiValue()
          multiValue.add(e)
          multiValue.add(value)
          multiValue
        } else {
          e
        }
      }
    }
    // For a new key, both the key and value arrays are written at the decoded slot; an existing
    // key only has its value replaced.
    if (isNew) {
      index = index.inv()
      map.keys.set(index, key)
      map.values.set(index, e)
    } else {
      map.values.set(index, e)
    }
    return
}

fun saveSenderList(context: Context, data: SenderListData): Unit {
    // An empty list deletes the stored XML instead of writing a root element with no senders, so
    // loadUserSenderList then returns null.
    if (data.totalCount() == 0) {
      var sp: SharedPreferences = context.getSharedPreferences("calbenex_prefs", 0)
      var editor: SharedPreferences.Editor = sp.edit()
      editor.remove("sender_list_user_xml")
      editor.apply()
      return
    }
    var sp: SharedPreferences = context.getSharedPreferences("calbenex_prefs", 0)
    var editor: SharedPreferences.Editor = sp.edit()
    var sb: StringBuilder = StringBuilder()
    // The document written here is the layout that parseSenderListXml reads: a root with an
    // updated attribute, one element per fixed section, then the custom entries.
    sb.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n")
    sb.append("<calbenex_registry updated=\"")
    // A null updated value is written as an empty attribute.
    sb.append(data.updated ?: "")
    sb.append("\">\n")
    sb.append(formatXmlSection("banks", data.banks))
    sb.append(formatXmlSection("hospitals", data.hospitals))
    sb.append(formatXmlSection("telco_utility", data.telcoUtility))
    sb.append(formatXmlSection("official_gov", data.officialGov))
    // Custom entries are formatted by XmlLineFormatter directly rather than through
    // formatXmlSection, in the map's iteration order.
    sb.append(data.custom.entries.joinToString("", transform = XmlLineFormatter(6.toByte())))
    sb.append("</calbenex_registry>\n")
    // apply queues the disk write asynchronously; the in-memory preferences already hold the new
    // string when it returns.
    editor.putString("sender_list_user_xml", sb.toString())
    editor.apply()
    return
}

fun getLongSystemProperty(name: String, defaultValue: Long, minValue: Long, maxValue: Long): Long {
    // A SecurityException while reading is treated like an unset property, so defaultValue is
    // returned.
    var value: String? = try {
      System.getProperty(name)
    } catch (e: SecurityException) {
      null
    }
    if (value == null) {
      return defaultValue
    }
    // A value that does not parse as a Long, such as "12k", fails with IllegalStateException
    // instead of falling back to the default.
    var result: Long? = value.toLongOrNull()
    if (result == null) {
      var message: String = ("System property '" + name) +
            "' has unrecognized value '" + value + '\''
      throw IllegalStateException(message.toString())
    }
    // Both bounds are inclusive: with min 1 and max 10, "0" and "11" throw, while "1" and "10" are
    // returned.
    if (maxValue < result || minValue > result) {
      var message: String = ((("System property '" + name) + "' should be in range ") +
            minValue) + ".." + maxValue + ", but is '" + result + '\''
      throw IllegalStateException(message.toString())
    }
    return result
}

fun getIntSystemProperty(
    propertyName: String, defaultValue: Int, flags: Int,
    ): Int {
    // The lower bound is fixed at 1; bit 8 in flags raises the upper bound from 2097150 to
    // Int.MAX_VALUE, so the toInt conversion cannot overflow.
    return getLongSystemProperty(propertyName, defaultValue.toLong(), 1L, if ((flags and 8) != 0) Int.MAX_VALUE.toLong() else 2097150L).toInt()
}

/**
 * Always throws; the message combines both parts, e.g. code 5 and "busy" give "Error code: 5,
 * message: busy".
 */
fun throwSqlException(message: String, errorCode: Int): Unit {
    val text: String = "Error code: " + errorCode + ", message: " + message
    throw SQLException(text)
}

fun formatXmlSection(tag: String, senders: List<String>): String {
    // Produces an opening tag indented two spaces, one formatted line per sender, then the closing
    // tag; an empty list still yields both tags.
    return "  <" + tag + ">\n" + senders.joinToString("", transform = XmlLineFormatter(8.toByte())) + "  </" + tag + ">\n"
}

/**
 * Cache filled by the first call of unarchiveIconCache and returned by every later call.
 */
var sharedIcon: ImageVector? = null

/**
 * Draws one selectable country row: a checkbox next to a label made of the code and the localized
 * name. Taps on the row and taps on the checkbox both report through onClick.
 */
fun CountryItem(
    name: String, locale: Locale, isSelected: Boolean, onClick: (Boolean) -> Unit,
    composer: SlotComposer, changed: Int,
    ): Unit {
    composer.startRestartGroup(964762050)
    // Each parameter adds a two-bit code to changed: 4 or 2 for name, 32 or 16 for locale, 256 or
    // 128 for isSelected, and 2048 or 1024 for onClick. The higher value means the composer saw a
    // new argument.
    val dirty: Int = changed or (if (composer.changed(name)) 4 else 2) or (if (composer.changed(locale)) 32 else 16) or
          (if (composer.changedBoolean(isSelected)) 256 else 128) or (if (composer.changedInstance(onClick)) 2048 else 1024)
    // With mask 0x493, the body is skipped only when bit 0 is clear and each parameter's lower
    // code bit (2, 16, 128, 1024) is set, as when no argument changed.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
      val fullWidth: UiModifier = SizeModifiers.fillMaxWidth(ModifierRoot.instance, 1.0f)
      val onClickBits: Int = dirty and 0x1c00
      // The row action captures both onClick and isSelected, so it is rebuilt when either one
      // carries its changed code (256 or 2048), not only on the first pass.
      val clickChanged: Boolean = ((dirty and 0x380) == 256) or (onClickBits == 2048)
      var toggleSlot: Any? = composer.rememberedValue()
      val empty: EmptyMarker = ComposerEmpty.value
      if (clickChanged || toggleSlot === empty) {
        toggleSlot = CheckToggleAction(onClick, isSelected, 4.toByte())
        composer.updateRememberedValue(toggleSlot)
      }
      val rowModifier: UiModifier = LayoutModifiers.padding(
          ClickableModifiers.clickable(fullWidth, false, null, null, toggleSlot as () -> Unit, 15), 0.0f, 4.0f, 1
      )
      val verticalAlignment: VerticalAlignment = ComposeStatics.centerVertically
      val measurePolicy: RowMeasurePolicy = RowPolicies.rowMeasurePolicy(RowArrangements.start, verticalAlignment, composer, 48)
      val keyHash: Int = composer.compoundKeyHash.hashCode()
      val localMap: CompositionLocalMap = composer.currentCompositionLocalMap()
      val materialized: UiModifier = ModifierUtils.materialize(composer, rowModifier)
      // Row node
      composer.startReusableNode()
      // The Row's layout node is created on first insertion and reused afterwards; the measure
      // policy, locals, key hash and modifier are all set before end(true) closes the node.
      if (composer.inserting) {
        composer.createNode(NodeFactories.layoutNode)
      } else {
        composer.useNode()
      }
      NodeUpdater.set(ComposeStatics.setMeasurePolicy, composer, measurePolicy)
      NodeUpdater.set(ComposeStatics.setCompositionLocalMap, composer, localMap)
      NodeUpdater.set(ComposeStatics.setCompositeKeyHash, composer, keyHash)
      NodeUpdater.reconcile(composer)
      NodeUpdater.set(ComposeStatics.setModifier, composer, materialized)
      var checkedSlot: Any? = composer.rememberedValue()
      // The checkbox callback depends only on onClick, so unlike the row action it is kept when
      // only isSelected changes.
      if (onClickBits == 2048 || checkedSlot === empty) {
        checkedSlot = CheckedChangeForwarder(onClick, 1.toByte())
        composer.updateRememberedValue(checkedSlot)
      }
      // (dirty shr 6) and 0xe moves the change code of isSelected into the checkbox's
      // first-parameter slot, e.g. 256 becomes 4.
      Checkboxes.checkbox(isSelected, checkedSlot as (Boolean) -> Unit, null, false, null, composer, (dirty shr 6) and 0xe, 60)
      TextLabels.text(
          formatCountryLabel(name, locale), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
          (composer.consume(TypeScaleLocals.localTypeScale) as TypeScale).bodyText, composer, 0, 0, 65534
      )
      composer.end(true)
    } else {
      composer.skipToGroupEnd()
    }
    // The restart block recomposes this row with the same arguments and the original changed bits.
    val restartScope: RestartScope? = composer.endRestartGroup()
    if (restartScope != null) {
      restartScope.block = CountryItemRestart(name, locale, isSelected, onClick, changed)
    }
}

/**
 * Shows the home-country settings row with a summary of the chosen or detected countries, and
 * shows a picker dialog while the expanded state is true.
 */
fun HomeCountrySetting(changed: Int, composer: SlotComposer): Unit {
    composer.startRestartGroup(-1029528762)
    if (composer.shouldExecute(changed and 1, changed != 0)) {
      val contextLocal: CompositionLocalKey = AndroidLocals.localContext
      var context: Context = composer.consume(contextLocal) as Context
      val languageTag: String = LocaleSettings.languageTag(composer.consume(contextLocal) as Context)
      val tagChanged: Boolean = composer.changed(languageTag)
      var localeSlot: Any? = composer.rememberedValue()
      val empty: EmptyMarker = ComposerEmpty.value
      // The locale is recomputed only when the language tag text changes; a blank tag falls back
      // to LocaleSettings.defaultLocale().
      if (tagChanged || localeSlot === empty) {
        val defaultLocale: Locale = LocaleSettings.defaultLocale()
        localeSlot = if (languageTag.isBlank()) defaultLocale else Locale.forLanguageTag(languageTag)
        composer.updateRememberedValue(localeSlot)
      }
      var effectiveLocale: Locale = localeSlot as Locale
      var selectedSlot: Any? = composer.rememberedValue()
      // The selection is read from preferences only on the first composition; afterwards it lives
      // in the remembered state, which saveHomeCountries updates together with the preference.
      if (selectedSlot === empty) {
        var manualList: String? = context.getSharedPreferences("calbenex_prefs", 0)
            .getString("home_country_manual", "")
        val codes: ArrayList<String> = ArrayList()
        // A list such as "tr, de,tr" is split on commas and each part goes through
        // CountryCodes.normalize. Parts that map to null are dropped, and duplicates are removed
        // while first-seen order is kept.
        for (part in (manualList ?: "").split(',')) {
          val code: String? = CountryCodes.normalize(part)
          if (code != null) {
            codes.add(code)
          }
        }
        val unique: LinkedHashSet<String> = LinkedHashSet()
        codes.toCollection(unique)
        selectedSlot = StateFactory.mutableStateOf(unique)
        composer.updateRememberedValue(selectedSlot)
      }
      var selected: ValueState = selectedSlot as MutableValueState
      var expandedSlot: Any? = composer.rememberedValue()
      if (expandedSlot === empty) {
        expandedSlot = StateFactory.mutableStateOf(false)
        composer.updateRememberedValue(expandedSlot)
      }
      var expanded: MutableValueState = expandedSlot as MutableValueState
      var summary: String
      // Each branch opens its own replace group, so the composer keeps the two summaries apart
      // when the selection switches between empty and non-empty.
      if ((selected.value as Set<*>).isEmpty()) {
        composer.startReplaceGroup(-329404559)
        // With no manual choice, the summary lists the detected codes alphabetically, or a single
        // "?" when detection yields nothing.
        var detected: String = (CountryCodes.detected(context) as Iterable<String>).sorted().joinToString(", ")
        summary = StringResources.format(
            R.string.settings_home_country_auto,
            arrayOf<Any?>(if (detected.isBlank()) "?" else detected),
            composer
        )
        composer.end(false)
      } else {
        composer.startReplaceGroup(-1534640561)
        // Manual codes are sorted by code and rendered through a formatter that is remembered per
        // effective locale.
        val sortedCodes: List<String> = (selected.value as Set<String>).sorted()
        val localeChanged: Boolean = composer.changed(effectiveLocale)
        var formatterSlot: Any? = composer.rememberedValue()
        if (localeChanged || formatterSlot === empty) {
          formatterSlot = CountryLabelFormatter(effectiveLocale, 29.toByte())
          composer.updateRememberedValue(formatterSlot)
        }
        summary = sortedCodes.joinToString(", ", transform = formatterSlot as (String) -> CharSequence)
        composer.end(false)
      }
      var showSlot: Any? = composer.rememberedValue()
      if (showSlot === empty) {
        // A row click runs a BooleanStateAction over expanded; it is created once, since the
        // expanded state object never changes.
        showSlot = BooleanStateAction(expanded, 4.toByte())
        composer.updateRememberedValue(showSlot)
      }
      val onRowClick: () -> Unit = showSlot as () -> Unit
      SettingsRows.settingsRow(
          ClickableModifiers.clickable(ModifierRoot.instance, false, null, null, onRowClick, 15), null,
          ComposableLambdas.remember(1521635860, SummaryContent(summary, 5.toByte()), composer), composer, 384, 2
      )
      if (expanded.value as Boolean) {
        composer.startReplaceGroup(-328659319)
        val localeChanged: Boolean = composer.changed(effectiveLocale)
        var sortedSlot: Any? = composer.rememberedValue()
        // The candidate list is rebuilt and sorted only when the locale changes, because both the
        // collator and the comparator depend on it.
        if (localeChanged || sortedSlot === empty) {
          val collator: Collator = Collator.getInstance(effectiveLocale)
          // Registry codes come first, then KZ, US, CA and TR are added only if missing; e.g.
          // registry values [TR, DE] give [TR, DE, KZ, US, CA] before sorting.
          val candidates: List<String> =
              ((CountryRegistry.codes.values + listOf("KZ", "US", "CA")).distinct() + "TR").distinct()
          var comparator: CountryNameComparator = CountryNameComparator(collator, effectiveLocale, 4.toByte())
          sortedSlot = candidates.sortedWith(ComparatorAdapter(comparator, 2.toByte()))
          composer.updateRememberedValue(sortedSlot)
        }
        var all: List<String> = sortedSlot as List<String>
        var dismissSlot: Any? = composer.rememberedValue()
        if (dismissSlot === empty) {
          dismissSlot = BooleanStateAction(expanded, 5.toByte())
          composer.updateRememberedValue(dismissSlot)
        }
        // Dismissal uses a second BooleanStateAction on expanded; the picker content gets the
        // context, the sorted candidates, the selected state and the locale.
        ComposeHelpers.alertDialog(
            dismissSlot as () -> Unit,
            ComposableLambdas.remember(-1779777325, DialogConfirmContent(expanded, 22.toByte()), composer),
            null, null, ComposeSingletons.dialogTitle,
            ComposableLambdas.remember(
                1587824088, CountryPickerContent(context, all, selected, effectiveLocale, 13.toByte()), composer
            ),
            null, 0L, 0L, 0L, 0L, null, composer, 1769526, 16284
        )
        composer.end(false)
      } else {
        // An empty replace group keeps the group structure parallel to the dialog branch.
        composer.startReplaceGroup(-327011204)
        composer.end(false)
      }
    } else {
      composer.skipToGroupEnd()
    }
    val restartScope: RestartScope? = composer.endRestartGroup()
    if (restartScope != null) {
      restartScope.block = HomeCountryRestart(changed, 26.toByte())
    }
}

fun saveHomeCountries(
    context: Context, stateHolder: MutableValueState, countries: Set<String?>,
    ): Unit {
    // The in-memory state changes before the preference, so the UI shows the new set without
    // rereading storage.
    stateHolder.value = countries
    // Codes are joined with commas in iteration order, the format HomeCountrySetting splits on its
    // first composition; an empty set stores an empty string.
    var csv: String = countries.joinToString(",")
    var prefs: SharedPreferences = context.getSharedPreferences("calbenex_prefs", 0)
    var editor: SharedPreferences.Editor = prefs.edit()
    editor.putString("home_country_manual", csv)
    editor.apply()
    // Listeners are notified after the write has been queued with apply.
    CountryChangeNotifier.notifyChanged(context)
}

fun packFloatsChecked(x: Float, y: Float): Long {
    // Delegates directly to packFloats and adds no check of its own.
    return packFloats(x, y)
}

/**
 * Creates a saveable selection holder and hosts content inside SenderListContent.
 */
fun SenderListScreen(modifier: UiModifier, content: ComposableContent, composer: SlotComposer, changed: Int): Unit {
    var currentModifier: UiModifier = modifier
    composer.startRestartGroup(1949207773)
    // OR-ing 6 fixes the modifier's bits, so with mask 0x13 the body is skipped only when bit 0 is
    // clear and bit 4 (the unchanged code 16 in the second slot) is set.
    val dirty: Int = changed or 6
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
      val inputs: Array<Any?> = arrayOfNulls(0)
      val saver: StateSaver = SelectionHolder.saver
      var initSlot: Any? = composer.rememberedValue()
      // The initializer is remembered once, so the saveable helper receives the same factory
      // object on every pass.
      if (initSlot === ComposerEmpty.value) {
        initSlot = SelectionStateInit(1.toByte())
        composer.updateRememberedValue(initSlot)
      }
      val holder: SelectionHolder =
          RuntimeHelpers.rememberSaveable(inputs, saver, initSlot as () -> Any?, composer, 384) as SelectionHolder
      val root: ModifierRoot = ModifierRoot.instance
      // Content always receives the bare ModifierRoot.instance, and the restart block stores that
      // same root.
      SenderListContent(root, holder, content, composer, 3078)
      currentModifier = root
    } else {
      composer.skipToGroupEnd()
    }
    val restartScope: RestartScope? = composer.endRestartGroup()
    if (restartScope != null) {
      restartScope.block = SelectionScreenRestart(currentModifier, content, changed, 0.toByte())
    }
}

/**
 * Hosts content in a selection area. It builds a saveable registrar and a remembered controller,
 * and gives the controller haptics, clipboard copying, a context menu and a coroutine scope. It
 * then attaches gesture, focus and key modifiers and registers effects that sync the selection and
 * hand the controller to disposeWith.
 */
fun SenderListContent(
    modifier: UiModifier, holder: SelectionHolder, content: ComposableContent, composer: SlotComposer, changed: Int,
    ): Unit {
    composer.startRestartGroup(-1922770793)
    // A code the caller already placed in changed is kept as it is; only when a slot is zero does
    // the composer compare the argument, e.g. changed & 6 == 4 skips the modifier comparison.
    val modifierDirty: Int = if ((changed and 6) == 0) {
      (if (composer.changed(modifier)) 4 else 2) or changed
    } else {
      changed
    }
    // 0x180 sets both bits of the third two-bit slot outright, so only modifier, holder and
    // content can mark this call as changed.
    var dirty: Int = (if ((changed and 0x30) == 0) {
      modifierDirty or (if (composer.changedInstance(holder)) 32 else 16)
    } else {
      modifierDirty
    }) or 0x180
    if ((changed and 0xc00) == 0) {
      dirty = dirty or (if (composer.changedInstance(content)) 2048 else 1024)
    }
    if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
      val inputs: Array<Any?> = arrayOfNulls(0)
      var factorySlot: Any? = composer.rememberedValue()
      val empty: EmptyMarker = ComposerEmpty.value
      if (factorySlot === empty) {
        factorySlot = RegistrarFactory(29.toByte())
        composer.updateRememberedValue(factorySlot)
      }
      val factory: () -> Any? = factorySlot as () -> Any?
      val registrar: SelectionRegistrar =
          RuntimeHelpers.rememberSaveable(inputs, SelectionRegistrar.saver, factory, composer, 384) as SelectionRegistrar
      var controllerSlot: Any? = composer.rememberedValue()
      if (controllerSlot === empty) {
        // The controller is created once around the registrar and reused for the rest of this
        // composition.
        controllerSlot = SelectionController(registrar)
        composer.updateRememberedValue(controllerSlot)
      }
      val controller: SelectionController = controllerSlot as SelectionController
      // An empty replace group is opened and closed here, and nothing is composed inside it.
      composer.startReplaceGroup(714821931)
      composer.end(false)
      val clipboard: ClipboardService = composer.consume(PlatformLocals.clipboard) as ClipboardService
      var scopeSlot: Any? = composer.rememberedValue()
      if (scopeSlot === empty) {
        scopeSlot = EffectHelpers.rememberScope(composer)
        composer.updateRememberedValue(scopeSlot)
      }
      val scope: CompositionScope = scopeSlot as CompositionScope
      // Haptics are reassigned on every composition, so the controller uses the current platform
      // service.
      controller.hapticFeedback = composer.consume(PlatformLocals.haptics) as HapticService
      val copyChanged: Boolean = composer.changed(scope) or composer.changed(clipboard)
      var copySlot: Any? = composer.rememberedValue()
      // The copy callback is rebuilt whenever the scope or the clipboard changes, so copies go to
      // the current clipboard.
      if (copyChanged || copySlot === empty) {
        copySlot = ScopedCallback(scope, clipboard, 18.toByte())
        composer.updateRememberedValue(copySlot)
      }
      controller.copyHandler = copySlot as (Any?) -> Any?
      val toolbar: ToolbarService = composer.consume(PlatformLocals.textToolbar) as ToolbarService
      // The holder's selection is pushed into the controller before the callbacks below are set,
      // so they start from the saved selection.
      controller.updateSelection(holder.selection())
      val selectionChanged: Boolean = composer.changedInstance(holder) or composer.changedInstance(controller)
      var selectionSlot: Any? = composer.rememberedValue()
      if (selectionChanged || selectionSlot === empty) {
        selectionSlot = SelectionCallback(holder, controller, 0.toByte())
        composer.updateRememberedValue(selectionSlot)
      }
      // The remembered callback is then wrapped, together with the controller, in a new
      // ScopedCallback on every pass.
      val onSelectionChange: (Any?) -> Any? = selectionSlot as (Any?) -> Any?
      controller.selectionChangeHandler = ScopedCallback(controller, onSelectionChange, 19.toByte())
      composer.startReplaceGroup(715702021)
      controller.contextMenuState = ContextMenus.rememberState(TextSourceKind.StaticText, null, composer, 54)
      composer.end(false)
      controller.coroutineScope = scope
      // refresh runs only after every dependency above has been assigned.
      controller.refresh()
      val controllerCallback: ControllerCallback = ControllerCallback(controller, 2.toByte())
      val gestureHandler: GestureHandler = GestureHandler(controller, controllerCallback, 1.toByte())
      var overlayModifier: UiModifier = ModifierRoot.instance
      val gestureKey: SingletonKey = SingletonKey.instance
      // Pointer input feeds the focus-change handler, the focus requester and the positioning
      // callback, and the chain ends as a focus target.
      val focusedModifier: UiModifier = LayoutModifiers.onPositioned(
          ComposeSingletons.withFocusRequester(
              FocusModifiers.onFocusChange(
                  PointerInputs.pointerInput(overlayModifier, gestureKey, gestureHandler),
                  ControllerAction(controller, 4.toByte())
              ),
              controller.focusRequester
          ),
          ControllerAction(controller, 5.toByte())
      ).then(FocusTarget.instance)
      val dragAction: ControllerAction = ControllerAction(controller, 6.toByte())
      // A second pointerInput with its own fixed key handles drags, key events go to KeyHandler,
      // and a final pointerInput on the shared gesture key is appended after that.
      val contentModifier: UiModifier = ComposeSingletons.onKeyEvent(
          PointerInputs.pointerInput(focusedModifier, 8675309, PointerHandler(dragAction, 2.toByte())),
          KeyHandler(controller, 6.toByte())
      ).then(PointerInputs.pointerInput(overlayModifier, gestureKey, PointerHandler(controller, 3.toByte())))
      // The overlay is added only when four conditions hold: a handle is being dragged, the area
      // is focused, the two handle offsets differ, and OverlaySupport reports availability.
      // Otherwise it stays ModifierRoot.instance.
      if (controller.draggingHandle() != null && controller.isFocused()) {
        val handles: HandlePair? = controller.handleRange()
        if ((if (handles == null) false else !(handles.start == handles.end)) && OverlaySupport.isAvailable()) {
          overlayModifier = ModifierUtils.withOverlay(overlayModifier, OverlayHandler(controller, 7.toByte()))
        }
      }
      // The caller's modifier wraps everything; the remembered child lambda renders content with
      // access to the controller and the registrar.
      GeometryLayouts.simpleLayout(
          modifier.then(
              ComposeHelpers.attachController(contentModifier.then(overlayModifier), ModifierCallback(controller, 28.toByte()))
          ),
          ComposableLambdas.remember(464404577, SelectionContentLambda(controller, registrar, content), composer),
          composer, 48
      )
      val syncChanged: Boolean = composer.changedInstance(holder) or composer.changedInstance(controller)
      var syncSlot: Any? = composer.rememberedValue()
      if (syncChanged || syncSlot === empty) {
        syncSlot = SelectionCallback(holder, controller, 1.toByte())
        composer.updateRememberedValue(syncSlot)
      }
      // syncSelection receives a second SelectionCallback variant, rebuilt whenever the holder or
      // the controller changes.
      EffectHelpers.syncSelection(holder, controller, syncSlot as (Any?) -> Any?, composer)
      val controllerChanged: Boolean = composer.changedInstance(controller)
      var disposeSlot: Any? = composer.rememberedValue()
      if (controllerChanged || disposeSlot === empty) {
        disposeSlot = ControllerAction(controller, 0.toByte())
        composer.updateRememberedValue(disposeSlot)
      }
      // disposeWith gets a ControllerAction that is rebuilt only when the controller instance
      // changes.
      EffectHelpers.disposeWith(controller, disposeSlot as (Any?) -> Any?, composer)
    } else {
      composer.skipToGroupEnd()
    }
    val restartScope: RestartScope? = composer.endRestartGroup()
    if (restartScope != null) {
      restartScope.block = SelectionContentRestart(modifier, holder, content, changed, 16.toByte())
    }
}

fun appendWithPlus(builder: StringBuilder, value: String) {
    // The plus sign separates values only: "" then "a" gives "a", and adding "b" gives "a+b"; an
    // empty builder never gets a leading '+'.
    if (builder.length > 0) {
      builder.append('+')
    }
    builder.append(value)
}

fun packFloats(x: Float, y: Float): Long {
    // x fills the high 32 bits and y the low 32 bits as raw IEEE bits; the mask stops y's sign
    // extension from setting every high bit when y is negative.
    return y.toRawBits().toLong() and 0xffffffffL or (x.toRawBits().toLong() shl 32)
}

suspend fun animateToSuspend(
    scrollSink: ScrollSink, targetValue: Float, state: AnimationValueState,
    animationSpec: FloatAnimationSpec, onProgress: (Float) -> Unit,
    ): AnimationResult {
    // FloatBox collects how far ScrollStep actually scrolled across the animation frames.
    val consumed: FloatBox = FloatBox()
    // sequential is true exactly when the state's velocity is nonzero, and it is passed on to
    // animateTo.
    val sequential: Boolean = !((state.velocity as Number).toFloat() == 0.0f)
    RuntimeHelpers.animateTo(
        state, animationSpec, sequential, ScrollStep(targetValue, consumed, scrollSink, onProgress, 0.toByte())
    )
    // The remaining distance is the target minus what was consumed, e.g. target 100 and consumed
    // 80 leave 20.
    val remaining: Float = targetValue - consumed.value
    return AnimationResult(remaining, state)
}

fun animateAndSync(
    animation: AnimationHandle, scrollSink: ScrollSink,
    onProgress: (Float) -> Unit,
    targetValue: Float, ): Unit {
    var snappedValue: Float
    // scrollBy returns how much was consumed; a cancelled scroll counts as zero and also cancels
    // the animation.
    try {
      snappedValue = scrollSink.scrollBy(targetValue)
    } catch (e: CancellationException) {
      animation.cancelAnimation()
      snappedValue = 0.0f
    }
    onProgress.invoke(snappedValue)
    // A shortfall of more than half a unit cancels the animation, e.g. target 10 and consumed 9.2
    // differ by 0.8.
    if (Math.abs(targetValue - snappedValue) > 0.5f) {
      animation.cancelAnimation()
    }
}

suspend fun animateWithVelocity(
    scrollSink: ScrollSink, initialVelocity: Float, targetValue: Float, state: AnimationValueState,
    decaySpec: DecaySpec, onProgress: (Float) -> Unit,
    ): AnimationResult {
    val consumed: FloatBox = FloatBox()
    // The starting velocity is captured before animateDecay changes the state.
    var startVelocity: Float = (state.velocity as Number).toFloat()
    val sequential: Boolean = !((state.velocity as Number).toFloat() == 0.0f)
    RuntimeHelpers.animateDecay(
        state, initialVelocity, decaySpec, sequential,
        ScrollStep(targetValue, consumed, scrollSink, onProgress, 1.toByte())
    )
    // The end velocity is limited by the starting one through clampFloat, e.g. start 500 and end
    // 600 give 500, and a start of 0 always gives 0.
    var finalVelocity: Float = clampFloat((state.velocity as Number).toFloat(), startVelocity)
    val remaining: Float = targetValue - consumed.value
    // The result carries a copy of state built with 0.0f and the limited velocity.
    return AnimationResult(remaining, ComposeHelpers.copyState(state, 0.0f, finalVelocity, 29))
}

// Appends "?,?,...,?" with the given number of placeholders.
fun appendPlaceholders(builder: StringBuilder, count: Int) {
    // A count of 0 or less appends nothing.
    for (i in 0..<count) {
      builder.append("?")
      if (i < count - 1) {
        builder.append(",")
      }
    }
}

// Keeps `value` from passing `limit` in the limit's direction; a zero limit yields zero.
fun clampFloat(value: Float, limit: Float): Float {
    if (limit == 0.0f) {
      return 0.0f
    }
    // With limit 5, value 7 gives 5 and value -7 stays -7; with limit -5, value -7 gives -5.
    if (if (limit > 0.0f) value > limit else value < limit) {
      return limit
    }
    return value
}

fun newScatterMap(): ScatterMap {
    val emptyMetadata: LongArray = ScatterMapSupport.emptyGroup
    // Each call returns a new, separate empty map.
    return ScatterMap()
}

fun databaseBuilder(context: Context, klass: Class<*>, name: String): DatabaseBuilder? {
    // Blank names and the reserved ":memory:" name are rejected through
    // Preconditions.throwIllegalArgument; the null returns are reached only if that call returns.
    if (!name.isBlank()) {
      if (name != ":memory:") {
        return DatabaseBuilder(context, klass, name)
      }
      Preconditions.throwIllegalArgument("Cannot build a database with the special name ':memory:'. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
      return null
    }
    Preconditions.throwIllegalArgument("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
    return null
}

fun findSavedStateRegistryOwner(view: View): SavedStateOwner? {
    // The view itself is checked before its ancestors, so the nearest tagged view wins.
    var current: View? = view
    while (current != null) {
      val tag: Any? = current.getTag(R.id.view_tree_saved_state_registry_owner)
      val owner: SavedStateOwner? = if (tag is SavedStateOwner) tag else null
      if (owner != null) {
        return owner
      }
      val parent: ViewParent? = ViewTreeHelpers.parentOf(current)
      // The walk stops at the first parent that is not a View, and null is returned if no view on
      // the way carried the tag.
      current = if (parent is View) parent else null
    }
    return null
}

fun unarchiveIconCache(): ImageVector {
    var _icon: ImageVector? = sharedIcon
    if (_icon != null) {
      return _icon
    }
    // The viewport and the default size are both 24 by 24, so the path coordinates below lie on
    // that grid.
    var image: VectorIconBuilder = VectorIconBuilder("Filled.Unarchive", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    val fill: SolidBrush = SolidBrush(IconColors.black)
    // One builder collects three closed subpaths, all filled with the same black brush.
    var pathBuilder: PathBuilder = PathBuilder()
    pathBuilder.moveTo(20.55f, 5.22f)
    pathBuilder.lineToRelative(-1.39f, -1.68f)
    pathBuilder.curveTo(18.88f, 3.21f, 18.47f, 3.0f, 18.0f, 3.0f)
    pathBuilder.horizontalLineTo(6.0f)
    pathBuilder.curveTo(5.53f, 3.0f, 5.12f, 3.21f, 4.85f, 3.55f)
    pathBuilder.lineTo(3.46f, 5.22f)
    pathBuilder.curveTo(3.17f, 5.57f, 3.0f, 6.01f, 3.0f, 6.5f)
    pathBuilder.verticalLineTo(19.0f)
    pathBuilder.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
    pathBuilder.horizontalLineToRelative(14.0f)
    pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
    pathBuilder.verticalLineTo(6.5f)
    pathBuilder.curveTo(21.0f, 6.01f, 20.83f, 5.57f, 20.55f, 5.22f)
    pathBuilder.close()
    pathBuilder.moveTo(12.0f, 9.5f)
    pathBuilder.lineToRelative(5.5f, 5.5f)
    pathBuilder.horizontalLineTo(14.0f)
    pathBuilder.verticalLineToRelative(2.0f)
    pathBuilder.horizontalLineToRelative(-4.0f)
    pathBuilder.verticalLineToRelative(-2.0f)
    pathBuilder.horizontalLineTo(6.5f)
    pathBuilder.lineTo(12.0f, 9.5f)
    pathBuilder.close()
    pathBuilder.moveTo(5.12f, 5.0f)
    pathBuilder.lineToRelative(0.82f, -1.0f)
    pathBuilder.horizontalLineToRelative(12.0f)
    pathBuilder.lineToRelative(0.93f, 1.0f)
    pathBuilder.horizontalLineTo(5.12f)
    pathBuilder.close()
    VectorIconBuilder.addPathDefault(image, pathBuilder.nodes, 0, fill, null, 1.0f, 0, 2, 14336)
    // The built icon is stored in sharedIcon before it is returned.
    _icon = image.build()
    sharedIcon = _icon
    return _icon
}

fun getCursorHorizontalOffset(layout: TextLayoutSnapshot, offset: Int, isLeading: Boolean, usePrimaryDirection: Boolean): Long {
    var paragraph: ParagraphSet = layout.paragraphs
    val size: Long = layout.size
    var line: Int = paragraph.lineForOffset(offset)
    // A line index at or past lineCount returns at once, without reading any paragraph.
    if (line >= paragraph.lineCount) {
      // Packed unspecified offset
      return 9205357640488583168L
    }
    // When isLeading and usePrimaryDirection differ, the offset is used as is; when they agree,
    // the character before it is checked, and offset 0 stays 0 because of max.
    var resolvedOffset: Int = if (isLeading && !usePrimaryDirection || !isLeading && usePrimaryDirection) offset else Math.max(offset - 1, 0)
    // primaryDirection is true when the paragraph direction matches the bidi direction at the
    // resolved offset, and it chooses between primary and secondary horizontal below.
    var primaryDirection: Boolean = layout.paragraphDirectionAt(offset) == layout.bidiDirectionAt(resolvedOffset)
    paragraph.requireOffsetInRange(offset)
    val textLength: Int = (paragraph.intrinsics.annotatedString as AnnotatedText).text.length
    val infos: ArrayList<*> = paragraph.paragraphInfos
    // An offset equal to the text length belongs to the last paragraph; any other offset is
    // located by ParagraphLookup.
    var lineInfo: ParagraphInfo = infos.get(
        if (offset == textLength) infos.size - 1 else ParagraphLookup.findParagraphByIndex(offset, infos)
    ) as ParagraphInfo
    val platformParagraph: PlatformParagraph = lineInfo.paragraph
    val localOffset: Int = lineInfo.toLocalIndex(offset)
    val lineLayout: LineLayout = platformParagraph.layout
    // The x position is clamped into 0..width, where width is the high 32 bits of the packed
    // integer size, e.g. 250 on a 200-wide layout becomes 200.
    var runOffset: Float = (if (primaryDirection) lineLayout.primaryHorizontal(localOffset, false) else lineLayout.secondaryHorizontal(localOffset, false))
        .coerceIn(0.0f, (size shr 32).toInt().toFloat())
    // The line top is clamped into 0..height, taken from the low 32 bits of size.
    var lineTop: Float = paragraph.lineTop(line).coerceIn(0.0f, (size and 0xffffffffL).toInt().toFloat())
    // Packed like packFloats: x in the high half and y in the low half.
    return (runOffset.toRawBits().toLong() shl 32) or (lineTop.toRawBits().toLong() and 0xffffffffL)
}

fun drawSelectionHandle(
    handleState: EditorValue, handlePosition: TextDelegateState, layout: TextLayoutSnapshot,
    transform: LayoutCoords, drawingState: InputSession, isStartHandle: Boolean,
    offsetMapping: OffsetTranslator,
    ): Unit {
    // Only the start handle updates the focused rectangle; calls for the other handle return at
    // once.
    if (!isStartHandle) {
      return
    }
    // The selection's end offset is mapped into the transformed text before the cursor is looked
    // up.
    var offset: Int = offsetMapping.toTransformed(TextRanges.end(handleState.selection))
    var bounds: RectBox
    // At the end of the text, the previous character's cursor is used, e.g. text "ab" with offset
    // 2 uses offset 1. Empty text falls back to a rectangle one unit wide and as tall as the
    // default text height.
    if (offset < layout.input.text.text.length) {
      bounds = layout.cursorRect(offset)
    } else if (offset != 0) {
      offset -= 1
      bounds = layout.cursorRect(offset)
    } else {
      val sizeBits: Long = TextSizing.defaultTextSize(
          handlePosition.style as TextStyleSpec, handlePosition.density as DensitySpec, handlePosition.fontResolver as FontResolver
      )
      val size: PackedSize = PackedSize(sizeBits)
      bounds = RectBox(0.0f, 0.0f, 1.0f, (size.packed and 0xffffffffL).toInt().toFloat())
    }
    var cursorTop: Float = bounds.top
    var cursorLeft: Float = bounds.left
    // Only the top-left corner is converted to root coordinates; the width and height stay in
    // local units.
    var topLeft: Long = transform.localToRoot(packFloats(x = cursorLeft, y = cursorTop))
    var topLeftX: Float = Float.fromBits((topLeft shr 32).toInt())
    var topLeftY: Float = Float.fromBits((topLeft and 0xffffffffL).toInt())
    var topLeftOffset: Long = packFloats(x = topLeftX, y = topLeftY)
    var rectWidth: Float = bounds.right - cursorLeft
    var cursorHeight: Float = bounds.bottom - cursorTop
    var rectSize: Long = packFloats(x = rectWidth, y = cursorHeight)
    var rect: RectBox = GeometryLayouts.rectOf(topLeftOffset, rectSize)
    // The platform input is updated only while this session is still the service's current one.
    if (drawingState.service.currentSession.get() == drawingState) {
      drawingState.platformInput.updateFocusedRect(rect)
    }
}

fun parseSenderListXml(xml: String): SenderListData? {
    try {
      var parser: XmlPullParser = Xml.newPullParser()
      var sawRoot: Boolean = false
      // With namespace processing off, names are matched exactly as written, prefix included.
      parser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", false)
      parser.setInput(StringReader(xml))
      var banks: ArrayList<String> = ArrayList()
      var hospitals: ArrayList<String> = ArrayList()
      var telco: ArrayList<String> = ArrayList()
      var gov: ArrayList<String> = ArrayList()
      var custom: LinkedHashMap<String, MutableList<String>> = LinkedHashMap()
      var eventType: Int = parser.eventType
      // The section is set by start tags only and end tags are not handled, so a sender goes to
      // the last opened section until another section or custom tag starts.
      var currentSection: String = ""
      var customKey: String = ""
      var updated: String? = null
      while (eventType != XmlPullParser.END_DOCUMENT) {
        if (eventType == XmlPullParser.START_TAG) {
          var localName: String? = parser.name
          if (localName != null) {
            when (localName) {
              "custom" -> {
                // A custom element without a key attribute gets an empty key, and its senders are
                // then dropped.
                customKey = parser.getAttributeValue(null, "key") ?: ""
                currentSection = "custom"
              }
              "sender" -> {
                // The sender's text is the next event, trimmed; an empty element such as <sender/>
                // yields "" and adds nothing.
                var text: String = if (parser.next() == XmlPullParser.TEXT) parser.text.trim() else ""
                if (!text.isBlank()) {
                  when (currentSection) {
                    "custom" -> if (!customKey.isBlank()) {
                      // Several custom elements with the same key merge into one list, in document
                      // order.
                      custom.getOrPut(customKey) { ArrayList() }.add(text)
                    }
                    "hospitals" -> hospitals.add(text)
                    "banks" -> banks.add(text)
                    "telco_utility" -> telco.add(text)
                    "official_gov" -> gov.add(text)
                  }
                }
              }
              "hospitals", "banks", "telco_utility", "official_gov" -> {
                currentSection = parser.name
              }
              "calbenex_registry" -> {
                // A missing updated attribute leaves updated null.
                updated = parser.getAttributeValue(null, "updated")
                sawRoot = true
              }
            }
          }
        }
        eventType = parser.next()
      }
      // Returns null when there is no calbenex_registry element, and also on any parse exception.
      if (!sawRoot) {
        return null
      }
      return SenderListData(
          banks = banks, hospitals = hospitals, telcoUtility = telco, officialGov = gov, updated = updated, custom = custom
      )
    } catch (e: Exception) {
      Log.w("SenderListFile", "Liste dosyasi ayristirilamadi", e)
      return null
    }
}

fun loadSenderList(context: Context): SenderListData? {
    var sp: SharedPreferences = context.getSharedPreferences("calbenex_prefs", 0)
    // Both remote-cache keys are removed whenever either one is present, before any list is read.
    if (sp.contains("remote_registry_cached_xml") || sp.contains("remote_registry_last_fetch_ms")) {
      var editor: SharedPreferences.Editor = sp.edit()
      editor.remove("remote_registry_cached_xml")
      editor.remove("remote_registry_last_fetch_ms")
      editor.apply()
    }
    var importedXml: String? = sp.getString("sender_list_imported_xml", null)
    // Imported XML that fails to parse is treated the same as having none.
    var importedData: SenderListData? = if (importedXml != null) parseSenderListXml(xml = importedXml) else null
    var userData: SenderListData? = loadUserSenderList(context = context)
    if (importedData == null) {
      return userData
    }
    if (userData == null) {
      return importedData
    }
    // Lists are joined imported first and deduplicated, e.g. banks [A, B] and [B, C] give [A, B,
    // C]. For custom, map plus lets user entries replace imported ones with the same key. updated
    // always comes from the imported data.
    return SenderListData(
        banks = (importedData.banks + userData.banks).distinct(), hospitals = (importedData.hospitals + userData.hospitals).distinct(), telcoUtility = (importedData.telcoUtility + userData.telcoUtility).distinct(), officialGov = (importedData.officialGov + userData.officialGov).distinct(), updated = importedData.updated, custom = importedData.custom + userData.custom
    )
}

fun loadUserSenderList(context: Context): SenderListData? {
    val xml: String? = context.getSharedPreferences("calbenex_prefs", 0).getString("sender_list_user_xml", null)
    // A missing key yields null; XML that cannot be parsed also yields null, through
    // parseSenderListXml.
    if (xml == null) {
      return null
    }
    return parseSenderListXml(xml)
}

fun formatCountryLabel(code: String, locale: Locale): String {
    // An ill-formed region code makes Locale.Builder throw; a code without a localized name is
    // shown twice, while "DE" in an English locale gives "DE  Germany".
    val displayCountry: String = Locale.Builder().setRegion(code).build().getDisplayCountry(locale)
    val label: String = if (displayCountry.isBlank()) code else displayCountry
    return StringBuilder(code).append("  ").append(label).toString().trim()
}

/**
 * Returns a new list without any element equal to value ignoring case; e.g. "BANK" removes both
 * "Bank" and "bank" from [Bank, bank, X], leaving [X]. The input list is left unchanged.
 */
fun filterOutValue(value: String, list: List<String>): ArrayList<String> {
    var destination: ArrayList<String> = ArrayList()
    var iterator: Iterator<String> = list.iterator()
    while (iterator.hasNext()) {
      var element: String = iterator.next()
      if (!element.equals(value, ignoreCase = true)) {
        destination.add(element)
      }
    }
    return destination
}

// Removes the key from the tracked ordered set, relinking its neighbours, and retries until the swap succeeds.
fun updateStateForKey(key: TrackedKey?): Unit {
    var flow: AtomicStateFlow
    var oldState: OrderedKeySet
    var newState: OrderedKeySet
    do {
      flow = KeyTracker.activeKeys
      oldState = flow.value as OrderedKeySet
      var links: LinkMap = oldState.links
      // An absent key leaves newState identical to oldState, which ends the loop without a
      // compareAndSet.
      val entry: KeyLinks? = links.get(key) as KeyLinks?
      if (entry == null) {
        newState = oldState
      } else {
        var previous: Any? = entry.previous
        val next: Any? = entry.next
        val root: TrieNode = links.root
        // A null key is hashed as 0 when it is removed from the trie.
        val newRoot: TrieNode? = root.remove(if (key != null) key.hashCode() else 0, 0, key)
        if (root !== newRoot) {
          links = if (newRoot == null) LinkMap.EMPTY else LinkMap(newRoot, links.size - 1)
        }
        val marker: ComposeStatics = ComposeStatics.endOfChain
        // The end-of-chain marker means no neighbour; each real neighbour must be present in
        // links, which the !! relies on.
        if (previous !== marker) {
          val previousLinks: KeyLinks = links.get(previous)!! as KeyLinks
          // previous now points forward to next, and next points back to previous, which skips the
          // removed key.
          links = links.put(previous, KeyLinks(previousLinks.previous, next))
        }
        if (next !== marker) {
          val nextLinks: KeyLinks = links.get(next)!! as KeyLinks
          links = links.put(next, KeyLinks(previous, nextLinks.next))
        }
        // first moves to next only when the removed key had no predecessor; last becomes previous
        // only when it had no successor, and otherwise the old last is kept.
        val first: Any? = if (previous !== marker) oldState.first else next
        if (next !== marker) {
          previous = oldState.last
        }
        newState = OrderedKeySet(first, previous, links)
      }
    } while (oldState !== newState && !flow.compareAndSet(oldState, newState))
}

fun removeMapping(map: ScatterMap, key: Any?, value: Any?): Boolean {
    // Returns true only when a mapping was actually removed.
    var existing: Any? = map.get(key)
    if (existing == null) {
      return false
    }
    // For a MultiValue only that one value is removed, and the key is dropped once nothing
    // remains.
    if (existing is MultiValue) {
      var result: Boolean = existing.remove(value)
      if (result && existing.isEmpty()) {
        map.remove(key)
      }
      return result
    }
    // A single value is compared with equals here, while removeValueFromMap compares by identity.
    if (existing == value) {
      map.remove(key)
      return true
    }
    return false
}
