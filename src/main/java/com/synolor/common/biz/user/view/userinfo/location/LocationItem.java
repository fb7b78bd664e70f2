/*
 * Holds one picker row: its code, display name, a suoxie string and whether the code has a next
 * level. Rows compare by suoxie alone, which sets the order Collections.sort gives them.
 */
package com.synolor.common.biz.user.view.userinfo.location;

public class LocationItem implements Comparable<LocationItem> {

	private String code;
	private String name;
	private String suoxie;
	private boolean hasNext;

	@Override
	public int compareTo(LocationItem another) {
		return suoxie.compareTo(another.suoxie);
	}

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	public String getSuoxie() {
		return suoxie;
	}

	public boolean isHasNext() {
		return hasNext;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setHasNext(boolean hasNext) {
		this.hasNext = hasNext;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSuoxie(String suoxie) {
		this.suoxie = suoxie;
	}
}
