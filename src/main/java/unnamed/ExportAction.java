/*
 * Runs one of two fixed actions picked by the mode byte given at construction, and both return
 * Unit. Mode 0 clears the shared boolean state, puts ExportPending into the settings' default
 * filter state and calls export with a fixed JSON file name. Every other mode clears the same
 * state, puts ImportPending into the none filter state and calls the array overload of export with
 * three MIME types.
 */
package unnamed;

public final class ExportAction implements ActionCallback {

    public final byte mode;
    public final SenderListViewModel settings;
    public final FileExporter files;
    public final MutableState store;

    public ExportAction(SenderListViewModel settings, FileExporter files, MutableState store,
                        byte mode) {
        this.mode = mode;
        this.settings = settings;
        this.files = files;
        this.store = store;
    }

    @Override
    public final Object execute() {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        MutableState store = this.store;
        FileExporter files = this.files;
        SenderListViewModel settings = this.settings;
        switch (mode) {
            case 0:
                BlockBackupUi.setBooleanState(store, false);
                ObservableState observableState = settings.defaultFilterState;
                // The expected value passed is null, and the export call below runs whatever
                // compareAndSet does.
                observableState.compareAndSet(null, ExportPending.INSTANCE);
                files.export("calbenex_engellenenler.json");
                return unit;
            default:
                BlockBackupUi.setBooleanState(store, false);
                ObservableState observableState2 = settings.noneFilterState;
                observableState2.compareAndSet(null, ImportPending.INSTANCE);
                files.export(new String[]{"application/json", "text/plain", "application/octet-stream"});
                return unit;
        }
    }
}
