// Stand-in for a function value of Google measurement's script interpreter.
package v6;

public abstract class h_2 implements n_2, m_2 {

    /** A function is an object, so it is true. */
    @Override
    public Boolean f() {
        return Boolean.TRUE;
    }
}
