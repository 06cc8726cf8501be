// Stand-in for a consumer interface (accept one value).
package wa;

public interface a_2 {
    void accept(Object value);
}
