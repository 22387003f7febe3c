// Stand-in for the billing library's event listener.
package games.moisoni.google_iab;

import java.util.List;

import games.moisoni.google_iab.models.BillingResponse;
import games.moisoni.google_iab.models.PurchaseInfo;
import games.moisoni.google_iab.models.SkuInfo;

public interface BillingEventListener {
    void onProductsFetched(List<SkuInfo> skuDetails);

    void onPurchasedProductsFetched(List<PurchaseInfo> purchases);

    void onProductsPurchased(List<PurchaseInfo> purchases);

    void onPurchaseAcknowledged(PurchaseInfo purchase);

    void onPurchaseConsumed(PurchaseInfo purchase);

    void onBillingError(BillingConnector billingConnector, BillingResponse response);
}
