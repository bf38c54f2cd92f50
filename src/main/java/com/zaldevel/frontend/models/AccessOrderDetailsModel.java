/*
 * Plain mutable holder of three strings (id, product code, total) with getters and setters;
 * nothing is validated.
 */
package com.zaldevel.frontend.models;

public class AccessOrderDetailsModel {
private String tm_id;
private String prod_code;
private String total;

public String getTm_id() {
	return tm_id;
}
public void setTm_id(String tm_id) {
	this.tm_id = tm_id;
}
public String getProd_code() {
	return prod_code;
}
public void setProd_code(String prod_code) {
	this.prod_code = prod_code;
}
public String getTotal() {
	return total;
}
public void setTotal(String total) {
	this.total = total;
}

}
