// Stand-in for a Google Mobile Ads listener interface: b is its callback.
package q6;

public interface hp0 {
    void b();
}
