package unnamed;

import android.content.Context;

import com.calbenex.app.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;

public abstract class ResultsKt {
   public static ImageVector mailIcon;
   public static ImageVector shieldIcon;
   public static ImageVector sortIcon;
   public static ImageVector stopCircleIcon;
   public static ImageVector alertIcon;

   public static boolean isWhitespace(char value) {
      return value == ' ' || value == '\t' || value == '\n' || value == '\r' || value == '\u000b' || value == '\f';
   }

   public static long packFourFields(int first, int second, int third, int fourth) {
      return (long) (second & 0x7fff) << 15 | first & 0x7fff | (long) (third & 0x7fff) << 30 | (long) (fourth & 0x7fff) << 45
            | 0x8000000000000000L;
   }

   public static final LayoutHolder findHolderByNodeId(LayoutOwner owner, int semanticsId) {
      Iterator iterator = ((Iterable) owner.getLayoutNodeToHolder().entrySet()).iterator();
      Object found;
      do {
         if (!iterator.hasNext()) {
            found = null;
            break;
         }
         found = iterator.next();
      } while (((LayoutNode) ((Map.Entry) found).getKey()).semanticsId != semanticsId);
      Map.Entry entry = (Map.Entry) found;
      if (entry != null) {
         return (LayoutHolder) entry.getValue();
      }
      return null;
   }

   public static final void throwIfFailure(Object value) {
      try {
         if (value instanceof ResultFailure) {
            throw ((ResultFailure) value).exception;
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public static final String viewClassName(int role) {
      if (role == 0) {
         return "android.widget.Button";
      }
      if (role == 1) {
         return "android.widget.CheckBox";
      }
      if (role == 3) {
         return "android.widget.RadioButton";
      }
      if (role == 5) {
         return "android.widget.ImageView";
      }
      if (role == 6) {
         return "android.widget.Spinner";
      }
      if (role == 7) {
         return "android.widget.NumberPicker";
      }
      return null;
   }

   public static final void renderSelectableRow(String label, boolean checked, ActionBlock onCheckedChange, Composer composer, int changed) {
      composer.startRestartGroup(-1288792202);
      int dirty = changed | (composer.changed(label) ? 4 : 2) | (composer.changedBoolean(checked) ? 32 : 16)
            | (composer.changedInstance(onCheckedChange) ? 256 : 128);
      if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
         Modifier fillWidth = SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F);
         boolean invalid = (dirty & 0x380) == 256 | (dirty & 0x70) == 32;
         Object toggle = composer.rememberedValue();
         if (invalid || toggle == ComposerDefaults.EMPTY) {
            toggle = new ToggleLambda(onCheckedChange, checked, (byte) 3);
            composer.updateRememberedValue(toggle);
         }
         Modifier rowModifier = ModifierFactory.padding(
               ModifierOps.clickable(fillWidth, false, null, null, (ActionCallback) toggle, 15), 36.0F, 0.0F, 0.0F, 4.0F, 6);
         VerticalAlignment alignment = UiConstants.centerVertically;
         RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(CommonUtils.startArrangement, alignment, composer, 48);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         LocalMap locals = composer.currentLocals();
         Modifier materialized = ModifierMaterializer.materialize(composer, rowModifier);
         ComposeUiNodeHolder.INSTANCE.getClass();
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(LayoutNode.CONSTRUCTOR);
         } else {
            composer.useNode();
         }
         NodeUpdater.set(UiConstants.setMeasurePolicy, composer, rowPolicy);
         NodeUpdater.set(UiConstants.setLocals, composer, locals);
         Integer keyHashValue = keyHash;
         NodeUpdater.set(UiConstants.setCompositeKeyHash, composer, keyHashValue);
         NodeUpdater.applyKeyHash(composer);
         NodeUpdater.set(UiConstants.setModifier, composer, materialized);
         TextStyle bodyStyle = ((Typography) composer.consume(TypographyLocals.LOCAL)).bodyStyle;
         long textColor = Color.withAlpha(0.7F, ((ColorScheme) composer.consume(ColorSchemeLocals.LOCAL)).onSurface);
         TextComponents.text(label, new WeightModifier(1.0F, true), textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle,
               composer, dirty & 0xe, 0, 65528);
         SwitchComponents.switchToggle(checked, onCheckedChange, null, false, null, composer, dirty >> 3 & 0x7e, 124);
         composer.end(true);
      } else {
         composer.skipToGroupEnd();
      }
      RecomposeScope recomposeScope = composer.endRestartGroup();
      if (recomposeScope != null) {
         recomposeScope.updateBlock = new RowUpdate(label, checked, onCheckedChange, changed);
      }
   }

   public static final void renderSenderRules(ColumnScope scope, ColorPrefs colorPrefs, CalbeNexViewModel viewModel, Composer composer, int changed) {
      viewModel.getClass();
      composer.startRestartGroup(1570015234);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changed(scope) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= ((changed & 0x40) == 0 ? composer.changed(colorPrefs) : composer.changedInstance(colorPrefs)) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         dirty |= ((changed & 0x200) == 0 ? composer.changed(viewModel) : composer.changedInstance(viewModel)) ? 256 : 128;
      }
      if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
         Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
         Object scopeValue = composer.rememberedValue();
         EmptyValue empty = ComposerDefaults.EMPTY;
         if (scopeValue == empty) {
            scopeValue = ComposeEffects.rememberScope(composer);
            composer.updateRememberedValue(scopeValue);
         }
         CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
         MutableState requests = StateCollectors.collectAsState(viewModel.requests, composer);
         Object queryValue = composer.rememberedValue();
         if (queryValue == empty) {
            queryValue = StateFactory.mutableStateOf("");
            composer.updateRememberedValue(queryValue);
         }
         MutableState query = (MutableState) queryValue;
         Object sortValue = composer.rememberedValue();
         IntState sortMode = (IntState) (sortValue == empty ? ComposeShortcuts.rememberIntState(0, composer) : sortValue);
         Object searchValue = composer.rememberedValue();
         if (searchValue == empty) {
            searchValue = StateFactory.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(searchValue);
         }
         MutableState searchActive = (MutableState) searchValue;
         Object selectionValue = composer.rememberedValue();
         if (selectionValue == empty) {
            selectionValue = StateFactory.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(selectionValue);
         }
         MutableState selectionMode = (MutableState) selectionValue;
         Object selectedValue = composer.rememberedValue();
         if (selectedValue == empty) {
            selectedValue = StateFactory.mutableStateOf(EmptySet.INSTANCE);
            composer.updateRememberedValue(selectedValue);
         }
         MutableState selectedIds = (MutableState) selectedValue;
         Object dialogValue = composer.rememberedValue();
         if (dialogValue == empty) {
            dialogValue = StateFactory.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(dialogValue);
         }
         MutableState showDialog = (MutableState) dialogValue;
         List requestList = (List) requests.getValue();
         boolean requestsChanged = composer.changed(requests);
         Object effectValue = composer.rememberedValue();
         if (requestsChanged || effectValue == empty) {
            effectValue = new Effect(selectedIds, requests, selectionMode, null);
            composer.updateRememberedValue(effectValue);
         }
         ComposeEffects.launchedEffect((Lambda2) effectValue, composer, requestList);
         ArrayList categories = CategoryLists.load(composer);
         ArrayList plainCategories = new ArrayList<>();
         int categoryCount = categories.size();
         int index = 0;
         while (index < categoryCount) {
            Object item = categories.get(index);
            index++;
            if (!((CategoryEntry) item).isSender) {
               plainCategories.add(item);
            }
         }
         Map charMap = TextNormalizer.charMap;
         String needle = TextNormalizer.normalize((String) query.getValue());
         List matches;
         if (needle.length() == 0) {
            matches = (List) requests.getValue();
         } else {
            Iterable all = (List) requests.getValue();
            ArrayList filtered = new ArrayList<>();
            for (Object item : all) {
               CategoryRequest request = (CategoryRequest) item;
               Map normalizerMap = TextNormalizer.charMap;
               if (StringUtils.contains(TextNormalizer.normalize(request.name + " " + request.number), needle, false)) {
                  filtered.add(item);
               }
            }
            matches = filtered;
         }
         int sortOrder = sortMode.intValue();
         List sorted = sortOrder != 1
               ? sortOrder != 2 ? sortOrder != 3 ? ListUtils.sortedWith(matches, new CategoryComparator((byte) 19))
                     : ListUtils.sortedWith(matches, new CategoryComparator((byte) 18))
               : ListUtils.sortedWith(matches, new CategoryComparator((byte) 17))
               : ListUtils.sortedWith(matches, new CategoryComparator((byte) 16));
         // sender categories follow the order of the sorted requests
         ArrayList senderCategories = new ArrayList<>();
         for (CategoryRequest request : (List<CategoryRequest>) sorted) {
            int count = categories.size();
            int position = 0;
            Object candidate;
            CategoryEntry entry;
            do {
               if (position >= count) {
                  candidate = null;
                  break;
               }
               candidate = categories.get(position);
               position++;
               entry = (CategoryEntry) candidate;
            } while (!entry.isSender || !CommonUtils.areEqual(entry.key, request.senderKey()));
            CategoryEntry match = (CategoryEntry) candidate;
            if (match != null) {
               senderCategories.add(match);
            }
         }
         ArrayList visible = ListUtils.plus(plainCategories, senderCategories);
         SettingsScreenKt.searchableSection(null, null,
               ComposableLambdas.rememberLambda(-1394264844, new RuleListContent(sorted, categories, selectionMode, selectedIds,
                     showDialog, requests, searchActive, sortMode, query), composer),
               composer, 384, 3);
         composer.startReplaceGroup(1251354665);
         int visibleCount = visible.size();
         int row = 0;
         while (row < visibleCount) {
            Object item = visible.get(row);
            row++;
            CategoryEntry entry = (CategoryEntry) item;
            PrefsCache cache = CategoryToggles.cache;
            String key = entry.key;
            context.getClass();
            key.getClass();
            CategoryToggles.load(context);
            Boolean stored = (Boolean) CategoryToggles.enabledByKey.get(key);
            boolean enabled = stored != null ? stored.booleanValue() : true;
            CategoryRequest request;
            if (entry.isSender) {
               Iterator iterator = ((List) requests.getValue()).iterator();
               while (true) {
                  Object next;
                  if (iterator.hasNext()) {
                     next = iterator.next();
                     if (!((CategoryRequest) next).senderKey().equals(entry.key)) {
                        continue;
                     }
                  } else {
                     next = null;
                  }
                  request = (CategoryRequest) next;
                  break;
               }
            } else {
               request = null;
            }
            boolean selected = request != null && ((Set) selectedIds.getValue()).contains(request.id);
            SettingsScreenKt.searchableSection(null, null,
                  ComposableLambdas.rememberLambda(729282466, new SenderRowContent(selected, entry, request, colorPrefs, context,
                        viewModel, enabled, selectionMode, selectedIds), composer),
                  composer, 384, 3);
         }
         composer.end(false);
         if ((Boolean) showDialog.getValue()) {
            composer.startReplaceGroup(148520625);
            Object dismiss = composer.rememberedValue();
            if (dismiss == empty) {
               dismiss = new CapturedLambda(showDialog, (byte) 2);
               composer.updateRememberedValue(dismiss);
            }
            Dialogs.alertDialog((ActionCallback) dismiss,
                  ComposableLambdas.rememberLambda(-444545259, new SenderFooter(requests, showDialog, selectedIds, viewModel, selectionMode), composer),
                  null, ComposableLambdas.rememberLambda(1884435283, new PlainSlot(showDialog, (byte) 20), composer), ModifierFactory.dialogIcon,
                  ComposableLambdas.rememberLambda(-1064544848, new PlainSlot(selectedIds, (byte) 21), composer), null, 0L, 0L, 0L, 0L, null,
                  composer, 1772598, 16276);
            composer.end(false);
         } else {
            composer.startReplaceGroup(149426848);
            composer.end(false);
         }
      } else {
         composer.skipToGroupEnd();
      }
      RecomposeScope recomposeScope = composer.endRestartGroup();
      if (recomposeScope != null) {
         recomposeScope.updateBlock = new ListUpdate(scope, colorPrefs, viewModel, changed, (byte) 18);
      }
   }

   public static final boolean readBoolean(MutableState state) {
      return (Boolean) state.getValue();
   }

   public static final void toggleSelection(CategoryRequest request, boolean selected, MutableState selectedIds) {
      if (request == null) {
         return;
      }
      long id = request.id;
      selectedIds.setValue(selected ? StateFactory.plus((Set) selectedIds.getValue(), Long.valueOf(id))
            : StateFactory.minus((Set) selectedIds.getValue(), Long.valueOf(id)));
   }

   public static final void renderServiceSenders(String service, CalbeNexViewModel viewModel, Composer composer, int changed) {
      ModifierCompanion modifier = ModifierCompanion.INSTANCE;
      composer.startRestartGroup(-273932563);
      int dirty = (composer.changed(service) ? 4 : 2) | changed | (composer.changedInstance(viewModel) ? 32 : 16);
      if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
         Preloader.INSTANCE.load();
         TypeMappingRegistry registry = TypeMappingRegistry.INSTANCE;
         Map mappings = TypeMappingRegistry.mappings;
         LinkedHashMap matching = new LinkedHashMap<>();
         for (Map.Entry entry : (Set<Map.Entry>) mappings.entrySet()) {
            if (CommonUtils.areEqual((String) entry.getValue(), service)) {
               matching.put(entry.getKey(), entry.getValue());
            }
         }
         List senders = ListUtils.toList((Iterable) matching.keySet());
         if (senders.isEmpty()) {
            RecomposeScope recomposeScope = composer.endRestartGroup();
            if (recomposeScope != null) {
               recomposeScope.updateBlock = new ServiceUpdate(service, viewModel, changed, (byte) 2);
               return;
            }
            return;
         }
         String title = StringResources.stringResource(R.string.settings_service_senders, new Object[0], composer);
         TextStyle labelStyle = ((Typography) composer.consume(TypographyLocals.LOCAL)).labelStyle;
         long titleColor = Color.withAlpha(0.7F, ((ColorScheme) composer.consume(ColorSchemeLocals.LOCAL)).onSurface);
         TextComponents.text(title, ModifierFactory.padding(modifier, 36.0F, 4.0F, 0.0F, 0.0F, 12), titleColor, 0L, null, 0L, null, 0L, 0,
               false, 0, 0, null, labelStyle, composer, 48, 0, 65528);
         for (String sender : (List<String>) senders) {
            Modifier rowModifier = ModifierFactory.padding(SizeModifiers.fillMaxWidth(modifier, 1.0F), 36.0F, 0.0F, 0.0F, 0.0F, 14);
            VerticalAlignment alignment = UiConstants.centerVertically;
            RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(CommonUtils.startArrangement, alignment, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocals();
            Modifier materialized = ModifierMaterializer.materialize(composer, rowModifier);
            ComposeUiNodeHolder.INSTANCE.getClass();
            NodeConstructor constructor = LayoutNode.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(constructor);
            } else {
               composer.useNode();
            }
            NodeUpdater.set(UiConstants.setMeasurePolicy, composer, rowPolicy);
            NodeUpdater.set(UiConstants.setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(UiConstants.setCompositeKeyHash, composer, keyHashValue);
            NodeUpdater.applyKeyHash(composer);
            NodeUpdater.set(UiConstants.setModifier, composer, materialized);
            TextStyle bodyStyle = ((Typography) composer.consume(TypographyLocals.LOCAL)).bodyStyle;
            TextComponents.text(sender, new WeightModifier(1.0F, true), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle,
                  composer, 0, 0, 65532);
            boolean viewModelChanged = (dirty & 0x70) == 32 || composer.changedInstance(viewModel);
            boolean invalid = composer.changed(sender) | viewModelChanged;
            Object onRemove = composer.rememberedValue();
            if (invalid || onRemove == ComposerDefaults.EMPTY) {
               onRemove = new ServiceRowAction(viewModel, sender, (byte) 17);
               composer.updateRememberedValue(onRemove);
            }
            ComposeEffects.iconButton((ActionCallback) onRemove, null, false, null, null, null, ModifierFactory.iconButtonContent, composer,
                  805306368, 510);
            composer.end(true);
         }
      } else {
         composer.skipToGroupEnd();
      }
      RecomposeScope recomposeScope = composer.endRestartGroup();
      if (recomposeScope != null) {
         recomposeScope.updateBlock = new ServiceUpdate(service, viewModel, changed, (byte) 3);
      }
   }

   public static final void renderToggleRow(boolean checked, ActionCallback onClick, Modifier modifier, long contentPadding,
         ComposableLambda content, Composer composer, int changed) {
      onClick.getClass();
      composer.startRestartGroup(295888091);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changedBoolean(checked) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      int dirty2 = ((changed & 0x30) == 0 ? dirty | (composer.changedInstance(onClick) ? 32 : 16) : dirty) | 0xd80;
      if ((changed & 0x6000) == 0) {
         dirty2 |= composer.changedInstance(content) ? 16384 : 8192;
      }
      Modifier modifierOut;
      if (composer.shouldExecute(dirty2 & 1, (dirty2 & 0x2493) != 9362)) {
         // two floats (0, 4) packed into one long
         contentPadding = (long) Float.floatToRawIntBits(0.0F) << 32 | 0xffffffffL & Float.floatToRawIntBits(4.0F);
         ShapeDefaults shapes = (ShapeDefaults) composer.consume(ShapeLocal.LOCAL);
         CornerShape extraSmall = CornerShapes.rounded(16.0F);
         CornerShape small = shapes.small;
         CornerShape medium = shapes.medium;
         CornerShape large = shapes.large;
         CornerShape extraLarge = shapes.extraLarge;
         ThemeKt.themed(null, new ShapeDefaults(extraSmall, small, medium, large, extraLarge), null,
               ComposableLambdas.rememberLambda(-1985787769, new ToggleContent(checked, onClick, contentPadding, content), composer),
               composer, 3072, 5);
         modifierOut = ModifierCompanion.INSTANCE;
      } else {
         composer.skipToGroupEnd();
         modifierOut = modifier;
      }
      RecomposeScope recomposeScope = composer.endRestartGroup();
      if (recomposeScope != null) {
         recomposeScope.updateBlock = new ToggleUpdate(checked, onClick, modifierOut, contentPadding, content, changed);
      }
   }

   public static final void renderSpacer(int changed, Composer composer) {
      composer.startRestartGroup(-2129654479);
      if (composer.shouldExecute(changed & 1, changed != 0)) {
         CommonUtils.divider(ModifierFactory.paddingSymmetric(ModifierCompanion.INSTANCE, 12.0F, 4.0F), 0.0F,
               Color.withAlpha(0.6F, ((ColorScheme) composer.consume(ColorSchemeLocals.LOCAL)).outline), composer, 0, 2);
      } else {
         composer.skipToGroupEnd();
      }
      RecomposeScope recomposeScope = composer.endRestartGroup();
      if (recomposeScope != null) {
         recomposeScope.updateBlock = new SpacerUpdate(changed, (byte) 1);
      }
   }

   public static final void renderSectionLabel(String label, Composer composer, int changed) {
      composer.startRestartGroup(-332691396);
      int dirty = changed | (composer.changed(label) ? 4 : 2);
      if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
         String upper = label.toUpperCase(LocaleUtils.currentLocale());
         upper.getClass();
         TextStyle labelStyle = ((Typography) composer.consume(TypographyLocals.LOCAL)).labelStyle;
         long color = ((ColorScheme) composer.consume(ColorSchemeLocals.LOCAL)).labelColor;
         StyledText.text(upper, ModifierFactory.padding(ModifierCompanion.INSTANCE, 18.0F, 6.0F, 0.0F, 2.0F, 4), color, 0L, null, 0L, null,
               null, 0L, 0, false, 0, 0, null, labelStyle, composer, 48, 0, 131064);
      } else {
         composer.skipToGroupEnd();
      }
      RecomposeScope recomposeScope = composer.endRestartGroup();
      if (recomposeScope != null) {
         recomposeScope.updateBlock = new TextLambda(label, changed, (byte) 20);
      }
   }

   public static final void renderSliderItem(Lambda2 title, ActionCallback onClick, Modifier modifier, Lambda2 leadingIcon, Lambda2 trailing,
         boolean enabled, boolean danger, boolean highlighted, String hint, Color tint, Composer composer, int changed, int defaults) {
      title.getClass();
      onClick.getClass();
      composer.startRestartGroup(-410287905);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changedInstance(title) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= composer.changedInstance(onClick) ? 32 : 16;
      }
      int dirty2 = dirty | 0x180;
      int leadingDefault = defaults & 8;
      if (leadingDefault != 0) {
         dirty2 = dirty | 0xd80;
      } else if ((changed & 0xc00) == 0) {
         dirty2 |= composer.changedInstance(leadingIcon) ? 2048 : 1024;
      }
      int trailingDefault = defaults & 0x10;
      Lambda2 trailingBlock = trailing;
      if (trailingDefault != 0) {
         dirty2 |= 0x6000;
      } else if ((changed & 0x6000) == 0) {
         dirty2 |= composer.changedInstance(trailing) ? 16384 : 8192;
      }
      int enabledDefault = defaults & 0x20;
      if (enabledDefault != 0) {
         dirty2 |= 0x30000;
      } else if ((0x30000 & changed) == 0) {
         dirty2 |= composer.changedBoolean(enabled) ? 131072 : 65536;
      }
      int dangerDefault = defaults & 0x40;
      if (dangerDefault != 0) {
         dirty2 |= 0x180000;
      } else if ((0x180000 & changed) == 0) {
         dirty2 |= composer.changedBoolean(danger) ? 1048576 : 524288;
      }
      int highlightedDefault = defaults & 0x80;
      if (highlightedDefault != 0) {
         dirty2 |= 0xc00000;
      } else if ((changed & 0xc00000) == 0) {
         dirty2 |= composer.changedBoolean(highlighted) ? 8388608 : 4194304;
      }
      int hintDefault = defaults & 0x100;
      if (hintDefault != 0) {
         dirty2 |= 0x6000000;
      } else if ((changed & 0x6000000) == 0) {
         dirty2 |= composer.changed(hint) ? 67108864 : 33554432;
      }
      int tintDefault = defaults & 0x200;
      if (tintDefault != 0) {
         dirty2 |= 0x30000000;
      } else if ((changed & 0x30000000) == 0) {
         dirty2 |= composer.changed(tint) ? 536870912 : 268435456;
      }
      Lambda2 leadingBlock;
      Modifier modifierOut;
      Color tintOut;
      if (composer.shouldExecute(dirty2 & 1, (dirty2 & 0x12492493) != 306783378)) {
         Lambda2 leadingValue = leadingDefault != 0 ? null : leadingIcon;
         if (trailingDefault != 0) {
            trailingBlock = null;
         }
         if (enabledDefault != 0) {
            enabled = true;
         }
         if (dangerDefault != 0) {
            danger = false;
         }
         if (highlightedDefault != 0) {
            highlighted = false;
         }
         String hintValue = hintDefault != 0 ? null : hint;
         tintOut = tintDefault != 0 ? null : tint;
         ColorScheme colors = (ColorScheme) composer.consume(ColorSchemeLocals.LOCAL);
         Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
         context.getClass();
         String shownHint;
         if (context.getSharedPreferences("calbenex_prefs", 0).getBoolean("menu_hints", true)) {
            shownHint = hintValue;
         } else {
            shownHint = null;
         }
         long iconTint;
         if (danger) {
            composer.startReplaceGroup(850342372);
            composer.end(false);
            iconTint = colors.error;
         } else if (tintOut != null) {
            composer.startReplaceGroup(850344407);
            iconTint = NodeUpdater.contentColorFor(tintOut.value, composer);
            composer.end(false);
         } else {
            composer.startReplaceGroup(850345926);
            composer.end(false);
            iconTint = colors.accent;
         }
         hint = hintValue;
         Object pressedValue = composer.rememberedValue();
         EmptyValue empty = ComposerDefaults.EMPTY;
         if (pressedValue == empty) {
            pressedValue = StateFactory.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(pressedValue);
         }
         MutableState pressed = (MutableState) pressedValue;
         Object scopeValue = composer.rememberedValue();
         if (scopeValue == empty) {
            scopeValue = ComposeEffects.rememberScope(composer);
            composer.updateRememberedValue(scopeValue);
         }
         CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
         long iconBackground;
         if ((Boolean) pressed.getValue()) {
            iconBackground = Color.withAlpha(0.35F, iconTint);
         } else if (danger) {
            iconBackground = colors.errorContainer;
         } else if (highlighted) {
            iconBackground = Color.withAlpha(0.22F, colors.accent);
         } else {
            iconBackground = tintOut != null ? Color.withAlpha(0.16F, tintOut.value) : Color.withAlpha(0.55F, colors.surfaceVariant);
         }
         long rowBackground;
         if ((Boolean) pressed.getValue()) {
            rowBackground = Color.withAlpha(0.9F, danger ? colors.errorContainer : colors.surfaceVariant);
         } else {
            rowBackground = highlighted ? Color.withAlpha(0.35F, colors.surfaceVariant) : Color.TRANSPARENT;
         }
         long textColor;
         if (enabled) {
            textColor = danger ? colors.error : colors.onSurface;
         } else {
            textColor = Color.withAlpha(0.38F, colors.onSurface);
         }
         if (!enabled) {
            iconTint = Color.withAlpha(0.38F, iconTint);
         }
         ModifierCompanion base = ModifierCompanion.INSTANCE;
         Modifier background = ModifierOps.background(
               ClipModifiers.clip(ModifierFactory.paddingSymmetricDefaults(
                     SizeModifiers.fillMaxWidth(SizeModifiers.widthIn(base, 112.0F, 340.0F), 1.0F), 6.0F, 0.0F, 2), CornerShapes.rounded(12.0F)),
               rowBackground, CornerShapes.rounded(12.0F));
         SemanticRole role = new SemanticRole(0);
         boolean invalid = (dirty2 & 0x70) == 32 | composer.changedInstance(coroutineScope);
         Object clickValue = composer.rememberedValue();
         if (invalid || clickValue == empty) {
            clickValue = new SliderDragHandler(coroutineScope, pressed, onClick);
            composer.updateRememberedValue(clickValue);
         }
         Modifier rowModifier = ModifierFactory.paddingSymmetric(
               SizeModifiers.heightIn(ModifierOps.clickable(background, enabled, null, role, (ActionCallback) clickValue, 10), 48.0F, 0.0F, 2),
               14.0F, 2.0F);
         VerticalAlignment alignment = UiConstants.centerVertically;
         RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(CommonUtils.startArrangement, alignment, composer, 48);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         LocalMap locals = composer.currentLocals();
         Modifier materialized = ModifierMaterializer.materialize(composer, rowModifier);
         ComposeUiNodeHolder.INSTANCE.getClass();
         composer.startReusableNode();
         boolean inserting = composer.inserting;
         NodeConstructor constructor = LayoutNode.CONSTRUCTOR;
         if (inserting) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }
         NodeSetter setMeasurePolicy = UiConstants.setMeasurePolicy;
         NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
         NodeSetter setLocals = UiConstants.setLocals;
         NodeUpdater.set(setLocals, composer, locals);
         Integer keyHashValue = keyHash;
         NodeSetter setKeyHash = UiConstants.setCompositeKeyHash;
         NodeUpdater.set(setKeyHash, composer, keyHashValue);
         NodeUpdater.applyKeyHash(composer);
         NodeSetter setModifier = UiConstants.setModifier;
         NodeUpdater.set(setModifier, composer, materialized);
         if (leadingValue != null) {
            composer.startReplaceGroup(-1902619820);
            Modifier iconModifier = ModifierOps.background(SizeModifiers.size(base, 34.0F), iconBackground, CornerShapes.CIRCLE);
            BoxMeasurePolicy iconPolicy = BoxLayout.measurePolicy(UiConstants.iconAlignment, false);
            int iconKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap iconLocals = composer.currentLocals();
            Modifier iconMaterialized = ModifierMaterializer.materialize(composer, iconModifier);
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(constructor);
            } else {
               composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, iconPolicy);
            NodeUpdater.set(setLocals, composer, iconLocals);
            ComposeHelpers.setKeyHash(iconKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, iconMaterialized);
            LocalProviders.provide(ContentColorLocals.LOCAL.provides(new Color(iconTint)),
                  ComposableLambdas.rememberLambda(134058042, new DotContent(leadingValue, (byte) 1), composer), composer, 56);
            composer.end(true);
            Spacers.spacer(composer, SizeModifiers.size(base, 12.0F));
            composer.end(false);
         } else {
            composer.startReplaceGroup(-1902171033);
            composer.end(false);
         }
         leadingBlock = leadingValue;
         WeightModifier weight = new WeightModifier(1.0F, true);
         BoxMeasurePolicy contentPolicy = BoxLayout.measurePolicy(UiConstants.contentAlignment, false);
         int contentKeyHash = Long.hashCode(composer.compoundKeyHash);
         LocalMap contentLocals = composer.currentLocals();
         Modifier contentMaterialized = ModifierMaterializer.materialize(composer, weight);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }
         NodeUpdater.set(setMeasurePolicy, composer, contentPolicy);
         NodeUpdater.set(setLocals, composer, contentLocals);
         ComposeHelpers.setKeyHash(contentKeyHash, composer, setKeyHash, composer);
         NodeUpdater.set(setModifier, composer, contentMaterialized);
         ProvidableLocal contentColor = ContentColorLocals.LOCAL;
         LocalProviders.provide(contentColor.provides(new Color(textColor)),
               ComposableLambdas.rememberLambda(981807989, new ThumbContent(highlighted, shownHint, title, colors), composer), composer, 56);
         composer.end(true);
         if (trailingBlock != null) {
            composer.startReplaceGroup(-1901238739);
            Spacers.spacer(composer, SizeModifiers.size(base, 12.0F));
            long accent = colors.accent;
            LocalProviders.provide(contentColor.provides(new Color(accent)),
                  ComposableLambdas.rememberLambda(-1218688983, new DotContent(trailingBlock, (byte) 2), composer), composer, 56);
            composer.end(false);
         } else {
            composer.startReplaceGroup(-1901059993);
            composer.end(false);
         }
         composer.end(true);
         modifierOut = base;
      } else {
         composer.skipToGroupEnd();
         modifierOut = modifier;
         leadingBlock = leadingIcon;
         tintOut = tint;
      }
      String hintOut = hint;
      RecomposeScope recomposeScope = composer.endRestartGroup();
      if (recomposeScope != null) {
         recomposeScope.updateBlock = new SliderUpdate(title, onClick, modifierOut, leadingBlock, trailingBlock, enabled, danger, highlighted,
               hintOut, tintOut, changed, defaults);
      }
   }

   public static final void renderSearchableItem(String title, ImageVector icon, long tint, boolean selected, ActionCallback onClick,
         Composer composer, int changed) {
      onClick.getClass();
      composer.startRestartGroup(1331678896);
      int dirty = (composer.changed(title) ? 4 : 2) | changed | (composer.changed(icon) ? 32 : 16);
      int dirty2 = ((changed & 0x180) == 0 ? dirty | (composer.changedLong(tint) ? 256 : 128) : dirty)
            | (composer.changedBoolean(selected) ? 2048 : 1024);
      if ((changed & 0x6000) == 0) {
         dirty2 |= composer.changedInstance(onClick) ? 16384 : 8192;
      }
      if (composer.shouldExecute(dirty2 & 1, (dirty2 & 0x2493) != 9362)) {
         ComposableLambda trailing = selected ? CommonSlots.selectedIndicator : null;
         renderSliderItem(ComposableLambdas.rememberLambda(-509223782, new TextLambda(title, (byte) 21), composer), onClick, null,
               ComposableLambdas.rememberLambda(-2040791881, new IconContent(icon, (byte) 7), composer), trailing, false, false, selected,
               null, new Color(tint), composer,
               dirty2 >> 9 & 0x70 | 0xc06 | dirty2 << 12 & 0x1c00000 | dirty2 << 21 & 0x70000000, 356);
      } else {
         composer.skipToGroupEnd();
      }
      RecomposeScope recomposeScope = composer.endRestartGroup();
      if (recomposeScope != null) {
         recomposeScope.updateBlock = new SearchableUpdate(title, icon, tint, selected, onClick, changed);
      }
   }

   // Caps the text at 20000 chars and cuts runs of more than 2000 non-whitespace chars.
   public static String trimToLimit(String text) {
      text.getClass();
      if (text.length() > 20000) {
         text = text.substring(0, 20000);
      }
      int length = text.length();
      int run = 0;
      for (int index = 0; index < length; index++) {
         if (isWhitespace(text.charAt(index))) {
            run = 0;
         } else if (++run > 2000) {
            StringBuilder builder = new StringBuilder(text.length());
            int fullLength = text.length();
            int currentRun = 0;
            for (int position = 0; position < fullLength; position++) {
               char current = text.charAt(position);
               if (isWhitespace(current)) {
                  builder.append(current);
                  currentRun = 0;
               } else if (++currentRun <= 2000) {
                  builder.append(current);
               }
            }
            return builder.toString();
         }
      }
      return text;
   }

   public static final FilteredList buildFilteredSection(TraversableNode root) {
      FilterBuilder builder = new FilterBuilder();
      FunctionRef addFilter = new FunctionRef(1, builder, FilterBuilder.class, "addFilter",
            "addFilter$foundation(Lkotlin/jvm/functions/Function1;)V", 0, (byte) 6);
      ChangeHandler collector = new ChangeHandler(builder, (byte) 10);
      ChangeHandler visitor = new ChangeHandler(collector, addFilter);
      TreeTraversal.traverse(root, TraversalKeys.KEY, visitor);
      ElementList result = new ElementList();
      ElementList items = builder.items;
      Object[] content = items.content;
      int size = items.size;
      Object none = null;
      int index = 0;
      boolean atStart = true;
      FilterNode previous = null;
      SeparatorNode separator;
      // leading and repeated separators are dropped, other nodes must pass every filter
      while (true) {
         separator = SeparatorNode.INSTANCE;
         if (index >= size) {
            break;
         }
         FilterNode node = (FilterNode) content[index];
         if (!atStart || node != separator) {
            boolean keep = node != separator || previous != separator;
            if (keep && node != separator) {
               ElementList filters = builder.filters;
               Object[] filterContent = filters.content;
               int filterCount = filters.size;
               for (int filterIndex = 0; filterIndex < filterCount; filterIndex++) {
                  if (!(Boolean) ((ActionBlock) filterContent[filterIndex]).invoke(node)) {
                     keep = false;
                     break;
                  }
               }
            }
            if (keep) {
               result.add(node);
               previous = node;
            }
            atStart = false;
         }
         index++;
      }
      if ((FilterNode) (!result.isEmpty() ? result.content[result.size - 1] : none) == separator) {
         result.removeAt(result.size - 1);
      }
      ElementListView view = result.view;
      if (view == null) {
         view = new ElementListView(result, (byte) 0);
         result.view = view;
      }
      return new FilteredList(view);
   }

   public static final ResultFailure toFailure(Throwable exception) {
      exception.getClass();
      return new ResultFailure(exception);
   }

   public static final long lastInsertRowId(Database database) {
      if (changeCount(database) == 0) {
         return -1L;
      }
      DatabaseCursor statement = database.prepare("SELECT last_insert_rowid()");
      long rowId;
      try {
         statement.step();
         rowId = statement.getLong(0);
      } catch (Throwable e) {
         try {
            throw e;
         } finally {
            Closeables.closeFinally(statement, e);
         }
      }
      Closeables.closeFinally(statement, null);
      return rowId;
   }

   public static final float horizontalPosition(TextLayout layout, int offset) {
      if (offset >= 0) {
         TextLayoutInput input = layout.input;
         MultiParagraph paragraphs = layout.paragraphs;
         if (input.annotated.text.length() != 0) {
            int line = Math.min(paragraphs.lineForOffset(offset), Math.min(paragraphs.lineCount - 1, paragraphs.maxLines - 1));
            if (offset <= paragraphs.lineEnd(line, false)) {
               paragraphs.checkLineIndex(line);
               ArrayList infos = paragraphs.paragraphInfos;
               ParagraphInfo info = (ParagraphInfo) infos.get(LocaleUtils.findParagraphIndex(line, infos));
               Paragraph paragraph = info.paragraph;
               int localLine = line - info.startLine;
               return paragraph.layout.lineLeft(localLine);
            }
         }
      }
      return 0.0F;
   }

   public static final SegmentValue asSegment(Object value) {
      if (value != SegmentMarkers.CLOSED) {
         return (SegmentValue) value;
      }
      Assertions.fail("Does not contain segment");
      return null;
   }

   public static final ImageVector getShieldIcon() {
      ImageVector cached = ResultsKt.shieldIcon;
      if (cached != null) {
         return cached;
      }
      ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Shield", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
      int fillType = VectorDefaults.FILL_TYPE;
      SolidColor fill = new SolidColor(Color.BLACK);
      ArrayList nodes = new ArrayList<>(32);
      nodes.add(new MoveToNode(12.0F, 1.0F));
      nodes.add(new LineToNode(3.0F, 5.0F));
      nodes.add(new RelativeVerticalToNode(6.0F));
      nodes.add(new RelativeCurveToNode(0.0F, 5.55F, 3.84F, 10.74F, 9.0F, 12.0F));
      nodes.add(new RelativeCurveToNode(5.16F, -1.26F, 9.0F, -6.45F, 9.0F, -12.0F));
      nodes.add(new VerticalToNode(5.0F));
      nodes.add(new RelativeLineToNode(-9.0F, -4.0F));
      nodes.add(CloseNode.INSTANCE);
      ImageVectorBuilder.addPath(builder, nodes, 0, fill, null, 1.0F, 0, 2, 14336);
      return ResultsKt.shieldIcon = builder.build();
   }

   public static final ImageVector getSortIcon() {
      ImageVector cached = ResultsKt.sortIcon;
      if (cached != null) {
         return cached;
      }
      ImageVectorBuilder builder = new ImageVectorBuilder("AutoMirrored.Filled.Sort", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
      int fillType = VectorDefaults.FILL_TYPE;
      SolidColor fill = new SolidColor(Color.BLACK);
      PathBuilder path = new PathBuilder();
      path.moveTo(3.0F, 18.0F);
      path.horizontalLineToRelative(6.0F);
      path.verticalLineToRelative(-2.0F);
      path.lineTo(3.0F, 16.0F);
      path.verticalLineToRelative(2.0F);
      path.close();
      path.moveTo(3.0F, 6.0F);
      path.verticalLineToRelative(2.0F);
      path.horizontalLineToRelative(18.0F);
      path.lineTo(21.0F, 6.0F);
      path.lineTo(3.0F, 6.0F);
      path.close();
      ComposeShortcuts.moveThenLines(path, 3.0F, 13.0F, 12.0F, -2.0F);
      path.lineTo(3.0F, 11.0F);
      path.verticalLineToRelative(2.0F);
      path.close();
      ImageVectorBuilder.addPath(builder, path.nodes, 0, fill, null, 1.0F, 0, 2, 14336);
      return ResultsKt.sortIcon = builder.build();
   }

   public static final ImageVector getStopCircleIcon() {
      ImageVector cached = ResultsKt.stopCircleIcon;
      if (cached != null) {
         return cached;
      }
      ImageVectorBuilder builder = new ImageVectorBuilder("Filled.StopCircle", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
      int fillType = VectorDefaults.FILL_TYPE;
      SolidColor fill = new SolidColor(Color.BLACK);
      PathBuilder path = ComposeHelpers.pathStartingAt(12.0F, 2.0F);
      path.curveTo(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
      path.curveToRelative(0.0F, 5.52F, 4.48F, 10.0F, 10.0F, 10.0F);
      path.reflectiveCurveToRelative(10.0F, -4.48F, 10.0F, -10.0F);
      path.curveTo(22.0F, 6.48F, 17.52F, 2.0F, 12.0F, 2.0F);
      path.close();
      path.moveTo(16.0F, 16.0F);
      path.horizontalLineTo(8.0F);
      path.verticalLineTo(8.0F);
      path.horizontalLineToRelative(8.0F);
      path.verticalLineTo(16.0F);
      path.close();
      ImageVectorBuilder.addPath(builder, path.nodes, 0, fill, null, 1.0F, 0, 2, 14336);
      return ResultsKt.stopCircleIcon = builder.build();
   }

   public static final TextLayout findTextLayout(SemanticsNode node) {
      ArrayList results = new ArrayList<>();
      SemanticsKey key = SemanticsKeys.getTextLayout;
      Object value = node.config.getOrNull(key);
      AccessibilityAction action = (AccessibilityAction) (value == null ? null : value);
      if (action != null) {
         ActionBlock block = (ActionBlock) action.action;
         if (block != null && (Boolean) block.invoke(results)) {
            return (TextLayout) results.get(0);
         }
      }
      return null;
   }

   public static final int changeCount(Database database) {
      database.getClass();
      DatabaseCursor statement = database.prepare("SELECT changes()");
      long changes;
      try {
         statement.step();
         changes = statement.getLong(0);
      } catch (Throwable e) {
         try {
            throw e;
         } finally {
            Closeables.closeFinally(statement, e);
         }
      }
      Closeables.closeFinally(statement, null);
      return (int) changes;
   }

   public static final SourceValue unwrapSource(RawSource source) {
      if (source instanceof WrappedSource) {
         return ((SourceHolder) (WrappedSource) source).value();
      }
      return EmptySource.INSTANCE;
   }

   public static boolean hasAttribute(XmlPullParser parser, String name) {
      return parser.getAttributeValue("http://schemas.android.com/apk/res/android", name) != null;
   }

   public static int typeToIndex(int type) {
      if (type != 1) {
         if (type != 2) {
            if (type != 4) {
               if (type != 8) {
                  if (type != 16) {
                     if (type != 32) {
                        if (type != 64) {
                           if (type != 128) {
                              if (type != 256) {
                                 if (type == 512) {
                                    return 9;
                                 }
                                 Assertions.failArgument(ComposeHelpers.concat("type needs to be >= FIRST and <= LAST, type=", type));
                                 return 0;
                              }
                              return 8;
                           }
                           return 7;
                        }
                        return 6;
                     }
                     return 5;
                  }
                  return 4;
               }
               return 3;
            }
            return 2;
         }
         return 1;
      }
      return 0;
   }

   public static final int extractBits(int value, int shift) {
      return value >> shift & 0x1f;
   }

   public static final boolean isSentinel(Object value) {
      return value == SegmentMarkers.CLOSED;
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
