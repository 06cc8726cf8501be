package card;

/**
 * How far a card's shadow reaches beyond its content, for a given elevation and corner radius.
 */
public final class ShadowMetrics {

    /** cos(45 degrees): the share of the corner radius that the rounded corner covers diagonally. */
    public static final double CORNER_FACTOR = Math.cos(Math.toRadians(45));

    /** The shadow reaches further below and above than at the sides. */
    public static final float SHADOW_MULTIPLIER = 1.5f;

    private ShadowMetrics() {
    }

    public static float verticalPadding(float elevation, float cornerRadius, boolean preventCornerOverlap) {
        if (preventCornerOverlap) {
            return (float) (elevation * SHADOW_MULTIPLIER + (1.0 - CORNER_FACTOR) * cornerRadius);
        }
        return elevation * SHADOW_MULTIPLIER;
    }

    public static float horizontalPadding(float elevation, float cornerRadius, boolean preventCornerOverlap) {
        if (preventCornerOverlap) {
            return (float) (elevation + (1.0 - CORNER_FACTOR) * cornerRadius);
        }
        return elevation;
    }
}
