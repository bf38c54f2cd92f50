/*
 * Plain public fields for a representative's name, contact details and membership values, with no
 * parsing or checks.
 */
package com.zaldevel.frontend.models;

public class RepresentativeInfoModel {

	public String info;
	public String rep_image;
	public String rep_name;
	public String rep_email;
	public String rep_phone;
	public String stm_renewed;
	public String member_since;

}
