// Stand-in for the billing library's error answer.
package games.moisoni.google_iab.models;

public class BillingResponse {
    public enum ErrorType {
        CLIENT_NOT_READY, CLIENT_DISCONNECTED, SKU_NOT_EXIST, CONSUME_ERROR, ACKNOWLEDGE_ERROR,
        ACKNOWLEDGE_WARNING, FETCH_PURCHASED_PRODUCTS_ERROR, BILLING_ERROR, USER_CANCELED, SERVICE_UNAVAILABLE,
        BILLING_UNAVAILABLE, ITEM_UNAVAILABLE, DEVELOPER_ERROR, ERROR, ITEM_ALREADY_OWNED, ITEM_NOT_OWNED
    }

    private final ErrorType errorType;
    private final String debugMessage;
    private final int responseCode;

    public BillingResponse(ErrorType errorType, String debugMessage, int responseCode) {
        this.errorType = errorType;
        this.debugMessage = debugMessage;
        this.responseCode = responseCode;
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    public String getDebugMessage() {
        return debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
