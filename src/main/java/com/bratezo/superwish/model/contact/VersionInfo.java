/*
 * Version check response; toString also prints the inherited status and error_info.
 */
package com.bratezo.superwish.model.contact;

public class VersionInfo extends ContractBase {
	public String app_version;
	public boolean force_update;
	public long publish_time;
	public String download_url;

	@Override
	public String toString() {
		return "VersionInfo [status=" + status + ", error_info=" + error_info
				+ ", app_version=" + app_version + ", force_update=" + force_update
				+ ", publish_time=" + publish_time + ", download_url="
				+ download_url + "]";
	}
    
}
