// Stand-in for a Google measurement flag accessor: r supplies the flag set (zza), whose g() reads
// the flag's current value.
package v6;

public final class kb_2 {

    public static final kb_2 r = new kb_2(new a_2(Boolean.FALSE));

    private final a_2 flags;

    public kb_2(a_2 flags) {
        this.flags = flags;
    }

    public a_2 zza() {
        return flags;
    }

    public static final class a_2 {
        public volatile Object value;

        public a_2(Object value) {
            this.value = value;
        }

        public Object g() {
            return value;
        }
    }
}
