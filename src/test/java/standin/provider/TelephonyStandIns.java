/*
 * Builds a single TelephonyStandIn whose ProviderInfo authority lists every name in AUTHORITIES
 * joined by semicolons. Each of those names is then mapped to that same instance, and the instance
 * is returned so tests can inspect it.
 */
package standin.provider;

import android.content.pm.ProviderInfo;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowContentResolver;

/** Registers one TelephonyStandIn under sms, mms, mms-sms and telephony (for tests and the start). */
public final class TelephonyStandIns {
    public static TelephonyStandIn register() {
        ProviderInfo info = new ProviderInfo();
        info.authority = android.text.TextUtils.join(";", TelephonyStandIn.AUTHORITIES);
        TelephonyStandIn provider = Robolectric.buildContentProvider(TelephonyStandIn.class).create(info).get();
        for (String authority : TelephonyStandIn.AUTHORITIES) {
            ShadowContentResolver.registerProviderInternal(authority, provider);
        }
        return provider;
    }
}
