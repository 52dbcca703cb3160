package host;

import com.mibetix.client.jni.DeviceManager;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the game's native (C++) side of DeviceManager: answers from settings (system
 * properties) and prints and keeps each call that the game receives.
 */
@Implements(DeviceManager.class)
public class ShadowDeviceManager {
	/** The gateway setting; its port is where BiServer listens. */
	public static final String GATEWAY = System.getProperty("jelly.gateway", "http://127.0.0.1:8765/bi");

	/** Each nativeCall as "action json", oldest first. */
	public static final List<String> calls = new ArrayList<String>();

	@Implementation
	protected static int nativeGetCurrentPlatform() {
		return Integer.getInteger("jelly.platform", 1);
	}

	@Implementation
	protected static int nativeGetUserID() {
		return Integer.getInteger("jelly.userId", 10001);
	}

	@Implementation
	protected static int nativeGetUserLevel() {
		return Integer.getInteger("jelly.userLevel", 1);
	}

	@Implementation
	protected static String nativeGateway() {
		return GATEWAY;
	}

	@Implementation
	protected static void nativeCall(String action, String json) {
		System.out.println("game <- nativeCall " + action + " " + json);
		calls.add(action + " " + json);
	}
}
