// Stand-in for a value of Google measurement's script interpreter: f() is its truth value.
package v6;

public interface n_2 {
    Boolean f();
}
