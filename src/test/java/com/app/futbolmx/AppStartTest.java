package com.app.futbolmx;

import static org.junit.Assert.assertTrue;

import com.app.futbolmxnew.R;

import java.io.File;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The start: the launcher opens the login screen (and the README's start command draws it). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends AppTestBase {

	@Test
	public void launcherOpensLoginAndDrawsIt() throws Exception {
		FutbolLoginActivity login = startApp();
		assertTrue(login.findViewById(R.id.button_login).isShown());
		draw(login, "start-screen");
		assertTrue(new File("target/start-screen.png").length() > 0);
	}
}
