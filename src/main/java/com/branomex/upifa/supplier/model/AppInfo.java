package com.branomex.upifa.supplier.model;

import java.util.List;

/**
 * Version information: the installed client's and, from the server, the newest one.
 */
public class AppInfo {
	/**
	 * Value of force_update when the newest version must be installed.
	 */
	public static final int IS_FORCE_UPDATE = 1;

	public int client_version_code;
	public String client_version_name;
	/**
	 * 0 when the response omits it.
	 */
	public int newest_client_version_code;
	/**
	 * Compared with IS_FORCE_UPDATE; 0 when absent.
	 */
	public int force_update;
	public String app_url;
	/**
	 * Release notes, one item per line of the upgrade dialog.
	 */
	public List<String> notes;

	public AppInfo() {
	}
}
