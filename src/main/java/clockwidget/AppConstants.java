/*
 * Holds string constants: a developer id and ad unit ids, one main id and sixty-one numbered ones.
 * All are compile-time constants, so javac copies their values into every class that reads them.
 * After changing one, rebuild those classes too, or they keep the old text.
 */
package clockwidget;

/**
 * Ad unit ids, which only the ad stand-ins receive, and the developer id of the store page that
 * the developer button opens.
 */
public final class AppConstants {
	/**
	 * MainActivityTest hard-codes this value at the end of the developer page link it expects, so
	 * a change here must also be made in that assertion.
	 */
	public static final String developerId = "Ixtetia";
	public static final String adIdMain = "ad-unit-main";
	/**
	 * Numbered ids run from 01 to 61 as two digits with a leading zero, and each field's suffix
	 * matches its value's suffix; a further id would continue as adId62 with ad-unit-62.
	 */
	public static final String adId01 = "ad-unit-01";
	public static final String adId02 = "ad-unit-02";
	public static final String adId03 = "ad-unit-03";
	public static final String adId04 = "ad-unit-04";
	public static final String adId05 = "ad-unit-05";
	public static final String adId06 = "ad-unit-06";
	public static final String adId07 = "ad-unit-07";
	public static final String adId08 = "ad-unit-08";
	public static final String adId09 = "ad-unit-09";
	public static final String adId10 = "ad-unit-10";
	public static final String adId11 = "ad-unit-11";
	public static final String adId12 = "ad-unit-12";
	public static final String adId13 = "ad-unit-13";
	public static final String adId14 = "ad-unit-14";
	public static final String adId15 = "ad-unit-15";
	public static final String adId16 = "ad-unit-16";
	public static final String adId17 = "ad-unit-17";
	public static final String adId18 = "ad-unit-18";
	public static final String adId19 = "ad-unit-19";
	public static final String adId20 = "ad-unit-20";
	public static final String adId21 = "ad-unit-21";
	public static final String adId22 = "ad-unit-22";
	public static final String adId23 = "ad-unit-23";
	public static final String adId24 = "ad-unit-24";
	public static final String adId25 = "ad-unit-25";
	public static final String adId26 = "ad-unit-26";
	public static final String adId27 = "ad-unit-27";
	public static final String adId28 = "ad-unit-28";
	public static final String adId29 = "ad-unit-29";
	public static final String adId30 = "ad-unit-30";
	public static final String adId31 = "ad-unit-31";
	public static final String adId32 = "ad-unit-32";
	public static final String adId33 = "ad-unit-33";
	public static final String adId34 = "ad-unit-34";
	public static final String adId35 = "ad-unit-35";
	public static final String adId36 = "ad-unit-36";
	public static final String adId37 = "ad-unit-37";
	public static final String adId38 = "ad-unit-38";
	public static final String adId39 = "ad-unit-39";
	public static final String adId40 = "ad-unit-40";
	public static final String adId41 = "ad-unit-41";
	public static final String adId42 = "ad-unit-42";
	public static final String adId43 = "ad-unit-43";
	public static final String adId44 = "ad-unit-44";
	public static final String adId45 = "ad-unit-45";
	public static final String adId46 = "ad-unit-46";
	public static final String adId47 = "ad-unit-47";
	public static final String adId48 = "ad-unit-48";
	public static final String adId49 = "ad-unit-49";
	public static final String adId50 = "ad-unit-50";
	public static final String adId51 = "ad-unit-51";
	public static final String adId52 = "ad-unit-52";
	public static final String adId53 = "ad-unit-53";
	public static final String adId54 = "ad-unit-54";
	public static final String adId55 = "ad-unit-55";
	public static final String adId56 = "ad-unit-56";
	public static final String adId57 = "ad-unit-57";
	public static final String adId58 = "ad-unit-58";
	public static final String adId59 = "ad-unit-59";
	public static final String adId60 = "ad-unit-60";
	/**
	 * This is the highest numbered id. The ids are separate constants, not an array, so code
	 * cannot loop over them and must reference each one by name.
	 */
	public static final String adId61 = "ad-unit-61";
}
