// Stand-in for a Google Mobile Ads consumer interface: d applies it to one listener.
package q6;

public interface jr0 {
    void d(Object target);
}
