// Stand-in for the card view library's shadow metrics (RoundRectDrawableWithShadow's statics).
package cardview;

public final class ShadowMetrics {
    public static final double COS_45 = Math.cos(Math.toRadians(45));
    static final float SHADOW_MULTIPLIER = 1.5f;

    private ShadowMetrics() {
    }

    public static float calculateVerticalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            return (float) (maxShadowSize * SHADOW_MULTIPLIER + (1 - COS_45) * cornerRadius);
        }
        return maxShadowSize * SHADOW_MULTIPLIER;
    }

    public static float calculateHorizontalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            return (float) (maxShadowSize + (1 - COS_45) * cornerRadius);
        }
        return maxShadowSize;
    }
}
