/*
 * Checks IAPBIRequest, the Volley request carrying one BI record. Against the local BiServer the
 * record arrives unchanged and the answer reads true. Parsing alone shows that a server error
 * reads false and that a plain body fails.
 */
package com.mibetix.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.mibetix.platform.SomeUtils;

import host.BiServer;
import host.JellyLauncher;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IAPBIRequestTest {

	@Test
	public void aRecordReachesTheServerEncodedAndItsAnswerReadsAsTaken() throws Exception {
		BiServer.start();
		String record = new IAPBIModel("10", "start", 0, "", "00000000001abcdef", "SomeGoldGem", 0, 1, 0).toJson();
		final List<Boolean> answers = new ArrayList<Boolean>();
		Volley.newRequestQueue(RuntimeEnvironment.getApplication()).add(new IAPBIRequest(record,
				answers::add, error -> answers.add(null)));
		// The answer is true on success, or the null that the error listener adds.
		JellyLauncher.waitFor(() -> !answers.isEmpty());
		assertEquals(List.of(true), answers);
		assertTrue(BiServer.records.contains(record));
	}

	@Test
	public void aServerErrorReadsAsNotTakenAndABadBodyAsAFailure() throws Exception {
		IAPBIRequest request = new IAPBIRequest("{}", null, null);
		// Bodies are compressed, then encoded with SomeUtils; a nonzero error code reads as false.
		Response<Boolean> answer = request.parseNetworkResponse(new NetworkResponse(
				SomeUtils.en_deCode(SomeUtils.compress("{\"error\":3,\"errorMsg\":\"bad sign\"}".getBytes()))));
		assertFalse(answer.result);
		// Plain JSON, neither compressed nor encoded, yields an error response rather than false.
		assertFalse(request.parseNetworkResponse(new NetworkResponse("{\"error\":0}".getBytes())).isSuccess());
	}
}
