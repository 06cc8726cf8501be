package q6;

// Stand-in for the Google Mobile Ads mediation adapter creator handed to the ads service (no
// adapters exist here).
public final class x00 {
}
