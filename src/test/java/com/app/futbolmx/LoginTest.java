package com.app.futbolmx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.app.futbolmxnew.R;
import com.app.utility.FutBolMaxCommonSessions;

import org.junit.Test;

public class LoginTest extends AppTestBase {

	@Test
	public void logInWithPasswordOpensHome() throws Exception {
		String username = newUser("Ana Torres");
		FutBolMaxHomeActivity home = logIn(username);
		assertNotNull(FutBolMaxCommonSessions.getloggedID());
		assertEquals("Ana Torres", FutBolMaxCommonSessions.getloggedName());
		assertEquals(string(R.string.home_liga_mx), BaseActivity.textView_open_popup.getText().toString());
	}
}
