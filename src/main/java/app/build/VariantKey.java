/*
 * Pairs a GameVariant with a LanguageRegion as a hashable key. GameVariant does not override
 * equals, so variants match only by identity, such as the shared static constants.
 */
package app.build;

import com.google.common.base.Objects;

import java.util.Arrays;

public final class VariantKey {

    public final GameVariant variant;
    public final LanguageRegion config;

    public VariantKey(GameVariant variant, LanguageRegion config) {
        this.variant = variant;
        this.config = config;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || this.getClass() != o.getClass()) return false;
        VariantKey that = (VariantKey) o;
        return Objects.equal(this.variant, that.variant) && Objects.equal(this.config, that.config);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal keys always share a hash.
        return Arrays.hashCode(new Object[]{variant, config});
    }
}
