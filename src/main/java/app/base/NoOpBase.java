package app.base;

import com.volcengine.mobsecBiz.matrix.pgla;

/**
 * Base component whose hooks are all empty.
 */
public abstract class NoOpBase extends pgla {

    /**
     * Empty by design; calling it at any point has no effect.
     */
    public static final void noopInit() {
        // Intentionally empty.
    }

    public static final void noopRelease() {
        // Intentionally empty.
    }

    public strictfp void noopStart() {
        // Intentionally empty.
    }
}
