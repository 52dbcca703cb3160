package host;

import com.mibetix.purchase.IAPWrapper;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the game's native (C++) side of IAPWrapper: prints and keeps each payment result
 * that the game receives.
 */
@Implements(IAPWrapper.class)
public class ShadowIAPWrapper {
	/** Each nativePayCallback's JSON, oldest first. */
	public static final List<String> payCallbacks = new ArrayList<String>();

	@Implementation
	protected static void nativePayCallback(String json) {
		System.out.println("game <- nativePayCallback " + json);
		payCallbacks.add(json);
	}
}
