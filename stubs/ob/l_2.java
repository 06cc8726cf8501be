// Stand-in for a one-argument function (d applies it).
package ob;

public interface l_2 {
    Object d(Object argument);
}
