// Stand-in for the Facebook Android SDK 3.x type com.facebook.model.GraphUser: the SDK can't be
// had here. A user's Graph fields ("id", "name", "email", ...) read by name.
package com.facebook.model;

import java.util.HashMap;
import java.util.Map;

public class GraphUser {

	private final Map<String, Object> properties = new HashMap<String, Object>();

	public GraphUser(String id, String name, String email) {
		properties.put("id", id);
		properties.put("name", name);
		properties.put("email", email);
	}

	/** The field's value, or null when the user has no such field. */
	public Object getProperty(String propertyName) {
		return properties.get(propertyName);
	}
}
