/*
 * A no-argument Kotlin function tied to one MainActivity. Each invoke passes that activity's
 * showInterstitial a create-face callback and a fallback, both built on the same activity, and
 * returns Unit.
 */
package com.dravebex.funnyface.editor.activity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CreateFaceAction extends Lambda implements Function0 {
    public final MainActivity activity;

    public CreateFaceAction(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.showInterstitial(new CreateFaceInterstitialCallback(this.activity), new CreateFaceFallback(this.activity));
        return Unit.INSTANCE;
    }
}
