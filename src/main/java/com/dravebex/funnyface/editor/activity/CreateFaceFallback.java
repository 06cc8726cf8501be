package com.dravebex.funnyface.editor.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Fallback of CreateFaceInterstitialCallback when no interstitial shows: opens the picker the same way. */
public final class CreateFaceFallback extends Lambda implements Function0 {
    public final MainActivity activity;

    public CreateFaceFallback(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return new CreateFaceInterstitialCallback(activity).invoke();
    }
}
