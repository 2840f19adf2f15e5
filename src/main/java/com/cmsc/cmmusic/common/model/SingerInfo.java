/*
 * Holds a singer profile as thirteen strings, from ID and names to birth details, height and image
 * URL. Every field has its own setter and none has a getter, so the profile can only be read back
 * through toString. Values such as birthday and height are kept as given text, with no date or
 * number parsing.
 */
package com.cmsc.cmmusic.common.model;

public final class SingerInfo {
	private String singerId;
	private String name;
	private String englishName;
	private String country;
	private String sex;
	private String bloodType;
	private String astro;
	private String birthday;
	private String birthCity;
	private String imgUrl;
	private String nickName;
	private String height;
	private String startPlace;

	public final void setSingerId(String value) {
		this.singerId = value;
	}

	public final void setName(String value) {
		this.name = value;
	}

	public final void setEnglishName(String value) {
		this.englishName = value;
	}

	public final void setCountry(String value) {
		this.country = value;
	}

	public final void setSex(String value) {
		this.sex = value;
	}

	public final void setBloodType(String value) {
		this.bloodType = value;
	}

	public final void setAstro(String value) {
		this.astro = value;
	}

	public final void setBirthday(String value) {
		this.birthday = value;
	}

	public final void setBirthCity(String value) {
		this.birthCity = value;
	}

	public final void setImgUrl(String value) {
		this.imgUrl = value;
	}

	public final void setNickName(String value) {
		this.nickName = value;
	}

	public final void setHeight(String value) {
		this.height = value;
	}

	public final void setStartPlace(String value) {
		this.startPlace = value;
	}

	/**
	 * Prints all thirteen fields in declaration order, and unset ones show as null.
	 */
	public final String toString() {
		return "SingerInfo [singerId=" + singerId + ", name=" + name
				+ ", englishName=" + englishName + ", country=" + country
				+ ", sex=" + sex + ", bloodType=" + bloodType + ", astro="
				+ astro + ", birthday=" + birthday + ", birthCity=" + birthCity
				+ ", imgUrl=" + imgUrl + ", nickName=" + nickName + ", height="
				+ height + ", startPlace=" + startPlace + "]";
	}
}
