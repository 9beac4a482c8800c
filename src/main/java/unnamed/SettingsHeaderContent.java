/*
 * Captures every argument of SettingsUiKt.Header at construction and replays them each time the
 * content function is invoked with a Composer, returning Unit. The fields are final, so new values
 * need a new instance.
 */
package unnamed;

import java.util.ArrayList;

public final class SettingsHeaderContent implements ContentFunction {
	public final SenderEntry settings;
	public final boolean showPreferChar;
	public final boolean showUseSmsc;
	public final String smsc;
	/**
	 * The list is passed to Header as the same object, so later changes to it are seen on the next
	 * invoke.
	 */
	public final ArrayList prefLabel;
	public final boolean showBlockUnknown;
	public final boolean blockUnknown;
	public final ActionCallback settingsEntryPoint;
	public final ActionCallback groups;
	public final ActionCallback logsEntryPoint;
	public final ActionCallback contactsEntryPoint;
	public final ActionCallback permissionsEntryPoint;
	public final ActionCallback dataBackupEntryPoint;
	public final ActionBlock callsBlockingEntryPoint;

	/**
	 * The changed parameter is accepted but not stored, so it has no effect.
	 */
	public SettingsHeaderContent(final SenderEntry settings, final boolean showPreferChar, final boolean showUseSmsc, final String smsc, final ArrayList prefLabel, final boolean showBlockUnknown, final boolean blockUnknown, final ActionCallback settingsEntryPoint, final ActionCallback groups, final ActionCallback logsEntryPoint, final ActionCallback contactsEntryPoint, final ActionCallback permissionsEntryPoint, final ActionCallback dataBackupEntryPoint, final ActionBlock callsBlockingEntryPoint, final int changed) {
		this.settings = settings;
		this.showPreferChar = showPreferChar;
		this.showUseSmsc = showUseSmsc;
		this.smsc = smsc;
		this.prefLabel = prefLabel;
		this.showBlockUnknown = showBlockUnknown;
		this.blockUnknown = blockUnknown;
		this.settingsEntryPoint = settingsEntryPoint;
		this.groups = groups;
		this.logsEntryPoint = logsEntryPoint;
		this.contactsEntryPoint = contactsEntryPoint;
		this.permissionsEntryPoint = permissionsEntryPoint;
		this.dataBackupEntryPoint = dataBackupEntryPoint;
		this.callsBlockingEntryPoint = callsBlockingEntryPoint;
	}

	@Override
	public final Object invoke(final Object composer, final Object changed) {
		// The first argument must be a Composer, or the cast throws.
		Composer it = (Composer)composer;
		// The flags for Header come from mixBits(1), not from the changed argument of invoke, so
		// the caller's value is ignored.
		int flags = TextAndFontUtils.mixBits(1);
		SettingsUiKt.Header(this.settings, this.showPreferChar, this.showUseSmsc, this.smsc, this.prefLabel, this.showBlockUnknown, this.blockUnknown, this.settingsEntryPoint, this.groups, this.logsEntryPoint, this.contactsEntryPoint, this.permissionsEntryPoint, this.dataBackupEntryPoint, this.callsBlockingEntryPoint, it, flags);
		return Unit.INSTANCE;
	}
}
