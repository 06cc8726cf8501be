// Stand-in for a Google Mobile Ads internal mapper: one class for several small functions, picked
// by kind; the app code only builds it.
package q6;

public final class cg0 {

    public final int kind;

    public cg0(int kind) {
        this.kind = kind;
    }
}
