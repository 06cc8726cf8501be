/*
 * A no-argument Kotlin function tied to one MainActivity. Each invoke starts MyCreationActivity
 * from it with an explicit Intent that carries no extras, then returns Unit as Function0 requires.
 */
package com.dravebex.funnyface.editor.activity;

import android.content.Intent;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OpenCreationsAction extends Lambda implements Function0 {
    public final MainActivity activity;

    public OpenCreationsAction(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.startActivity(new Intent(this.activity, MyCreationActivity.class));
        return Unit.INSTANCE;
    }
}
