// Stand-in for the in_app_purchase plugin's Pigeon InAppPurchaseCallbackApi.
package unnamed;

public final class PurchaseCallbackApi {
  public static final CodecHolder codecHolder = new CodecHolder();
  public final ChannelMessenger messenger;

  public PurchaseCallbackApi(ChannelMessenger messenger) {
    this.messenger = messenger;
  }

  public static final class CodecHolder {
    /**
     * Method codec; Pigeon uses a message codec.
     */
    public ChannelCodec value() {
      return DefaultMethodCodec.INSTANCE;
    }
  }
}
