/*
 * Runs one of three settings actions chosen by kind, each starting with the onStart callback. Kind
 * 0 toggles call blocking. Every other kind marks the screen busy and launches a
 * StateLoaderCoroutine in the screen's scope, with mode 0 for kind 1 and mode 1 otherwise.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Build;

import com.calbenex.app.R;

public final class SettingsAction implements ActionCallback {
	public final byte kind;
	public final ActionCallback onStart;
	public final SettingsScreen state;

	public SettingsAction(final ActionCallback onStart, final SettingsScreen state, final byte kind) {
		this.kind = kind;
		this.onStart = onStart;
		this.state = state;
	}

	@Override
	public final Object invoke() {
		switch(this.kind) {
			case 0:
				this.onStart.invoke();
				SettingsScreen settings = this.state;
				// Turning blocking off is written to shared preferences and mirrored in state.
				// Turning it on sets requestRole on API level 29 and above, and shows a message
				// below that level.
				if ((Boolean)settings.blockCallsEnabled.getValue()) {
					SharedPreferences.Editor editor = settings.context.getSharedPreferences("calbenex_prefs", 0).edit();
					editor.putBoolean("block_calls_enabled", false);
					editor.apply();
					settings.blockCallsEnabled.setValue(Boolean.FALSE);
				} else if (Build.VERSION.SDK_INT < 29) {
					Integer message = R.string.calls_block_unavailable;
					settings.message.setValue(message);
				} else {
					settings.requestRole.setValue(Boolean.TRUE);
				}

				return Unit.INSTANCE;
			case 1:
				this.onStart.invoke();
				this.state.busy.setValue(Boolean.TRUE);
				CoroutineLauncher.launch(this.state.scope, null, null, new StateLoaderCoroutine(this.state, null, (byte)0), 3);
				return Unit.INSTANCE;
			default:
				this.onStart.invoke();
				this.state.busy.setValue(Boolean.TRUE);
				CoroutineLauncher.launch(this.state.scope, null, null, new StateLoaderCoroutine(this.state, null, (byte)1), 3);
				return Unit.INSTANCE;
		}
	}
}
