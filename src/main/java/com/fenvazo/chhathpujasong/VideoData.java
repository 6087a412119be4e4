/*
 * Holds one list row's video id, display name, title and source URL.
 */
package com.fenvazo.chhathpujasong;

public class VideoData {
	public String vID;
	public String vName;
	public String vTitle="";
	public String vLinks;
	public VideoData() {
	}
}
