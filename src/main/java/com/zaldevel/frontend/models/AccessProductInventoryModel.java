/*
 * Mutable holder of inventory counts (maxUpgrades, soldUpgrades, ticketsLeft), error code, number
 * and description, and a unique id, each with a getter and setter. Unlike its sibling models it
 * does not implement Parcelable. The int fields default to 0 when unset, so a 0 count cannot be
 * told apart from a missing one, and no relation between the counts is checked here.
 */
package com.zaldevel.frontend.models;

public class AccessProductInventoryModel {
	private int maxUpgrades;
	private int soldUpgrades;
	private int ticketsLeft;
	private String errorCode;
	private int errorNumber;
	private String errorDesc;
	private int uniqID;

	public int getMaxUpgrades() {
		return maxUpgrades;
	}

	public void setMaxUpgrades(int maxUpgrades) {
		this.maxUpgrades = maxUpgrades;
	}

	public int getSoldUpgrades() {
		return soldUpgrades;
	}

	public void setSoldUpgrades(int soldUpgrades) {
		this.soldUpgrades = soldUpgrades;
	}

	public int getTicketsLeft() {
		return ticketsLeft;
	}

	public void setTicketsLeft(int ticketsLeft) {
		this.ticketsLeft = ticketsLeft;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public int getErrorNumber() {
		return errorNumber;
	}

	public void setErrorNumber(int errorNumber) {
		this.errorNumber = errorNumber;
	}

	public String getErrorDesc() {
		return errorDesc;
	}

	public void setErrorDesc(String errorDesc) {
		this.errorDesc = errorDesc;
	}

	public int getUniqID() {
		return uniqID;
	}

	public void setUniqID(int uniqID) {
		this.uniqID = uniqID;
	}

}
