package games;

import java.util.List;

/**
 * The products a details query returned.
 */
public final class ProductResponse {
    public final List products;

    public ProductResponse(List products) {
        this.products = products;
    }
}
