// Stand-in for the Flutter embedding's FlutterActivity: creates the engine's messenger and lets the app configure it.
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public abstract class BaseActivity extends Activity {
  public ChannelMessenger messenger;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    messenger = new ChannelMessenger();
    // FlutterActivity's default also registers generated plugins; this default registers none.
    configureFlutterEngine(messenger);
  }

  // Called once the engine is up, so the app can register its platform channels.
  public void configureFlutterEngine(ChannelMessenger messenger) {}
}
