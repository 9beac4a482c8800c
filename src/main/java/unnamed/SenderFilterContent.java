/*
 * Fills the e91 scope with entries for two sections, allow and block, added with e91.W under
 * string labels such as hdr_app, or as repeated rows through scope.X. The allow section's header
 * is always added. Its folder entry appears only while hdrEnabled is true, and its list entries
 * only once fileUri also holds a Uri. The block section's header is always added too, its body
 * only while blockEnabled is true, and its list only when fileUri is set. Both lists share the
 * onAllowSelect and onBlockSelect states, and every state is read at the moment invoke runs.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public final class SenderFilterContent implements Function1 {
    public final ArrayList senders;
    public final List allowList;
    public final List blockList;
    public final kn1 hdrEnabled;
    public final kn1 blockEnabled;
    public final Function0 onFolderPick;
    public final String folderLabel;
    public final kn1 fileUri;
    public final kn1 blockFileUri;
    public final FilePicker allowPicker;
    public final kn1 allowExpanded;
    public final kn1 allowSearch;
    public final kn1 onAllowSelect;
    public final kn1 onBlockSelect;
    public final kn1 blockSearch;
    public final SenderListState blockListState;
    public final SenderListViewModel viewModel;
    public final Context context;
    public final FilePicker blockPicker;
    public final FilePicker blockDeletePicker;

    public SenderFilterContent(ArrayList senders, List allowList, List blockList,
                               kn1 hdrEnabled, kn1 blockEnabled,
                               Function0 onFolderPick, String folderLabel,
                               kn1 fileUri, kn1 blockFileUri,
                               FilePicker allowPicker, kn1 allowExpanded,
                               kn1 allowSearch, kn1 onAllowSelect,
                               kn1 onBlockSelect, kn1 blockSearch,
                               SenderListState blockListState, SenderListViewModel viewModel,
                               Context context, FilePicker blockPicker, FilePicker blockDeletePicker) {
        this.senders = senders;
        this.allowList = allowList;
        this.blockList = blockList;
        this.hdrEnabled = hdrEnabled;
        this.blockEnabled = blockEnabled;
        this.onFolderPick = onFolderPick;
        this.folderLabel = folderLabel;
        this.fileUri = fileUri;
        this.blockFileUri = blockFileUri;
        this.allowPicker = allowPicker;
        this.allowExpanded = allowExpanded;
        this.allowSearch = allowSearch;
        this.onAllowSelect = onAllowSelect;
        this.onBlockSelect = onBlockSelect;
        this.blockSearch = blockSearch;
        this.blockListState = blockListState;
        this.viewModel = viewModel;
        this.context = context;
        this.blockPicker = blockPicker;
        this.blockDeletePicker = blockDeletePicker;
    }

    @Override
    public final Object invoke(Object p1) {
        // The scope arrives as Object and is cast; the getClass call throws NullPointerException
        // on null before any entry is added.
        e91 scope = (e91) p1;
        kn1 hdr = this.hdrEnabled;
        kn1 blEnabled = this.blockEnabled;
        scope.getClass();
        // Tag 1 takes hdr first and blEnabled second; the block header at 601 swaps this order and
        // uses tag 3.
        FilterRowContent hdrContent = new FilterRowContent(hdr, blEnabled, (byte) 1);
        e91.W(scope, "hdr_app", new x10(657379292, true, hdrContent));

        // hdrEnabled is read once here, and that value decides the whole allow section for this
        // call.
        boolean hdrOn = ((Boolean) hdr.getValue()).booleanValue();
        kn1 fileUri = this.fileUri;
        kn1 onAllowSelect = this.onAllowSelect;
        kn1 onBlockSelect = this.onBlockSelect;

        if (hdrOn) {
            // Folder section
            FolderContent folderContent = new FolderContent(onFolderPick, folderLabel, fileUri, blockFileUri, (byte) 1);
            e91.W(scope, "folder", new x10(1415688439, true, folderContent));

            // Without a Uri, only hdr_app and folder remain from this section.
            if ((Uri) fileUri.getValue() != null) {
                e91.W(scope, "auto", SenderFilterItems.autoItem);
                e91.W(scope, "list_hdr", SenderFilterItems.listHeaderItem);
                FilePickContent filePickContent = new FilePickContent(allowPicker, (byte) 0);
                e91.W(scope, "pick_file", new x10(5935498, true, filePickContent));

                // senders, not allowList, decides between chips and none. With 3 senders and an
                // empty allowList, the output is chips followed by nomatch.
                if (!senders.isEmpty()) {
                    FilterRowContent filterRow = new FilterRowContent(allowExpanded, allowSearch, (byte) 2);
                    e91.W(scope, "chips", new x10(1147695597, true, filterRow));
                }

                if (senders.isEmpty()) {
                    e91.W(scope, "none", SenderFilterItems.noneItem);
                } else {
                    List allow = this.allowList;
                    if (allow.isEmpty()) {
                        e91.W(scope, "nomatch", SenderFilterItems.noMatchItem);
                    } else {
                        // The count comes from allow.size(), and the factory, selector and row
                        // content are all built over the same allow list. Tags 23, 4, 1 and 0
                        // separate them from the block list's 24, 5, 2 and 1.
                        ItemKeyFactory keyFactory = new ItemKeyFactory((byte) 23);
                        int count = allow.size();
                        ItemsFactory factory = new ItemsFactory(keyFactory, allow, (byte) 4);
                        ItemKeySelector contentFactory = new ItemKeySelector(allow, (byte) 1);
                        SenderRowContent rowContent = new SenderRowContent(allow, onAllowSelect, onBlockSelect, (byte) 0);
                        scope.X(count, factory, contentFactory, new x10(802480018, true, rowContent));
                    }
                }
            }
        }

        // Block section
        kn1 blEnabledDup = this.blockEnabled;
        kn1 hdrDup = this.hdrEnabled;
        FilterRowContent blockFilterRow = new FilterRowContent(blEnabledDup, hdrDup, (byte) 3);
        e91.W(scope, "hdr_bl", new x10(-1000955437, true, blockFilterRow));

        // The Boolean is unboxed directly, so a null value would throw NullPointerException.
        if ((Boolean) blEnabledDup.getValue()) {
            BlockListBody blBody = new BlockListBody(blockSearch, blockListState, viewModel, fileUri, context, blockPicker, blockDeletePicker);
            e91.W(scope, "bl_body", new x10(1884661806, true, blBody));

            // Gated by the same fileUri as the allow list; blockFileUri only reaches the folder
            // content.
            if ((Uri) fileUri.getValue() != null) {
                e91.W(scope, "bl_list_hdr", SenderFilterItems.blockListHeaderItem);
                List bl = this.blockList;
                if (bl.isEmpty()) {
                    e91.W(scope, "bl_none", SenderFilterItems.blockNoneItem);
                } else {
                    ItemKeyFactory keyFactory2 = new ItemKeyFactory((byte) 24);
                    int count2 = bl.size();
                    ItemsFactory factory2 = new ItemsFactory(keyFactory2, bl, (byte) 5);
                    ItemKeySelector contentFactory2 = new ItemKeySelector(bl, (byte) 2);
                    SenderRowContent blRowContent = new SenderRowContent(bl, onAllowSelect, onBlockSelect, (byte) 1);
                    // Reuses the x10 id 802480018 from the allow list's rows, told apart by
                    // SenderRowContent tag 1.
                    scope.X(count2, factory2, contentFactory2, new x10(802480018, true, blRowContent));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
