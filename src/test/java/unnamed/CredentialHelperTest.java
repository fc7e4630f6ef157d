/*
 * Drives CredentialHelper end to end under Robolectric, which supplies the credential and
 * ActivityOptions framework classes. A request builder made from a data bundle gets one Google ID
 * option marked as needing a system provider, and the built request must keep both the bundle and
 * that option. Then the helper writes a background-start mode onto ActivityOptions, and the test
 * reads it back.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.ActivityOptions;
import android.credentials.CredentialOption;
import android.credentials.GetCredentialRequest;
import android.os.Bundle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CredentialHelperTest {
  @Test
  public void buildsRequestAndOptions() {
    Bundle data = new Bundle();
    data.putString("k", "v");
    GetCredentialRequest.Builder builder = CredentialHelper.newRequestBuilder(data);
    CredentialOption option = CredentialHelper.requireSystemProvider(
        CredentialHelper.newGoogleIdOption(new Bundle(), new Bundle())).build();
    CredentialHelper.addOption(builder, option);
    GetCredentialRequest request = builder.build();
    assertEquals("v", request.getData().getString("k"));
    // Index 0 is the single option that addOption put in; its type is checked only by suffix, so
    // any prefix before the constant name passes.
    CredentialOption added = request.getCredentialOptions().get(0);
    assertTrue(added.isSystemProviderRequired());
    assertTrue(added.getType().endsWith("TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"));

    ActivityOptions opts = ActivityOptions.makeBasic();
    CredentialHelper.setBackgroundStartMode(opts, ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
    assertEquals(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED,
        opts.getPendingIntentBackgroundActivityStartMode());
  }
}
