// Stand-in for CameraX's AutoValue_CameraState: the value class of a camera state.
package w;

import java.util.Objects;

public final class d_2 extends q_2 {

    private final int type;
    private final q_2.a_2 error;

    public d_2(int type, q_2.a_2 error) {
        this.type = type;
        this.error = error;
    }

    @Override
    public int a() {
        return type;
    }

    @Override
    public q_2.a_2 b() {
        return error;
    }

    @Override
    public boolean equals(Object o) {
        // Equals only another d_2; AutoValue's equals takes any CameraState with equal values.
        return o instanceof d_2 && ((d_2) o).type == type && Objects.equals(((d_2) o).error, error);
    }

    @Override
    public int hashCode() {
        return type * 31 + Objects.hashCode(error);
    }

    @Override
    public String toString() {
        return "CameraState{type=" + type + ", error=" + error + "}";
    }
}
