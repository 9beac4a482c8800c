/*
 * Holds one of two behaviours, fixed by which constructor ran. Kind 0 sets scale, alpha and
 * transform origin on a LayerScope from focus and animation values. Kind 1 handles a tap on a text
 * field: it gets focus or shows the keyboard, then places the cursor or passes the position to a
 * selection model. The four Object fields are shared slots whose types depend on kind, and invoke
 * casts them back to match.
 */
package unnamed;

public final class FieldLayerAction implements ActionBlock {
	public final byte kind;
	public final Object collapseTransition;
	public final Object focusSlant;
	public final boolean isFocused;
	public final Object focusProgress;
	public final Object lensEffect;

	public FieldLayerAction(final boolean isFocused, final CollapseTransition collapseTransition, final MutableState focusSlant, final AnimatedValue focusProgress, final AnimatedValue lensEffect) {
		this.kind = 0;
		this.isFocused = isFocused;
		this.collapseTransition = collapseTransition;
		this.focusSlant = focusSlant;
		this.focusProgress = focusProgress;
		this.lensEffect = lensEffect;
	}

	/**
	 * Kind 1 puts the field state, requester, selection model and translator into slots named for
	 * kind 0, and the default branch of invoke reads them back in the same order.
	 */
	public FieldLayerAction(final FieldState fieldState, final FocusRequester focusRequester, final boolean isFocused, final SmsViewModel selectionModel, final OffsetTranslator offsetTranslator) {
		this.kind = 1;
		this.collapseTransition = fieldState;
		this.focusSlant = focusRequester;
		this.isFocused = isFocused;
		this.focusProgress = selectionModel;
		this.lensEffect = offsetTranslator;
	}

	@Override
	public final Object invoke(final Object argument) {
		switch(this.kind) {
			case 0: {
				LayerScope layer = (LayerScope)argument;
				TransitionState collapsed = ((CollapseTransition)this.collapseTransition).state;
				ValueDelegate slant = (MutableState)this.focusSlant;
				ValueDelegate progress = (ValueDelegate)this.focusProgress;
				ValueDelegate lens = (ValueDelegate)this.lensEffect;
				// When focused, scale and alpha follow the collapse state: 1 when it is true,
				// otherwise 0.8 for scale and 0 for alpha. When not focused, they come from the
				// progress and lens values.
				layer.setScaleX(!this.isFocused ? ((Number)progress.getValue()).floatValue() : ((Boolean)collapsed.getValue()).booleanValue() ? 1.0F : 0.8F);
				layer.setScaleY(this.isFocused ? (((Boolean)collapsed.getValue()).booleanValue() ? 1.0F : 0.8F) : ((Number)progress.getValue()).floatValue());
				layer.setAlpha(this.isFocused ? (((Boolean)collapsed.getValue()).booleanValue() ? 1.0F : 0.0F) : ((Number)lens.getValue()).floatValue());
				layer.setTransformOrigin(((LayerOrigin)slant.getValue()).value);
				return Unit.INSTANCE;
			}
			default: {
				FieldState state = (FieldState)this.collapseTransition;
				FocusRequester focusRequester = (FocusRequester)this.focusSlant;
				SmsViewModel selectionModel = (SmsViewModel)this.focusProgress;
				OffsetTranslator offsets = (OffsetTranslator)this.lensEffect;
				ColorValue position = (ColorValue)argument;
				// Without focus the tap only requests it; with focus it shows the keyboard if one
				// is attached.
				if (!state.hasFocus()) {
					FocusRequester.requestFocus(focusRequester);
				} else {
					KeyboardController keyboard = state.keyboardController;
					if (keyboard != null) {
						((PlatformKeyboard)keyboard).show();
					}
				}

				// Placement runs only when the field has focus and the isFocused flag is set; in
				// Selection handle mode the position goes to the selection model instead.
				if (state.hasFocus() && this.isFocused) {
					if (state.getHandleState() != HandleState.Selection) {
						TextLayoutProxy layout = state.getLayoutProxy();
						if (layout != null) {
							long packed = position.value;
							EditState editState = state.editState;
							ValueCallback onValueChange = state.onValueChange;
							// The tap position becomes a layout offset, and the translator then
							// maps it back to an offset in the original text.
							int offset = offsets.toOriginal(layout.getOffsetForPosition(packed, true));
							// Collapse the selection to the tapped offset
							onValueChange.invoke(FieldValue.copy((FieldValue)editState.value, null, TextAndFontUtils.packRange(offset, offset), 5));
							// The handle switches to Cursor only for non-empty text, so an empty
							// field keeps its earlier handle state.
							if (((ListModel)state.textDelegate.text).text.length() > 0) {
								HandleState cursor = HandleState.Cursor;
								state.handleState.setValue(cursor);
							}
						}
					} else {
						selectionModel.select(position);
					}
				}

				return Unit.INSTANCE;
			}
		}
	}
}
