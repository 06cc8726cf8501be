/*
 * A Kotlin no-argument function that starts ImagePickerActivity from MainActivity with request
 * code 103 and returns Unit. CreateFaceFallback builds one of these and invokes it, so both paths
 * open the picker the same way.
 */
package com.dravebex.funnyface.editor.activity;

import android.content.Intent;

import com.image.picker.activity.ImagePickerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Opens the image picker for result 103 (MainActivity turns its result into FaceActivity). */
public final class CreateFaceInterstitialCallback extends Lambda implements Function0 {
    public final MainActivity activity;

    public CreateFaceInterstitialCallback(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        activity.startActivityForResult(new Intent(activity, ImagePickerActivity.class), 103);
        return Unit.INSTANCE;
    }
}
