/*
 * Turns a product list reply into a map from product id to ProductInfo and always hands that map
 * to the listener, even when it is empty. Each response value must be a map with "title" and
 * "price". Entries that fail to parse or have price 0 are skipped. A value that is not a map
 * aborts the loop but keeps the products gathered so far, and a failed request yields an empty
 * map.
 */
package billing;

import java.util.HashMap;
import java.util.Map;

import amt.GameServicesRequests;
import com.evriren.AMTActivity;

public final class ProductListParser implements GameServicesRequests.ResultCallback
{
    public final YooKassaBilling.ProductInfoCallback listener;

    public ProductListParser(YooKassaBilling.ProductInfoCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(boolean isSuccess, Map<String, Object> response, int error, String errorText) {
        HashMap<String, YooKassaBilling.ProductInfo> products = new HashMap<>();

        if (isSuccess) {
            try {
                for (Map.Entry<String, Object> entry : response.entrySet()) {
                    String productId = entry.getKey();
                    Map<String, Object> infoMap = (Map<String, Object>) entry.getValue();
                    YooKassaBilling.ProductInfo info = new YooKassaBilling.ProductInfo();

                    try {
                        info.title = infoMap.get("title").toString();
                        // Price must be whole-number text: "149" parses, while "149.5" throws
                        // NumberFormatException and the product is skipped.
                        info.price = Integer.valueOf(infoMap.get("price").toString());

                        // Free products are not offered.
                        if (info.price == 0) {
                            continue;
                        }
                    } catch (Exception e) {
                        String id = productId == null ? "null" : productId;
                        AMTActivity.logDebug("amt_Bil", "Fail to parse product info for " + id);
                        continue;
                    }

                    products.put(productId, info);
                }
            } catch (Exception e) {
                AMTActivity.showDebugMessage("Fail to parse available items! Exception: " + e.getLocalizedMessage());
            }
        } else {
            AMTActivity.showDebugMessage("Fail to request available items! errorCode: " + error + ", errorText: " + errorText);
        }

        listener.onProductsLoaded(products);
    }
}
