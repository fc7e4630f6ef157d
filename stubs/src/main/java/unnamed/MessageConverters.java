// Stand-in for the in_app_purchase plugin's Translator: billing objects to Pigeon messages.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MessageConverters {
  public static Map toResponseMessage(BillingResponse billingResult) {
    return Map.of("responseCode", billingResult.responseCode);
  }

  public static List toPurchaseMessages(List purchases) {
    // Purchases pass through unconverted, unlike the plugin's Translator.
    return purchases == null ? new ArrayList() : new ArrayList(purchases);
  }
}
