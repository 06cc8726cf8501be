package startup;

import app.ads.InitializationStatus;
import app.ads.OnInitializationCompleteListener;

/**
 * The app's ads-initialised listener: FunnyFace queues it when it initialises the ads SDK, and it
 * keeps the status the SDK reports.
 */
public final class InitListener implements OnInitializationCompleteListener {
    public InitializationStatus status;

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        status = initializationStatus;
    }
}
