// Stand-in for a control value (break, continue, return) of Google measurement's script
// interpreter: a statement's outcome, not a data value.
package v6;

public final class f_2 implements n_2 {

    public final String kind;
    public final n_2 value;

    public f_2(String kind, n_2 value) {
        this.kind = kind;
        this.value = value;
    }

    /** A control outcome is not a data value: it counts as false. */
    @Override
    public Boolean f() {
        return Boolean.FALSE;
    }
}
