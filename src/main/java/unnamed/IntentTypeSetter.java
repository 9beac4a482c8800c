/*
 * Picks the argument for a ResultLauncher from a one-byte kind, so a single Action2 class can
 * start any of ten launches. The argument is a MIME type array, a picker config from RecordCodec,
 * a file name or a permission name.
 */
package unnamed;

public final class IntentTypeSetter implements Action2 {
    public final byte kind;
    public final ResultLauncher intent;

    public IntentTypeSetter(ResultLauncher intent, byte i) {
        this.kind = i;
        this.intent = intent;
    }

    @Override
    public final Object execute() {
        // Kinds 2 and 6 send the same XML type array, and kinds 1 and 7 both call
        // RecordCodec.createPickerConfig. Any other byte, including a negative one, takes the
        // default branch and launches with the audio type.
        switch (this.kind) {
            case 0:
                this.intent.launch(new String[]{"application/json", "text/plain", "application/octet-stream"});
                return a83.a;
            case 1:
                this.intent.launch(RecordCodec.createPickerConfig());
                return a83.a;
            case 2:
                this.intent.launch(new String[]{"text/xml", "application/xml", "*/*"});
                return a83.a;
            case 3:
                this.intent.launch("calbenex_translation_template.xml");
                return a83.a;
            case 4:
                this.intent.launch("android.permission.READ_CONTACTS");
                return a83.a;
            case 5:
                this.intent.launch(new String[]{"*/*"});
                return a83.a;
            case 6:
                this.intent.launch(new String[]{"text/xml", "application/xml", "*/*"});
                return a83.a;
            case 7:
                this.intent.launch(RecordCodec.createPickerConfig());
                return a83.a;
            case 8:
                this.intent.launch("android.permission.RECORD_AUDIO");
                return a83.a;
            default:
                this.intent.launch("audio/*");
                return a83.a;
        }
    }
}
