/*
 * Thin static wrappers over Android's credential API that together build a GetCredentialRequest.
 * They create the request builder from a Bundle, create a Google ID token option, can mark that
 * option as needing a system provider, and then add the built option. One more wrapper sets the
 * pending-intent background start mode on ActivityOptions.
 */
package unnamed;

import android.app.ActivityOptions;
import android.credentials.CredentialOption;
import android.credentials.GetCredentialRequest;
import android.os.Bundle;

public abstract class CredentialHelper {
  // Intentionally empty.
  public static void ensureLoaded() {}

  // Intentionally empty.
  public static void prepare() {}

  public static GetCredentialRequest.Builder newRequestBuilder(Bundle data) {
    return new GetCredentialRequest.Builder(data);
  }

  public static void setBackgroundStartMode(ActivityOptions opts, int mode) {
    opts.setPendingIntentBackgroundActivityStartMode(mode);
  }

  /**
   * The type string selects the Google ID token credential. Both bundles are handed to the option
   * builder as given.
   */
  public static CredentialOption.Builder newGoogleIdOption(Bundle data, Bundle candidateQueryData) {
    return new CredentialOption.Builder("com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL",
                                        data, candidateQueryData);
  }

  /**
   * Returns the builder that the setter returns, so the call can be chained before build.
   */
  public static CredentialOption.Builder requireSystemProvider(CredentialOption.Builder builder) {
    return builder.setIsSystemProviderRequired(true);
  }

  public static void addOption(GetCredentialRequest.Builder builder, CredentialOption option) {
    builder.addCredentialOption(option);
  }
}
