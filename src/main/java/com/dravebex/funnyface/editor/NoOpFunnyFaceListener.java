package com.dravebex.funnyface.editor;

/**
 * Listener that does nothing when called.
 */
public final class NoOpFunnyFaceListener implements FunnyFace.OnShowAdCompleteListener {
    /**
     * Ignores completion, for callers that must pass a listener.
     */
    @Override
    public final void onComplete() {
    }
}
