package com.dravebex.funnyface.editor.activity;

import android.content.Intent;

import basics.Unit;

import callbacks.Callback;

import intrinsics.LambdaBase;

public final class OpenCreationsAction extends LambdaBase implements Callback {
    public final MainActivity activity;

    public OpenCreationsAction(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Opens MyCreationActivity with no extras and no interstitial, unlike CreateFaceAction.
        this.activity.startActivity(new Intent(this.activity, (Class<?>) MyCreationActivity.class));
        return Unit.INSTANCE;
    }
}
