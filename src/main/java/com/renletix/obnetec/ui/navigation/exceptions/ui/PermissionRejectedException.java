/*
 * Unchecked exception that carries a PermissionRejection in a public field for whoever catches it;
 * it sets no message.
 */
package com.renletix.obnetec.ui.navigation.exceptions.ui;

import app.common2.PermissionRejection;

public class PermissionRejectedException extends RuntimeException
{
	public PermissionRejection permissionRejection;

	public PermissionRejectedException(PermissionRejection permissionRejection)
	{
		super();
		this.permissionRejection = permissionRejection;
	}
}
