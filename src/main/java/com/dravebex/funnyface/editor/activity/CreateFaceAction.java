package com.dravebex.funnyface.editor.activity;

import basics.Unit;

import callbacks.Callback;

import intrinsics.LambdaBase;

public final class CreateFaceAction extends LambdaBase implements Callback {
    public final MainActivity activity;

    public CreateFaceAction(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // The primary and fallback callbacks both get the same activity. Unit is returned once
        // showInterstitial returns.
        this.activity.showInterstitial(new CreateFaceInterstitialCallback(this.activity), new CreateFaceFallback(this.activity));
        return Unit.INSTANCE;
    }
}
