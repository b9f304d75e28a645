/*
 * Holds one store product's id, title, description and price text as fields set once at
 * construction.
 */
package billing;

/**
 * The store's details of one product.
 */
public final class ProductEntry {
    public final String productId;
    public final String title;
    public final String description;
    /**
     * The price is kept as text, not as a number.
     */
    public final String formattedPrice;

    public ProductEntry(String productId, String title, String description, String formattedPrice) {
        this.productId = productId;
        this.title = title;
        this.description = description;
        this.formattedPrice = formattedPrice;
    }
}
