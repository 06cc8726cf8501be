// Stand-in for CameraX's CameraCaptureMetaData.AeState.
package y;

public enum m_2 {
    UNKNOWN, INACTIVE, SEARCHING, FLASH_REQUIRED, CONVERGED, LOCKED
}
