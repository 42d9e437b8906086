/*
 * Holds an int image value and an options string, with a getter and setter for each.
 */
package com.normeza.speedstester.fragments;

public class RowData {
	int image;
	String txtOptions;
	
	public int getImage() {
		return image;
	}
	public void setImage(int image) {
		this.image = image;
	}
	public String getTxtOptions() {
		return txtOptions;
	}
	public void setTxtOptions(String txtOptions) {
		this.txtOptions = txtOptions;
	} 
}
