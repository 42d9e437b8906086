package com.normeza.speedstester.adapater;

/**
 * Class RowData will have the data and functions,functions for setting and
 * getting data.
 * 
 */
public class RowData {

	/**
	 * Plain holder with no checks. Fields start as null and 0 until set.
	 */
	String txtOptions;
	int image;

	// Function for getting and setting image
	public int getImage() {
		return image;
	}

	public void setImage(int image) {
		this.image = image;
	}

	// Method for getting and setting text
	public String getTxtOptions() {
		return txtOptions;
	}

	public void setTxtOptions(String txtOptions) {
		this.txtOptions = txtOptions;
	}

}
