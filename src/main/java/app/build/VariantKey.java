package app.build;

import utils.BitUtil;

import java.util.Arrays;

public final class VariantKey {

    public final GameVariant variant;
    public final LanguageRegion config;

    public VariantKey(GameVariant variant, LanguageRegion config) {
        this.variant = variant;
        this.config = config;
    }

    /**
     * Two keys are equal only if they are the same class and both the variant and the config
     * match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || this.getClass() != o.getClass()) return false;
        VariantKey that = (VariantKey) o;
        return BitUtil.areEqual(this.variant, that.variant) && BitUtil.areEqual(this.config, that.config);
    }

    /**
     * Hashes the same two fields that equals compares. Arrays.hashCode accepts null elements.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{variant, config});
    }
}
