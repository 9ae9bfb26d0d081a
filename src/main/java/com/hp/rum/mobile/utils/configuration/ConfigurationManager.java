/*
 * Holds one shared RootConfigurationBean, created at class load, which every getConfig caller
 * reads and updates.
 */
package com.hp.rum.mobile.utils.configuration;

import com.hp.rum.mobile.utils.configuration.beans.RootConfigurationBean;

public class ConfigurationManager {

	private static RootConfigurationBean instance = new RootConfigurationBean();

	public static RootConfigurationBean getConfig() {
		return instance;
	}

}
