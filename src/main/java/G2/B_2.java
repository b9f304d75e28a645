package G2;

/**
 * Supplies a flag value.
 */
public interface B_2 {
    Object zza();
}
