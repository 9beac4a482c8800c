/*
 * Draws the archive of saved messages with Compose: an empty-state panel, the full screen with
 * search, sorting, multi-selection and a delete confirmation dialog, and the card for one message.
 * ArchiveScreen reads the view model's archivedMessages, keeps query, order, menu, dialog and
 * selection state in composer slots, filters and sorts only when its inputs change, and hands the
 * results to ArchiveTopBar and ArchiveListBody. Each composable records change bits for its
 * arguments, may skip its body, and registers a restart object holding its arguments.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.calbenex.app.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public abstract class ArchiveUi {
    public static final int stable;
    public static final long emptyIconColor;

    static {
        stable = 0;
        // Tint for the empty-state icon, converted once from a packed constant by uu.e.
        emptyIconColor = uu.e(4294551589L);
    }

    public static final void ArchiveEmptyState(fv1 modifier, xt0 composer, int changed) {
        composer.b0(-721642141);
        int dirty;
        // If the caller's changed already has a bit in mask 6, it is used as is; otherwise the
        // composer is asked, giving 4 for a changed modifier and 2 for an equal one.
        if ((changed & 6) == 0) {
            dirty = (composer.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The second argument is false only when dirty & 3 is exactly 2; e.g. changed 0 with an
        // equal modifier gives dirty 2, and when R returns false U runs instead of the body.
        if (composer.R(dirty & 1, (dirty & 3) != 2)) {
            tx0 icon = uu.e;
            // The icon vector is built once and cached.
            if (icon == null) {
                // Builds a 24 by 24 vector with one filled path made of three subpaths, each
                // started by j and closed by a.
                sx0 builder = new sx0("Filled.Inventory2", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = y83.a;
                cs2 fill = new cs2(sz.b);
                lw1 path = new lw1();
                path.j(20.0F, 2.0F);
                path.f(4.0F);
                path.b(3.0F, 2.0F, 2.0F, 2.9F, 2.0F, 4.0F);
                path.n(3.01F);
                path.b(2.0F, 7.73F, 2.43F, 8.35F, 3.0F, 8.7F);
                path.m(20.0F);
                path.d(0.0F, 1.1F, 1.1F, 2.0F, 2.0F, 2.0F);
                path.g(14.0F);
                path.d(0.9F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.m(8.7F);
                path.d(0.57F, -0.35F, 1.0F, -0.97F, 1.0F, -1.69F);
                path.m(4.0F);
                path.b(22.0F, 2.9F, 21.0F, 2.0F, 20.0F, 2.0F);
                path.a();
                path.j(15.0F, 14.0F);
                path.f(9.0F);
                path.n(-2.0F);
                path.g(6.0F);
                path.m(14.0F);
                path.a();
                path.j(20.0F, 7.0F);
                path.f(4.0F);
                path.m(4.0F);
                path.g(16.0F);
                path.m(7.0F);
                path.a();
                sx0.a(builder, path.e, 0, fill, null, 1.0F, 0, 2, 14336);
                icon = builder.b();
                uu.e = icon;
            }
            String title = a33.b(R.string.archive_empty_title, new Object[0], composer);
            String message = a33.b(R.string.archive_empty_message, new Object[0], composer);
            String hint = a33.b(R.string.archive_empty_hint, new Object[0], composer);
            sk1 filledModifier = yf3.s(ml2.c, modifier);
            yf3.e(icon, ArchiveUi.emptyIconColor, title, message, filledModifier, hint, composer, 48, 0);
        } else {
            composer.U();
        }
        // Whether the body ran or was skipped, a present restart scope gets an ArchiveEmptyRestart
        // holding modifier and the original changed bits, so a rerun uses the same arguments.
        u32 scope = composer.t();
        if (scope != null) {
            scope.d = new ArchiveEmptyRestart(modifier, changed, (byte) 0);
        }
    }

    public static final void ArchiveScreen(MainViewModel viewModel, ps0 onBack, at0 onOpen, xt0 composer, int changed) {
        composer.b0(-63156916);
        // Each argument gets a pair of change bits: viewModel 4 or 2, onBack 32 or 16, onOpen 256
        // or 128, the higher value meaning the composer saw a new instance.
        int dirty = changed | (composer.h(viewModel) ? 4 : 2) | (composer.h(onBack) ? 32 : 16) | (composer.h(onOpen) ? 256 : 128);
        // Mask 0x93 keeps bit 1 plus the unchanged bits 2, 16 and 128, which sum to 146; with
        // changed 0 and all three arguments equal, dirty is 146 and the test is false.
        if (composer.R(dirty & 1, (dirty & 0x93) != 146)) {
            et2 messagesState = e52.g(viewModel.archivedMessages, composer);
            // A null list means the archive hasn't loaded yet; loading is captured before the null
            // is replaced by the ek0.e fallback, so loading and an empty result stay
            // distinguishable.
            boolean loading = (List) messagesState.getValue() == null;
            List messages = (List) messagesState.getValue();
            if (messages == null) {
                messages = ek0.e;
            }
            Object[] queryInputs = new Object[0];
            // Slot pattern used throughout: composer.O() gives the stored value, or the marker
            // w30.a on the first run, in which case the value is created and saved with j0 so
            // later runs reuse it.
            Object queryInit = composer.O();
            zf empty = w30.a;
            if (queryInit == empty) {
                queryInit = new InitialValueFactory((byte) 21);
                composer.j0(queryInit);
            }
            kn1 query = (kn1) e52.z(queryInputs, (ps0) queryInit, composer, 48);
            Object[] orderInputs = new Object[0];
            Object orderInit = composer.O();
            if (orderInit == empty) {
                orderInit = new InitialValueFactory((byte) 22);
                composer.j0(orderInit);
            }
            kn1 sortOrder = (kn1) e52.z(orderInputs, (ps0) orderInit, composer, 48);
            Object[] versionInputs = new Object[0];
            Object versionInit = composer.O();
            if (versionInit == empty) {
                versionInit = new InitialValueFactory((byte) 23);
                composer.j0(versionInit);
            }
            vv1 sortVersion = (vv1) e52.z(versionInputs, (ps0) versionInit, composer, 48);
            Object sortMenuInit = composer.O();
            if (sortMenuInit == empty) {
                sortMenuInit = ci2.C(Boolean.FALSE);
                composer.j0(sortMenuInit);
            }
            kn1 sortMenuOpen = (kn1) sortMenuInit;
            Object overflowMenuInit = composer.O();
            if (overflowMenuInit == empty) {
                overflowMenuInit = ci2.C(Boolean.FALSE);
                composer.j0(overflowMenuInit);
            }
            kn1 overflowMenuOpen = (kn1) overflowMenuInit;
            Object deleteDialogInit = composer.O();
            if (deleteDialogInit == empty) {
                deleteDialogInit = ci2.C(Boolean.FALSE);
                composer.j0(deleteDialogInit);
            }
            kn1 deleteDialogOpen = (kn1) deleteDialogInit;
            // The list state depends on the order and on sortVersion; applySortOrder bumps
            // sortVersion on every pick, so t32.w gets a new value even when the same order is
            // chosen again.
            m91 listState = t32.w((ArchiveSortOrder) sortOrder.getValue(), sortVersion.h(), "archive_list", composer, 384, 0);
            Object selectionModeInit = composer.O();
            if (selectionModeInit == empty) {
                selectionModeInit = ci2.C(Boolean.FALSE);
                composer.j0(selectionModeInit);
            }
            kn1 selectionMode = (kn1) selectionModeInit;
            Object selectedIdsInit = composer.O();
            if (selectedIdsInit == empty) {
                selectedIdsInit = ci2.C(jk0.e);
                composer.j0(selectedIdsInit);
            }
            kn1 selectedIds = (kn1) selectedIdsInit;
            boolean messagesChanged = composer.h(messages);
            Object selectionEffect = composer.O();
            // SelectionSyncEffect is rebuilt whenever messages changes and passed to ge3.s with
            // messages, so each new list gets a fresh effect holding selectedIds and
            // selectionMode.
            if (messagesChanged || selectionEffect == empty) {
                selectionEffect = new SelectionSyncEffect(messages, selectedIds, selectionMode, null, (byte) 0);
                composer.j0(selectionEffect);
            }
            ge3.s((et0) selectionEffect, composer, messages);
            boolean selecting = (Boolean) selectionMode.getValue();
            Object clearSelection = composer.O();
            if (clearSelection == empty) {
                clearSelection = new ClearSelectionAction(selectionMode, selectedIds, (byte) 0);
                composer.j0(clearSelection);
            }
            mb0.a(selecting, (ps0) clearSelection, composer, 48);
            String queryText = (String) query.getValue();
            ArchiveSortOrder currentOrder = (ArchiveSortOrder) sortOrder.getValue();
            boolean messagesDiffer = composer.f(messages);
            boolean inputsChanged = composer.f(queryText) | messagesDiffer | composer.d(currentOrder.ordinal());
            Object shown = composer.O();
            List allMessages;
            // Filtering and sorting are redone only when the list, the query or the order change.
            if (!inputsChanged && shown != empty) {
                allMessages = messages;
            } else {
                Locale locale = k23.a;
                // The needle comes from the query through xt2.C0 and x42.s; locale k23.a is also
                // used to lowercase display names for matching.
                String needle = x42.s(xt2.C0((String) query.getValue()).toString());
                List matching;
                // An empty needle keeps every message, so sorting then runs over the full list.
                if (needle.length() == 0) {
                    allMessages = messages;
                    matching = messages;
                } else {
                    ArrayList matches = new ArrayList<>();
                    Iterator iterator = messages.iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        ArchivedMessage message = (ArchivedMessage) next;
                        // A message matches when x42.C accepts its lowercased display name, xt2.Z
                        // accepts its address with false as third argument, or x42.C accepts its
                        // body; later tests are skipped after the first success.
                        if (x42.C(displayNameLower(locale, message), needle) || (xt2.Z(message.address, needle, false) || x42.C(message.body, needle))) {
                            matches.add(next);
                        }
                    }
                    allMessages = messages;
                    matching = matches;
                }
                ArchiveSortOrder order = (ArchiveSortOrder) sortOrder.getValue();
                // Each order picks a comparator for lz.a1: MessageComparator kinds 10 and 9 for
                // the TARIH orders, AddressComparator in the locale with kind 0 or 1 for the AD
                // orders, and CategoryComparator kind 0 or 1 wrapping MessageComparator 7 or 8 for
                // the KATEGORI orders.
                switch (order) {
                    case TARIH_YENIDEN_ESKIYE:
                        shown = lz.a1(matching, new MessageComparator((byte) 10));
                        break;
                    case TARIH_ESKIDEN_YENIYE:
                        shown = lz.a1(matching, new MessageComparator((byte) 9));
                        break;
                    case AD_A_DAN_Z_YE:
                        shown = lz.a1(matching, new AddressComparator(locale, (byte) 0));
                        break;
                    case AD_Z_DEN_A_YA:
                        shown = lz.a1(matching, new AddressComparator(locale, (byte) 1));
                        break;
                    case KATEGORI_RISKLIDEN_NORMALE:
                        {
                            MessageComparator comparator = new MessageComparator((byte) 7);
                            shown = lz.a1(matching, new CategoryComparator(comparator, (byte) 0));
                            break;
                        }
                    case KATEGORI_NORMALDEN_RISKLIYE:
                        {
                            MessageComparator comparator = new MessageComparator((byte) 8);
                            shown = lz.a1(matching, new CategoryComparator(comparator, (byte) 1));
                            break;
                        }
                    default:
                        wf.m();
                        return;
                }
                composer.j0(shown);
            }
            List visible = (List) shown;
            ci2.a(null,
                    gg1.a0(-410384888,
                    new ArchiveTopBar(selectionMode, selectedIds, visible, allMessages, viewModel, onBack, sortMenuOpen, sortOrder, sortVersion, overflowMenuOpen, deleteDialogOpen), composer), null,
                    null, null, 0, 0L, 0L, null,
                    gg1.a0(1506090589, new ArchiveListBody(loading, allMessages, query, visible, listState, onOpen, viewModel, selectedIds, selectionMode), composer), composer, 805306416, 509);
            // The two branches open groups with different keys through a0 and each closes its own
            // with p(false), keeping the slots of the shown and hidden dialog apart.
            if ((Boolean) deleteDialogOpen.getValue()) {
                composer.a0(-298637831);
                Object dismissRequest = composer.O();
                if (dismissRequest == empty) {
                    dismissRequest = new DismissDialogAction(deleteDialogOpen, (byte) 5);
                    composer.j0(dismissRequest);
                }
                // The confirm button and the dialog text get allMessages, the unfiltered list, not
                // the visible subset; the confirm button also gets the view model and the dialog
                // flag.
                m32.c((ps0) dismissRequest, gg1.a0(-348540711, new DeleteConfirmButton(allMessages, viewModel, deleteDialogOpen, (byte) 5), composer), null,
                        gg1.a0(-278892837, new DismissButton(deleteDialogOpen, (byte) 3), composer), yf3.p,
                        gg1.a0(-174421026, new DeleteDialogText(allMessages, (byte) 0), composer), null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
                composer.p(false);
            } else {
                composer.a0(-297964170);
                composer.p(false);
            }
        } else {
            composer.U();
        }
        u32 scope = composer.t();
        if (scope != null) {
            scope.d = new ArchiveScreenRestart(viewModel, onBack, onOpen, changed, (byte) 0);
        }
    }

    /**
     * Returns the contact name for the address if ContactNameResolver has one, else the raw
     * address, lowercased with the given locale; e.g. an address with no contact comes back as the
     * address itself in lower case.
     */
    public static final String displayNameLower(Locale locale, ArchivedMessage message) {
        ContactNameResolver resolver = ContactNameResolver.INSTANCE;
        String name = ContactNameResolver.lookupName(message.address);
        return (name == null ? message.address : name).toLowerCase(locale);
    }

    /**
     * Sets the order, adds one to sortVersion even when the order is unchanged, and closes the
     * sort menu; e.g. version 3 becomes 4.
     */
    public static final void applySortOrder(kn1 sortOrder, vv1 sortVersion, kn1 sortMenuOpen, ArchiveSortOrder order) {
        sortOrder.setValue(order);
        sortVersion.i(sortVersion.h() + 1);
        sortMenuOpen.setValue(Boolean.FALSE);
    }

    /**
     * Writes back a new set built from the one held before the call: ci2.z with the id when
     * selected, ci2.G with it otherwise.
     */
    public static final void setSelected(boolean selected, ArchivedMessage message, kn1 selectedIds) {
        long id = message.id;
        selectedIds.setValue(selected ? ci2.z((Set) selectedIds.getValue(), Long.valueOf(id)) : ci2.G((Set) selectedIds.getValue(), Long.valueOf(id)));
    }

    public static final void ArchiveItem(ArchivedMessage message, boolean selectionMode, boolean selected, ps0 onClick, ps0 onLongClick, ps0 onAction, xt0 composer, int changed) {
        composer.b0(-2078886709);
        int dirty = changed | (composer.f(message) ? 4 : 2) | (composer.g(selectionMode) ? 32 : 16) | (composer.g(selected) ? 256 : 128) | (composer.h(onClick) ? 2048 : 1024)
                | (composer.h(onLongClick) ? 16384 : 8192) | (composer.h(onAction) ? 131072 : 65536);
        // 0x12493 keeps bit 1 and the six unchanged bits 2, 16, 128, 1024, 8192 and 65536, which
        // sum to 74898; only with every argument equal and bit 1 clear is the test false.
        if (composer.R(dirty & 1, (0x12493 & dirty) != 74898)) {
            String address = message.address;
            String title = gg1.b0(address, composer, 0);
            if (title == null) {
                title = address;
            }
            long avatarColor = vt.q(vt.A(message.category, address), composer);
            sk1 fullWidth = ml2.d(pk1.a, 1.0F);
            Long id = message.id;
            Boolean mode = selectionMode;
            // The pointer handler is rebuilt only when onLongClick or onClick reports a change,
            // found by masking their bit pairs with 0xe000 and 0x1c00.
            int handlersChanged = ((dirty & 0xe000) == 16384 ? 1 : 0) | ((dirty & 0x1c00) == 2048 ? 1 : 0);
            Object handler = composer.O();
            if (handlersChanged != 0 || handler == w30.a) {
                handler = new ItemPointerHandler(onLongClick, onClick, (byte) 0);
                composer.j0(handler);
            }
            sk1 pointerModifier = pv2.b(fullWidth, id, mode, (PointerInputEventHandler) handler);
            p72 shape = q72.a(16.0F);
            long containerColor;
            // A selected card takes color c from the c00.a theme value; an unselected one picks
            // one of two fixed colors by the Boolean read from xv2.a.
            if (selected) {
                composer.a0(-650305125);
                containerColor = ((zz) composer.j(c00.a)).c;
            } else {
                composer.a0(-650304334);
                containerColor = uu.e(((Boolean) composer.j(xv2.a)).booleanValue() ? 4279771440L : 4294967295L);
            }
            composer.p(false);
            ge3.g(pointerModifier, shape, w63.n(containerColor, composer), w63.o(0.0F, 62), ge3.e(1.0F, ((zz) composer.j(c00.a)).B),
                    gg1.a0(1331304217, new ItemContent(selectionMode, selected, onClick, title, avatarColor, onAction, message), composer), composer, 196608, 0);
        } else {
            composer.U();
        }
        u32 scope = composer.t();
        if (scope != null) {
            scope.d = new ItemUpdate(message, selectionMode, selected, onClick, onLongClick, onAction, changed);
        }
    }
}
