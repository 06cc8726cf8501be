// Stand-in for Google measurement's supplier interface (zza gives the value).
package z6;

public interface g1_2 {
    Object zza_2();
}
