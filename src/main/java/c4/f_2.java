package c4;

import d4.e_2;

/**
 * Told when remote config has been updated, with the update.
 */
public interface f_2 {
    void a(String source, e_2 update);
}
