/*
 * Fills a session builder from a use case. When the use case has a default configuration, its c, d
 * and b values seed the builder; otherwise an empty option set and -1 are used. The use case's
 * p.a_2.C and p.a_2.G entries then set the id and the capture callback, using those seeds only as
 * fallbacks.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.HashSet;

public class Camera2ConfigBuilder implements y.g0_2.b_2 {

    public static final Camera2ConfigBuilder INSTANCE = new Camera2ConfigBuilder();

    @Override
    public void a(y.y1_2<?> useCase,
                  y.g0_2.a_2 sessionBuilder) {
        y.g0_2 defaultConfig = useCase.x();
        y.i0_2 options = y.i1_2.D;

        // an empty configuration is built here and then discarded
        HashSet emptySet = new HashSet<>();
        y.e1_2 emptyOptions = y.e1_2.G();
        ArrayList emptyList = new ArrayList<>();
        y.v1_2 emptyBundle = y.f1_2.c();
        ArrayList setCopy = new ArrayList<>(emptySet);
        y.i1_2 optionsCopy = y.i1_2.F(emptyOptions);
        ArrayMap map = new ArrayMap<>();
        for (String key : emptyBundle.b()) {
            map.put(key, emptyBundle.a(key));
        }
        y.v1_2 bundleCopy = new y.v1_2(map);
        int captureConfigId = -1;
        new y.g0_2(setCopy, optionsCopy, -1, emptyList, false, bundleCopy, null);

        // Without a default config, options stay y.i1_2.D and captureConfigId stays -1, so the
        // lookup below falls back to -1.
        if (defaultConfig != null) {
            captureConfigId = defaultConfig.c;
            sessionBuilder.a(defaultConfig.d);
            options = defaultConfig.b;
        }
        // The chosen options, default or fallback, pass through y.e1_2.H before being stored in b.
        sessionBuilder.b = y.e1_2.H(options);

        sessionBuilder.c =
                (Integer) useCase.c(p.a_2.C, captureConfigId);
        i0_2 callbacks = new i0_2();
        // A new i0_2 is used only when the use case sets no callback under p.a_2.G.
        CameraCaptureSession.CaptureCallback callback =
                useCase.c(p.a_2.G, callbacks);
        sessionBuilder.b(new m1_2(callback));

        sessionBuilder.c(
                v.i_2.a_2.d(useCase).c());
    }
}
