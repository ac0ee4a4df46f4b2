/*
 * Robolectric test of the client builders and the default-account call. plusClient builds a client
 * from the shared settings and optional options, and apiClient wraps an optional client in a
 * connected or unconnected API client. The tests then assert what the built sessions hold, and
 * which checks the account call makes and in what order.
 */
package com.google.android.gms.plus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.internal.dw;
import com.google.android.gms.internal.gy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PlusTest {

	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * Every client built here shares this object, so the account name and the two scopes asserted
	 * below all come from it.
	 */
	private final gy settings = new gy("bee@example.com", Arrays.asList("scope/one", "scope/two"));

	private com.google.android.gms.plus.internal.g plusClient(f options) {
		// No callbacks are passed, and the cast throws ClassCastException if the builder hands
		// back any other type.
		return (com.google.android.gms.plus.internal.g) d.b.builder.a(context, Looper.getMainLooper(), settings, options, null, null);
	}

	private static com.google.android.gms.common.api.g apiClient(boolean connected, com.google.android.gms.plus.internal.g client) {
		Map<com.google.android.gms.common.api.f<?>, com.google.android.gms.common.api.d> clients = new HashMap<>();
		// A null client leaves the map empty, which the third failure case below needs.
		if (client != null) {
			clients.put(d.a, client);
		}
		return new com.google.android.gms.common.api.g(connected, clients);
	}

	@Test
	public void clearDefaultAccountClearsItOnAConnectedClient() {
		com.google.android.gms.plus.internal.g client = plusClient(null);
		assertEquals("bee@example.com", client.defaultAccount);
		d.d.a(apiClient(true, client));
		// The same client object is checked before and after the call, so the field is cleared on
		// the instance held in the map, not on a copy.
		assertNull(client.defaultAccount);
	}

	@Test
	public void clearDefaultAccountChecksTheClientInOrder() {
		// The three cases fix the order of the checks: a null argument fails first, with
		// IllegalArgumentException. An unconnected client then fails on the connection even though
		// no client is registered, and only a connected one reaches the registration check.
		assertEquals("GoogleApiClient parameter is required.",
				assertThrows(IllegalArgumentException.class, () -> d.d.a(null)).getMessage());
		assertEquals("GoogleApiClient must be connected.",
				assertThrows(IllegalStateException.class, () -> d.d.a(apiClient(false, null))).getMessage());
		assertEquals("GoogleApiClient is not configured to use the Plus.API Api. Pass this into GoogleApiClient.Builder#addApi() to use this feature.",
				assertThrows(IllegalStateException.class, () -> d.d.a(apiClient(true, null))).getMessage());
	}

	@Test
	public void clientBuildersFillTheirSessions() {
		com.google.android.gms.plus.internal.h session = plusClient(null).session;
		assertEquals("bee@example.com", session.accountName);
		assertArrayEquals(new String[] {"scope/one", "scope/two"}, session.scopes);
		// With null options, the visible actions come out as an empty array, not null.
		assertArrayEquals(new String[0], session.visibleActions);
		assertEquals(context.getPackageName(), session.packageName);
		assertEquals(context.getPackageName(), session.clientPackageName);

		// Adding to the options' list a is what fills visibleActions on the next built client.
		f options = new f((byte) 0);
		options.a.add("AddActivity");
		assertArrayEquals(new String[] {"AddActivity"}, plusClient(options).session.visibleActions);
		assertEquals(2, d.b.builder.a());

		dw appState = (dw) com.google.android.gms.b.a.b.builder.a(context, Looper.getMainLooper(), settings, null, null, null);
		assertArrayEquals(new String[] {"scope/one", "scope/two"}, appState.scopes);
		// assertSame demands that the first scope be the very object in b.a.a, not just an equal
		// one.
		assertSame(com.google.android.gms.b.a.a, com.google.android.gms.b.a.b.scopes.get(0));
	}
}
