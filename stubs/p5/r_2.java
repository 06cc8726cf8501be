package p5;

import q6.br;

// Stand-in for the Google Mobile Ads client singleton (d) and its flag reader (c).
public final class r_2 {
    public static final r_2 d = new r_2();

    public final Flags c = new Flags();

    public static final class Flags {
        public Object a(br flag) {
            return flag.value;
        }
    }
}
