// Stand-in for the store's billing service, which can't be had here. It answers unpaid: connecting
// reports that nothing is purchased, and every purchase reports BILLING_UNAVAILABLE. It never reports
// a purchase.
package games.moisoni.google_iab;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import games.moisoni.google_iab.models.BillingResponse;

public class BillingConnector {
    private final Handler main = new Handler(Looper.getMainLooper());
    private List<String> consumableIds = new ArrayList<>();
    private BillingEventListener listener;
    private boolean logging;

    public BillingConnector(Context context, String base64Key) {
    }

    public BillingConnector setConsumableIds(List<String> consumableIds) {
        this.consumableIds = consumableIds;
        return this;
    }

    public BillingConnector autoAcknowledge() {
        return this;
    }

    public BillingConnector autoConsume() {
        return this;
    }

    public BillingConnector enableLogging() {
        logging = true;
        return this;
    }

    /** The answer comes on the main looper, after the caller has set its listener. */
    public BillingConnector connect() {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPurchasedProductsFetched(Collections.emptyList());
                }
            }
        });
        return this;
    }

    public void setBillingEventListener(BillingEventListener listener) {
        this.listener = listener;
    }

    public void purchase(Activity activity, final String skuId) {
        final BillingResponse response = new BillingResponse(BillingResponse.ErrorType.BILLING_UNAVAILABLE,
                "No store here: " + skuId + " can't be bought", 3);
        if (logging) {
            Log.d("BillingConnector", response.getDebugMessage() + " (consumable: " + consumableIds.contains(skuId) + ")");
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onBillingError(BillingConnector.this, response);
                }
            }
        });
    }
}
