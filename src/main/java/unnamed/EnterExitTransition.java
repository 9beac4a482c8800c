/*
 * Chooses the fade animation spec for a visibility transition segment. Entering (PreEnter to
 * Visible) uses the enter spec's fade, exiting (Visible to PostExit) uses the exit spec's fade,
 * and every other segment gets AnimDefaults.defaultSpec.
 */
package unnamed;

public final class EnterExitTransition extends LambdaBase implements ActionBlock {
    public final EnterSpec enterState;
    public final ExitSpec exitState;

    public EnterExitTransition(EnterSpec enter, ExitSpec exit) {
        super(1);
        this.enterState = enter;
        this.exitState = exit;
    }

    @Override
    public final Object invoke(Object obj) {
        TransitionSegment animatedContentTransitionScope = (TransitionSegment) obj;
        VisibilityPhase enterState = VisibilityPhase.PreEnter;
        VisibilityPhase visible = VisibilityPhase.Visible;
        if (animatedContentTransitionScope.isTransitioning(enterState, visible)) {
            FadeSpec enter = this.enterState.data.fade;
            // A missing fade, or a fade without its own spec, falls back to the default spec, so
            // invoke never returns null from this branch.
            if (enter != null) {
                AnimSpec animationSpec = enter.animationSpec;
                if (animationSpec != null) {
                    return animationSpec;
                }
            }
            return AnimDefaults.defaultSpec;
        }
        // This is tested only after the enter test fails, so a segment that matched both would get
        // the enter spec.
        if (animatedContentTransitionScope.isTransitioning(visible, VisibilityPhase.PostExit)) {
            FadeSpec exit = this.exitState.data.fade;
            if (exit != null) {
                AnimSpec animationSpec2 = exit.animationSpec;
                if (animationSpec2 != null) {
                    return animationSpec2;
                }
            }
            return AnimDefaults.defaultSpec;
        }
        return AnimDefaults.defaultSpec;
    }
}
