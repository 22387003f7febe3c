// Stand-in for the billing library's purchase record; the stand-in connector never makes one, a test may.
package games.moisoni.google_iab.models;

public class PurchaseInfo {
    private final String sku;
    private final String orderId;
    private final String purchaseToken;

    public PurchaseInfo(String sku, String orderId, String purchaseToken) {
        this.sku = sku;
        this.orderId = orderId;
        this.purchaseToken = purchaseToken;
    }

    public String getSku() {
        return sku;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
