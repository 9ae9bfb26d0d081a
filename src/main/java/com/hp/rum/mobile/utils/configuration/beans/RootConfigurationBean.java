/*
 * Holds the mutable runtime configuration: logcat and network log reporting switches, the user
 * action history size, and nested beans for log-reporting network settings and monkey testing.
 * Defaults come from the field initializers, and updateConfiguration merges a newly received bean
 * into this one.
 */
package com.hp.rum.mobile.utils.configuration.beans;

import com.hp.rum.mobile.rmservice.RMSettings;

public class RootConfigurationBean {

	private boolean reportLogcatLog = true;
	/**
	 * Starts from the compiled network log setting.
	 */
	private boolean reportNetworkLog = RMSettings.ENABLE_NETWORK_LOG;
	private int userActionHistorySize = 5;

	private NetworkConfigurationBean logReportingNetworkConfiguration = new NetworkConfigurationBean();
	private MonkeyTestingConfigurationBean monkeyTestingConfig = new MonkeyTestingConfigurationBean();

	public RootConfigurationBean()
	{

	}

	/**
	 * Copies the three scalar values directly and merges the nested beans into the existing
	 * objects, so nested beans already handed out by the getters stay current. A null nested bean
	 * in newConfig leaves the current one untouched; newConfig itself must not be null.
	 */
	public void updateConfiguration(RootConfigurationBean newConfig)
	{
		//update the root config
		this.reportLogcatLog = newConfig.reportLogcatLog;
		this.reportNetworkLog = newConfig.reportNetworkLog;
		this.userActionHistorySize = newConfig.userActionHistorySize;

		//update the log reporting config bean
		if(newConfig.getLogReportingNetworkConfiguration() != null)
		{
			this.logReportingNetworkConfiguration.updateConfig(newConfig.getLogReportingNetworkConfiguration());
		}

		//update the monkey testing config bean
		if(newConfig.getMonkeyTestingConfig() != null)
		{
			this.monkeyTestingConfig.updateConfig(newConfig.getMonkeyTestingConfig());
		}

	}

	public NetworkConfigurationBean getLogReportingNetworkConfiguration() {
		return logReportingNetworkConfiguration;
	}

	public MonkeyTestingConfigurationBean getMonkeyTestingConfig() {
		return monkeyTestingConfig;
	}

	public boolean isReportLogcatLog() {
		return reportLogcatLog;
	}

	public void setReportLogcatLog(boolean reportLogcatLog) {
		this.reportLogcatLog = reportLogcatLog;
	}

	public boolean isReportNetworkLog() {
		return reportNetworkLog;
	}

	public void setReportNetworkLog(boolean reportNetworkLog) {
		this.reportNetworkLog = reportNetworkLog;
	}

	public int getUserActionHistorySize() {
		return userActionHistorySize;
	}

	public void setUserActionHistorySize(int userActionHistorySize) {
		this.userActionHistorySize = userActionHistorySize;
	}

	
}
