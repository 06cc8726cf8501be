// Stand-in for CameraX's CameraCaptureMetaData.AwbState.
package y;

public enum o_2 {
    UNKNOWN, INACTIVE, METERING, CONVERGED, LOCKED
}
